package velnovel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards the ID field's property changes to tf1PropertyChange on the owning ScriptEditor.
 */
final class IdFieldPropertyListener implements PropertyChangeListener {

    private ScriptEditor owner;
    
    IdFieldPropertyListener(ScriptEditor owner){
        this.owner = owner;
    }

    @Override
     public final void propertyChange(PropertyChangeEvent evt) {
        // Every notified change arrives here; this listener does not check the property name.
        owner.tf1PropertyChange(evt);
    }

}
