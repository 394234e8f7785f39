package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Edit Item button's action to CreatureTextEditor.editItemButtonActionPerformed with its editor.
 */
final class EditItemButtonListener implements ActionListener {

    private CreatureTextEditor owner;

    EditItemButtonListener(CreatureTextEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The handler is static, so the editor travels as an explicit argument with the event.
        CreatureTextEditor.editItemButtonActionPerformed(owner, e);
    }
}
