/*
 * Hands each action event to the main window given at construction, unchanged; this class holds
 * only that reference and adds no handling of its own.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainWindow.generateSqlPerformed.
 */
final class MainActionListener3800 implements ActionListener {
    private MainWindow window;
    
    MainActionListener3800(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
    	this.window.generateSqlPerformed(e);
    }
    
}
