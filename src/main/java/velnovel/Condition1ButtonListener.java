package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the first condition button's action to BT2ActionPerformed on its ScriptEditor.
 */
final class Condition1ButtonListener implements ActionListener {

    /**
     * The owner is fixed at construction; a null owner makes every action throw
     * NullPointerException.
     */
    private ScriptEditor owner;

    Condition1ButtonListener(ScriptEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged, and nothing here catches what the handler throws.
        owner.BT2ActionPerformed(e);
    }
}
