package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Copies the id of the selected script into MainWindow.linkField and then closes the dialog.
 */
final class ScriptLinkOkListener implements ActionListener {

   private ScriptLinkDialog owner;

   ScriptLinkOkListener(ScriptLinkDialog owner)
   {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent e) {

       // Without a selected script the link stays as it is and the dialog stays open.
       if (owner.scriptList.getSelectedIndex() < 0) {
           JOptionPane.showMessageDialog(owner, "No item selected", "", JOptionPane.ERROR_MESSAGE);
           return;
       }
       // The list index is used directly as the position in scriptIds.
       String linkedScriptId = owner.scriptIds.get(owner.scriptList.getSelectedIndex()).toString();

       MainWindow.linkField.setText(linkedScriptId);

       owner.dispose();
   }
}
