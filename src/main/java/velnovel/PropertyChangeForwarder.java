package velnovel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards property changes to editorGUI1fireValueChanged on the owning ConditionEditor.
 */
final class PropertyChangeForwarder implements PropertyChangeListener {

    private ConditionEditor owner;
    
    PropertyChangeForwarder(ConditionEditor owner){
        this.owner = owner;
    }

    @Override
     public final void propertyChange(PropertyChangeEvent evt) {
        owner.editorGUI1fireValueChanged(evt);
    }

}
