/*
 * Connects an action source to the main window given at construction; every event goes straight
 * through, unchanged, with no extra handling.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainWindow.newScriptPerformed.
 */
final class MainActionListener3400 implements ActionListener {
    private MainWindow window;
    
    MainActionListener3400(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
    	this.window.newScriptPerformed(e);
    }
    
}
