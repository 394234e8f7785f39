/*
 * Writes the settings window's choices to save.dat as a single line and closes the window only if
 * the write succeeds.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.swing.JOptionPane;

final class SaveListener implements ActionListener {
    private SettingsFrame frame;
    
    SaveListener(SettingsFrame frm) {
        frame = frm;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
       // The file is replaced on each save, not appended to.
       try (FileOutputStream fos = new FileOutputStream("save.dat");
                OutputStreamWriter osw = new OutputStreamWriter(fos,"UTF-8")) {
            String phase = "0";
            String safety = "0";
            if(frame.phaseHighlightBox.isSelected()) {
                phase = "1";
            }
            if(frame.safetyMessagesBox.isSelected()) {
                safety = "1";
            }
            // The order is structure index, internet index, phase flag, safety flag, joined by
            // :#:. For example, 2:#:0:#:1:#:0 means TDB 335 with phase highlight on and safety
            // messages off; SettingsFrame.loadSettings reads the fields in this same order.
            osw.write(frame.structureCombo.getSelectedIndex() + ":#:" + frame.internetCombo.getSelectedIndex() + ":#:" + phase + ":#:" + safety);
        } catch (IOException ex) {
            ex.printStackTrace();
            // A failed save is shown, and the frame stays open with the settings.
            JOptionPane.showMessageDialog(frame, ex.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Reached only once the writer has also closed without error, because errors from close go
        // to the catch block above as well.
        frame.dispose();
    }

}
