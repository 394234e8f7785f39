/*
 * Links an action source to the main window set at construction and relays each event to it
 * unchanged, with nothing added in between.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainWindow.exitPerformed.
 */
final class MainActionListener4300 implements ActionListener {
    private MainWindow window;
    
    MainActionListener4300(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
    	this.window.exitPerformed(e);
    }
    
}
