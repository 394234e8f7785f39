package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Data Int button's action to BTIntActionPerformed on its ScriptEditor.
 */
final class DataIntButtonListener implements ActionListener {

    /**
     * Holds the editor strongly for as long as the button keeps this listener.
     */
    private ScriptEditor owner;

    DataIntButtonListener(ScriptEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Forwards every action event unchanged; the handler alone decides what a click does.
        owner.BTIntActionPerformed(e);
    }
}
