package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the save button's action to CreatureTextEditor.access$900 with the owning editor.
 */
final class SaveChangesButtonListener implements ActionListener {

    private CreatureTextEditor owner;

   SaveChangesButtonListener(CreatureTextEditor owner) {
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      CreatureTextEditor.access$900(owner, e);
   }
}
