package velnovel;

import javax.swing.SwingUtilities;

/**
 * Starts the program: shows the login window on the event thread.
 */
public final class Main {

    public static void main(String[] args) {
        // Swing components must be created on the event thread, hence invokeLater.
        SwingUtilities.invokeLater(() -> new LoginFrame().setVisible(true));
    }
}
