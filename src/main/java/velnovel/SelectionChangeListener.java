package velnovel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards property changes to conditionTableValueChanged on the owning ConditionEditor.
 */
final class SelectionChangeListener implements PropertyChangeListener {

    private ConditionEditor owner;
    
    SelectionChangeListener(ConditionEditor owner){
        this.owner = owner;
    }

    @Override
     public final void propertyChange(PropertyChangeEvent evt) {
        owner.conditionTableValueChanged(evt);
    }
}
