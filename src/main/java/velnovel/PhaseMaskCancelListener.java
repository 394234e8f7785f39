/*
 * Closes the owning phase mask dialog on Cancel, so nothing is written back to the main window's
 * fields.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PhaseMaskCancelListener implements ActionListener {

   private PhaseMaskDialog owner;

   PhaseMaskCancelListener(PhaseMaskDialog owner)
   {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent e) {
      owner.dispose();
   }
}
