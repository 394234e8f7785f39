/*
 * Runs the database connection when the login frame's timer fires, so the connection happens in a
 * later event than the key press or click that started it.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectTimerListener implements ActionListener {
    private LoginFrame loginFrame;
    
    ConnectTimerListener(LoginFrame frame) {
        this.loginFrame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.loginFrame.connect();
    }

}
