package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the entry field's actions to CreatureTextEditor.entryIdFieldActionPerformed or to
 * tf2ActionPerformed on a ScriptEditor, whichever owns the field.
 */
final class EntryIdActionListener implements ActionListener {

    private CreatureTextEditor owner;
    private ScriptEditor scriptEditor;

    EntryIdActionListener(CreatureTextEditor owner) {
        this.owner = owner;
    }

    EntryIdActionListener(ScriptEditor scriptEditor) {
        this.scriptEditor = scriptEditor;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Each constructor sets only one field. A non-null owner wins; otherwise scriptEditor must
        // be non-null, or this throws.
        if (owner != null) {
            CreatureTextEditor.entryIdFieldActionPerformed(owner, e);
        } else {
            scriptEditor.tf2ActionPerformed(e);
        }
    }
}
