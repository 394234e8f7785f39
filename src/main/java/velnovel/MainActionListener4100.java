/*
 * Passes each action event to the main window supplied at construction, without changing it; the
 * window reference is the only state this class keeps.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainWindow.creatureTextEditorPerformed.
 */
final class MainActionListener4100 implements ActionListener {
    private MainWindow window;
    
    MainActionListener4100(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
    	this.window.creatureTextEditorPerformed(e);
    }
    
}
