/*
 * Relays each action event to the main window supplied at construction; the event is passed
 * through unchanged, with no filtering in this class.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to MainWindow.settingsPerformed.
 */
final class MainActionListener300 implements ActionListener {
    private MainWindow window;
    
    MainActionListener300(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.window.settingsPerformed(e);
    }
    
}
