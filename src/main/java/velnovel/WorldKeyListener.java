/*
 * Makes Enter in the world database field start connecting, like the Connect button; other keys
 * reach the field unchanged.
 */
package velnovel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class WorldKeyListener extends KeyAdapter {
    private LoginFrame frame;
    
    WorldKeyListener(LoginFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            frame.startConnecting();
        }
    }    
}
