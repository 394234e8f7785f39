package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to MainWindow.eventFlagsButtonPerformed together with the owning window.
 */
final class EventFlagsButtonListener implements ActionListener {

   
   /**
    * The handler is static, so this window is passed along with each event instead.
    */
   private MainWindow owner;

    EventFlagsButtonListener(MainWindow owner){
      this.owner = owner;
    }

        /**
         * Same static-dispatch pattern as PhaseMaskButtonListener; only the called handler
         * differs.
         */
        public final void actionPerformed(ActionEvent e) {
            // The owner is passed through with the event unchanged.
            MainWindow.eventFlagsButtonPerformed(owner, e);
        }
}
