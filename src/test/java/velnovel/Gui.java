/*
 * Drives the program's Swing windows from the JUnit thread and checks the database behind them.
 * Every read or change of a component goes through edt or read, which run it on the event thread
 * and wait. Clicks are queued with invokeLater and then flushed, so a modal dialog they open
 * leaves the test thread free to find it with window and close it with answer or chooseFile. One
 * JDBC connection, opened on first use, serves both the SQL helpers and every MainWindow built
 * here.
 */
package velnovel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: drives the windows on the event thread, answers their dialogs and reads the world
 * database that sql/setup.sh prepares.
 */
final class Gui {

    /**
     * Opened lazily by db and never closed, so it lives for the whole test run.
     */
    private static Connection connection;

    static Connection db() throws Exception {
        if (connection == null) {
            // The tests need this MySQL server running, with the world schema and the velnovel
            // account.
            connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/world", "velnovel", "velnovel");
        }
        return connection;
    }

    static void sql(String... statements) throws Exception {
        try (Statement statement = db().createStatement()) {
            // Statements run in the given order on one Statement; the first one that fails throws,
            // and the rest do not run.
            for (String sql : statements) {
                statement.execute(sql);
            }
        }
    }

    /** Each row of the query as its columns joined by "|". */
    static List<String> rows(String query) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Statement statement = db().createStatement(); ResultSet result = statement.executeQuery(query)) {
            while (result.next()) {
                List<String> row = new ArrayList<>();
                // Columns are 1-based in JDBC; an SQL NULL becomes the text "null" when joined.
                for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
                    row.add(result.getString(i));
                }
                rows.add(String.join("|", row));
            }
        }
        return rows;
    }

    static <T> T read(Callable<T> call) {
        // A lambda cannot assign a local variable, so the value is passed out through this
        // one-element array.
        Object[] result = new Object[1];
        edt(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                // Checked exceptions are wrapped so that the Runnable can throw them; edt then
                // reports them as an AssertionError.
                throw new RuntimeException(e);
            }
        });
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    static void edt(Runnable run) {
        try {
            // invokeAndWait blocks until the runnable has run, so a later read sees its effect; it
            // must be called off the event thread.
            SwingUtilities.invokeAndWait(run);
        } catch (Exception e) {
            // This covers both an interrupted wait and an exception thrown by the runnable, so
            // tests need not declare them.
            throw new AssertionError(e);
        }
    }

    /** Clicks later on the event thread, so that a dialog it opens does not block the test. */
    static void click(AbstractButton button) {
        // doClick runs later rather than inside invokeAndWait, because a modal dialog it opens
        // would block the test thread until it closed.
        SwingUtilities.invokeLater(button::doClick);
        // The empty task returns once the event queue reaches it. If the click opened a modal
        // dialog, that dialog's own event loop runs the task, so this returns while the dialog
        // waits for an answer.
        edt(() -> { });
    }

    static void menu(JFrame frame, String text) {
        JMenuItem item = read(() -> {
            // Only the direct items of each top-level menu are compared, by exact text, and the
            // first match wins.
            for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++) {
                JMenu menu = frame.getJMenuBar().getMenu(m);
                for (int i = 0; i < menu.getItemCount(); i++) {
                    if (menu.getItem(i).getText().equals(text)) {
                        return menu.getItem(i);
                    }
                }
            }
            throw new AssertionError("no menu item " + text);
        });
        click(item);
    }

    /** A mouse press, release and click on the row, as a user's click. */
    static void clickRow(JTable table, int row) {
        edt(() -> {
            // The events land 2 pixels inside the top left corner of the cell in column 0, so they
            // hit the row even when cells are narrow.
            Rectangle cell = table.getCellRect(row, 0, true);
            int[] ids = { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED };
            for (int id : ids) {
                // Only the press carries the held-button mask, as in a real click. All three
                // events use click count 1 and button 1, so both selection handling and
                // mouseClicked listeners react.
                int modifiers = id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0;
                table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), modifiers, cell.x + 2,
                        cell.y + 2, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    /** Each row of the table as the cells of the columns joined by "|". */
    static List<String> cells(JTable table, int... columns) {
        return read(() -> {
            List<String> rows = new ArrayList<>();
            for (int row = 0; row < table.getRowCount(); row++) {
                List<String> cells = new ArrayList<>();
                for (int column : columns) {
                    // String.valueOf turns a null cell into "null", and the columns come out in
                    // the order given.
                    cells.add(String.valueOf(table.getValueAt(row, column)));
                }
                rows.add(String.join("|", cells));
            }
            return rows;
        });
    }

    /** The first row whose cell in the column is the text. */
    static int rowOf(JTable table, int column, String text) {
        // Returns -1 when no row matches.
        return cells(table, column).indexOf(text);
    }

    /** The newest showing window of the type, waiting up to ten seconds for it. */
    static <T extends Window> T window(Class<T> type) {
        // 200 tries with 50 ms pauses make up the ten seconds.
        for (int tries = 0; tries < 200; tries++) {
            T found = read(() -> {
                T last = null;
                for (Window window : Window.getWindows()) {
                    // For a plain JDialog, only one holding a JOptionPane counts, so a file
                    // chooser's dialog is not taken for a message; the newest is the last match in
                    // Window.getWindows order.
                    if (type.isInstance(window) && window.isShowing() && (type != JDialog.class
                            || find((JDialog) window, JOptionPane.class) != null)) {
                        last = type.cast(window);
                    }
                }
                return last;
            });
            // Null means nothing matched yet, since the window may still be opening on the event
            // thread.
            if (found != null) {
                return found;
            }
            sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " is showing");
    }

    /**
     * Waits for an option pane, puts the input into its text field or combo when one is given,
     * clicks the button and returns the pane's message.
     */
    static String answer(String button, Object input) {
        // Fails after ten seconds if no option pane shows.
        JDialog dialog = window(JDialog.class);
        String message = read(() -> {
            JOptionPane pane = find(dialog, JOptionPane.class);
            JTextField field = find(pane, JTextField.class);
            // An input goes into the pane's text field if it has one, otherwise into its combo
            // box.
            if (input != null && field != null) {
                field.setText(input.toString());
            } else if (input != null) {
                find(pane, JComboBox.class).setSelectedItem(input);
            }
            // The message is read before the button is clicked, while the pane is still showing.
            return String.valueOf(pane.getMessage());
        });
        click(button(dialog, button));
        return message;
    }

    static String answer(String button) {
        return answer(button, null);
    }

    /** Chooses the file in the showing file chooser and approves it. */
    static void chooseFile(File file) {
        for (int tries = 0; tries < 200; tries++) {
            JFileChooser chooser = read(() -> {
                for (Window window : Window.getWindows()) {
                    // Any showing dialog that contains a JFileChooser is taken, and the first one
                    // found wins.
                    if (window instanceof JDialog && window.isShowing() && find((JDialog) window, JFileChooser.class) != null) {
                        return find((JDialog) window, JFileChooser.class);
                    }
                }
                return null;
            });
            if (chooser != null) {
                edt(() -> {
                    chooser.setSelectedFile(file);
                    // approveSelection ends the chooser's dialog as if its approve button were
                    // pressed, with the file already selected.
                    chooser.approveSelection();
                });
                // The flush lets the code that waited on the chooser, such as writing the file,
                // run before this returns.
                edt(() -> { });
                return;
            }
            sleep(50);
        }
        throw new AssertionError("no file chooser is showing");
    }

    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The search is depth-first and includes nested containers; root itself is never included.
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    static <T extends Component> T find(Container root, Class<T> type) {
        List<T> found = all(root, type);
        // Null when nothing of the type is inside root.
        return found.isEmpty() ? null : found.get(0);
    }

    static AbstractButton button(Container root, String text) {
        for (AbstractButton button : all(root, AbstractButton.class)) {
            // Matches exact text, so a button without text never matches.
            if (text.equals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** A private field of a window, for the few that the tests must reach. */
    static <T> T get(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, not at its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        T value = (T) field.get(owner);
        return value;
    }

    static MainWindow mainWindow(String entry) throws Exception {
        Connection c = db();
        return read(() -> {
            // Built on the event thread with the shared connection; the text goes into the query
            // field before the window shows.
            MainWindow main = new MainWindow(c, "localhost", "3306", "world", "velnovel");
            main.queryField.setText(entry);
            main.setVisible(true);
            return main;
        });
    }

    static void disposeAll() {
        edt(() -> {
            // Every window is disposed, hidden ones too, so no window leaks into the next test's
            // searches.
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
