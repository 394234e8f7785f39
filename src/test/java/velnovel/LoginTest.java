/*
 * Checks the login path by starting the program through Main.main, filling the login window's
 * private fields by reflection and clicking Connect. It then checks the window that follows, the
 * error dialog or the login.log file.
 */
package velnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LoginTest {

    @AfterEach
    void close() {
        Gui.disposeAll();
    }

    /** Starts the program as its users do, types the details and clicks Connect. */
    private LoginFrame connect(String password) throws Exception {
        // Main.main is expected to show a LoginFrame, and Gui.window waits up to ten seconds for
        // it.
        Main.main(new String[0]);
        LoginFrame login = Gui.window(LoginFrame.class);
        JTextField username = Gui.get(login, "usernameField");
        JTextField passwordField = Gui.get(login, "passwordField");
        Gui.edt(() -> {
            username.setText("velnovel");
            passwordField.setText(password);
        });
        Gui.click(Gui.button(login, "Connect"));
        return login;
    }

    @Test
    void rightDetailsOpenTheMainWindowAndCloseTheLogin() throws Exception {
        LoginFrame login = connect("velnovel");
        MainWindow main = Gui.window(MainWindow.class);
        // The title is built as user@host:port/database.
        assertEquals("velnovel@localhost:3306/world", main.getTitle());
        // Not displayable means the login window was disposed, not just hidden.
        assertFalse(Gui.read(login::isDisplayable));
    }

    @Test
    void wrongPasswordShowsTheErrorAndTheLoginPanelAgain() throws Exception {
        LoginFrame login = connect("wrong");
        // The message comes from the database server's refusal, so only its "Access denied" part
        // is checked.
        assertTrue(Gui.answer("OK").contains("Access denied"));
        JPanel loginPanel = Gui.get(login, "loginPanel");
        assertTrue(Gui.read(loginPanel::isVisible));
        assertTrue(Gui.read(login::isShowing));
    }

    @Test
    void rememberedDetailsFillTheNextLoginWindow() throws Exception {
        // Deleted first so that the file holds only this attempt's lines.
        Files.deleteIfExists(Path.of("login.log"));
        LoginFrame login = connect("wrong");
        Gui.answer("OK");
        // The details are written even though the connection failed, and the password is not among
        // the lines.
        assertEquals(List.of("[ LOGIN ]", "localhost", "3306", "world", "velnovel"), Files.readAllLines(Path.of("login.log")));
        Gui.edt(login::dispose);
        // A fresh LoginFrame, built on the event thread, reads the remembered user name back.
        LoginFrame next = Gui.read(LoginFrame::new);
        JTextField username = Gui.get(next, "usernameField");
        assertEquals("velnovel", Gui.read(username::getText));
    }
}
