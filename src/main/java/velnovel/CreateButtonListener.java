package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Create button's action to btnCreateActionPerformed on its ScriptEditor.
 */
final class CreateButtonListener implements ActionListener {

    /**
     * The owner must be non-null, or each click throws NullPointerException on this line.
     */
    private ScriptEditor owner;

    CreateButtonListener(ScriptEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // No checks or state here: every click reaches the handler with the same event.
        owner.btnCreateActionPerformed(e);
    }
}
