/*
 * Keeps a reference to the main window from its constructor and passes each action event through
 * to it, without inspecting or altering it.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainWindow.editScriptPerformed.
 */
final class MainActionListener3500 implements ActionListener {
    private MainWindow window;
    
    MainActionListener3500(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
    	this.window.editScriptPerformed(e);
    }
    
}
