package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the delete button's action to CreatureTextEditor.deleteButtonActionPerformed with the owning editor.
 */
final class DeleteButtonListener implements ActionListener {

   private CreatureTextEditor owner;

   DeleteButtonListener(CreatureTextEditor owner)
   {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent e) {
      CreatureTextEditor.deleteButtonActionPerformed(owner, e);
   }
}
