/*
 * Starts the login sequence when the Connect button fires by calling the frame's startConnecting;
 * it does not open the connection itself.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectListener implements ActionListener {
    private LoginFrame frame;
    
    ConnectListener(LoginFrame frame) {
        this.frame = frame;
    }
    
    public final void actionPerformed(ActionEvent e) {
        frame.startConnecting();
    }
}
