package velnovel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards property changes to editorGUI2fireValueChanged on the owning ConditionEditor.
 */
final class TablePropertyListener implements PropertyChangeListener {

    private ConditionEditor owner;
    
    TablePropertyListener(ConditionEditor owner){
        this.owner = owner;
    }

    @Override
     public final void propertyChange(PropertyChangeEvent evt) {
        owner.editorGUI2fireValueChanged(evt);
    }

  
}
