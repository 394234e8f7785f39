package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the source type combo's actions to jp1ActionPerformed on its ScriptEditor.
 */
final class SourceTypeComboListener implements ActionListener {

    private ScriptEditor owner;

    SourceTypeComboListener(ScriptEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.jp1ActionPerformed(e);
    }
}
