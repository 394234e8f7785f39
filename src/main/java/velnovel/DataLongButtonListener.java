package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Data Long button's action to BTLongActionPerformed on its ScriptEditor.
 */
final class DataLongButtonListener implements ActionListener {

    /**
     * Set once by the constructor; the listener has no other state to keep in sync.
     */
    private ScriptEditor owner;

    DataLongButtonListener(ScriptEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The same event object reaches the handler, so its source is still this button.
        owner.BTLongActionPerformed(e);
    }
}
