/*
 * Routes every action event from its source to the main window passed in at construction, passing
 * it unchanged and doing nothing else.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainWindow.massExportPerformed.
 */
final class MainActionListener3900 implements ActionListener {
    private MainWindow window;
    
    MainActionListener3900(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
    	this.window.massExportPerformed(e);
    }
    
}
