package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the New Text button's action to CreatureTextEditor.newTextButtonActionPerformed with its editor.
 */
final class NewTextButtonListener implements ActionListener {

    private CreatureTextEditor owner;

    NewTextButtonListener(CreatureTextEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        CreatureTextEditor.newTextButtonActionPerformed(owner, e);
    }
}
