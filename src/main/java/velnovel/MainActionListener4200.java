/*
 * Forwards every action event, unchanged, to the main window given to its constructor; it keeps no
 * other state and performs no checks of its own.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainWindow.scriptEditorPerformed.
 */
final class MainActionListener4200 implements ActionListener {
    private MainWindow window;
    
    MainActionListener4200(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
    	this.window.scriptEditorPerformed(e);
    }
    
}
