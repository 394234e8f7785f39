/*
 * Makes Enter in the username field start connecting, like the Connect button; other keys reach
 * the field as usual.
 */
package velnovel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class UsernameKeyListener extends KeyAdapter {
    private LoginFrame frame;
    
    UsernameKeyListener(LoginFrame frame) {
        this.frame = frame;
    }
    
    @Override
    public final void keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            frame.startConnecting();
        }
    }   
}
