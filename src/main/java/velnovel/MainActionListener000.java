/*
 * Ties an action source to the main window: the window is fixed at construction and each event is
 * passed on unchanged, with no checks here.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainWindow.loadButtonPerformed.
 */
final class MainActionListener000 implements ActionListener {
    private MainWindow window;
    
    MainActionListener000(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
    	this.window.loadButtonPerformed(e);
    }
}
