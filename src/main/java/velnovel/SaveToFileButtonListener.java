package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Save to File button's action to CreatureTextEditor.saveToFileButtonActionPerformed or
 * to btnSaveActionPerformed on a ScriptEditor, whichever owns the button.
 */
final class SaveToFileButtonListener implements ActionListener {

    private CreatureTextEditor owner;
    private ScriptEditor scriptEditor;

    SaveToFileButtonListener(CreatureTextEditor owner) {
        this.owner = owner;
    }

    SaveToFileButtonListener(ScriptEditor scriptEditor) {
        this.scriptEditor = scriptEditor;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (owner != null) {
            CreatureTextEditor.saveToFileButtonActionPerformed(owner, e);
        } else {
            scriptEditor.btnSaveActionPerformed(e);
        }
    }
}
