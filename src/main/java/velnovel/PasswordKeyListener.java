/*
 * Makes Enter in the password field start connecting, just as the Connect button does; other keys
 * reach the field untouched.
 */
package velnovel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PasswordKeyListener extends KeyAdapter {
    private LoginFrame frame;
    
    PasswordKeyListener(LoginFrame frame) {
        this.frame = frame;
    }
    
    @Override
    public final void keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            frame.startConnecting();
        }
    }   
}
