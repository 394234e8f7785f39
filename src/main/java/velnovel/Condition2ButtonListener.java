package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the second condition button's action to BT3ActionPerformed on its ScriptEditor.
 */
final class Condition2ButtonListener implements ActionListener {

    /**
     * Set once by the constructor and never reassigned; the button keeps this editor reachable.
     */
    private ScriptEditor owner;

    Condition2ButtonListener(ScriptEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The handler receives the original event; exceptions reach the event dispatch thread
        // uncaught.
        owner.BT3ActionPerformed(e);
    }
}
