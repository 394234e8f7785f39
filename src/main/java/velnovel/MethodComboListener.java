package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the method combo box; it holds its frame but does nothing on selection.
 */
final class MethodComboListener implements ActionListener {

    private SaiExportFrame owner;

    MethodComboListener(SaiExportFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Only one method is offered, so there is nothing to switch
    }

}
