/*
 * Stores the main window from its constructor and sends each action event to it as received; there
 * is no filtering or state here beyond that reference.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainWindow.conditionEditorPerformed.
 */
final class MainActionListener4000 implements ActionListener {
    private MainWindow window;
    
    MainActionListener4000(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
    	this.window.conditionEditorPerformed(e);
    }
    
}
