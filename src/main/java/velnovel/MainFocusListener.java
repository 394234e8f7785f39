/*
 * Tells the main window, through queryJTextFieldPerformed, each time the watched component gains
 * focus; losing focus does nothing.
 */
package velnovel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class MainFocusListener extends FocusAdapter {
    private MainWindow window;
    
    MainFocusListener(MainWindow window) {
        this.window = window;
    }
    
    @Override
    public final void focusGained(FocusEvent fe) {
        this.window.queryJTextFieldPerformed(fe);
    }
    
}
