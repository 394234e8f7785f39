package velnovel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards the entry field's property changes to CreatureTextEditor.entryIdFieldPropertyChange or
 * to tf2PropertyChange on a ScriptEditor, whichever owns the field.
 */
final class EntryIdPropertyListener implements PropertyChangeListener {

    private CreatureTextEditor owner;
    private ScriptEditor scriptEditor;
    
    EntryIdPropertyListener(CreatureTextEditor owner){
        this.owner = owner;
    }

    EntryIdPropertyListener(ScriptEditor scriptEditor){
        this.scriptEditor = scriptEditor;
    }

    @Override
     public final void propertyChange(PropertyChangeEvent evt) {
        // Each constructor sets only one field. A non-null owner wins; otherwise scriptEditor must
        // be non-null, or this throws NullPointerException.
        if (owner != null) {
            CreatureTextEditor.entryIdFieldPropertyChange(owner, evt);
        } else {
            scriptEditor.tf2PropertyChange(evt);
        }
    }
}
