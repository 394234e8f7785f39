/*
 * On OK, converts the dialog's selected indices into a mask and writes it as decimal text to the
 * phase mask or event flags field, depending on the dialog's mode, then closes the dialog.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PhaseMaskOkListener implements ActionListener {

   private PhaseMaskDialog owner;

   PhaseMaskOkListener(PhaseMaskDialog owner)
   {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent e) {
      
       // An empty selection gives an empty array, which indicesToMask turns into 0.
       int[] indices = owner.maskList.getSelectedIndices();

       if (owner.mode == 0)
            MainWindow.phaseMaskField.setText(String.valueOf(owner.indicesToMask(indices)));
       else if(owner.mode == 1)
           MainWindow.eventFlagsField.setText(String.valueOf(owner.indicesToMask(indices)));

      owner.dispose();
   }
}
