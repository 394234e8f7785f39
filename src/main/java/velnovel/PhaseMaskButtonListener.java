package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to MainWindow.phaseMaskButtonPerformed together with the owning window.
 */
final class PhaseMaskButtonListener implements ActionListener {

   
   private MainWindow owner;

    PhaseMaskButtonListener(MainWindow owner){
      this.owner = owner;
    }

   public final void actionPerformed(ActionEvent e) {
      // The owner is passed through with the event unchanged.
      MainWindow.phaseMaskButtonPerformed(owner, e);
   }
}
