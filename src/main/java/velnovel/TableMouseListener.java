package velnovel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks on the table to CreatureTextEditor.creatureTableMouseEvent with its editor.
 */
final class TableMouseListener extends MouseAdapter {

    private CreatureTextEditor owner;

    TableMouseListener(CreatureTextEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        CreatureTextEditor.creatureTableMouseEvent(owner, e);
    }
}
