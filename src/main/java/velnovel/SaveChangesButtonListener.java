package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the save button's action to CreatureTextEditor.saveButtonActionPerformed with the owning editor.
 */
final class SaveChangesButtonListener implements ActionListener {

    private CreatureTextEditor owner;

   SaveChangesButtonListener(CreatureTextEditor owner) {
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      CreatureTextEditor.saveButtonActionPerformed(owner, e);
   }
}
