/*
 * Closes the script link dialog on Cancel, so MainWindow's link field keeps its current value.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ScriptLinkCancelListener implements ActionListener {

   private ScriptLinkDialog owner;

   ScriptLinkCancelListener(ScriptLinkDialog owner)
   {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent e) {
      owner.dispose();
   }
}
