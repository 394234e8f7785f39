package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Data Long 2 button's action to BTLong2ActionPerformed on its ScriptEditor.
 */
final class DataLong2ButtonListener implements ActionListener {

    /**
     * Fixed at construction; a null owner only fails on the first click, not here.
     */
    private ScriptEditor owner;

    DataLong2ButtonListener(ScriptEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Exceptions from the handler are not caught here and reach the event thread.
        owner.BTLong2ActionPerformed(e);
    }
}
