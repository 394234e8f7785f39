package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Regenerates the script in the owning SaiExportFrame whenever the Generate button fires, or runs
 * BTSqlActionPerformed on the owning ScriptEditor.
 */
final class GenerateButtonListener implements ActionListener {

    private SaiExportFrame owner;
    private ScriptEditor scriptEditor;

    GenerateButtonListener(SaiExportFrame owner) {
        this.owner = owner;
    }

    GenerateButtonListener(ScriptEditor scriptEditor) {
        this.scriptEditor = scriptEditor;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (owner != null) {
            owner.generateScript();
        } else {
            scriptEditor.BTSqlActionPerformed(e);
        }
    }
}
