/*
 * Closes the settings window when Cancel is pressed, without writing save.dat, so the stored
 * settings stay as they were.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {
    private SettingsFrame frame;
    
    CancelListener(SettingsFrame frm) {
        frame = frm;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        frame.dispose();
    }
}
