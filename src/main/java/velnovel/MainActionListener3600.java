/*
 * Delegates each action event to the main window passed to its constructor; the event is forwarded
 * as received, and nothing else happens here.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainWindow.deleteScriptPerformed.
 */
final class MainActionListener3600 implements ActionListener {
    private MainWindow window;
    
    MainActionListener3600(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
    	this.window.deleteScriptPerformed(e);
    }
    
}
