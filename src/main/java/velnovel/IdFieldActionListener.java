package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the ID field's actions to tf1ActionPerformed on its ScriptEditor.
 */
final class IdFieldActionListener implements ActionListener {

    private ScriptEditor owner;

    IdFieldActionListener(ScriptEditor owner) {
        this.owner = owner;
    }

    /**
     * A JTextField fires this when Enter is pressed; the event passes unchanged.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.tf1ActionPerformed(e);
    }
}
