package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Regenerates the script in the owning frame whenever the Generate button fires.
 */
final class GenerateButtonListener implements ActionListener {

    private SaiExportFrame owner;

    GenerateButtonListener(SaiExportFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.generateScript();
    }
}
