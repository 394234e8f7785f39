/*
 * Lets the Enter key in the hostname field start connecting, the same as pressing the Connect
 * button.
 */
package velnovel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class HostnameKeyListener extends KeyAdapter {
    private LoginFrame frame;
    
    HostnameKeyListener(LoginFrame frame) {
        this.frame = frame;
    }
    
    @Override
    public final void keyPressed(KeyEvent ke) {
        // Only Enter triggers a connect; the event is not consumed, so every key still reaches the
        // field normally.
        if(ke.getKeyCode() == KeyEvent.VK_ENTER) {
            frame.startConnecting();
        }
    }

    @Override
    public final void keyReleased(KeyEvent ke) {}
}
