/*
 * Binds an action source to the main window chosen at construction and forwards every event to it
 * unchanged, with no state beyond that reference.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainWindow.linkScriptPerformed.
 */
final class MainActionListener3700 implements ActionListener {
    private MainWindow window;
    
    MainActionListener3700(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
    	this.window.linkScriptPerformed(e);
    }
    
}
