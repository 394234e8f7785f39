/*
 * Holds the main window given at construction and relays every action event from its source to it,
 * adding no logic of its own.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainWindow.saveButtonPerformed.
 */
final class MainActionListener100 implements ActionListener {
    private MainWindow window;
    
    MainActionListener100(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
    	this.window.saveButtonPerformed(e);
    }
}
