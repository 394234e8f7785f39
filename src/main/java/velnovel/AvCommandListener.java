package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to MainWindow.access$400 together with the owning window.
 */
final class AvCommandListener implements ActionListener {

   
   private MainWindow owner;

    AvCommandListener(MainWindow owner){
      this.owner = owner;
    }

   public final void actionPerformed(ActionEvent e) {
      // The owner is passed through with the event unchanged.
      MainWindow.access$400(owner, e);
   }
}
