/*
 * Gives each window one test that opens it from a main window for entry 990500. Each test runs the
 * same two saves through the window's Save to File button, with the file chosen in a fresh
 * temporary folder.
 */
package velnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Save to File of each window that has one: the SQL text goes to the chosen file, with ".sql"
 * added unless the name ends with it.
 */
class SaveToFileTest {

    /**
     * JUnit creates a new folder for each test and removes it afterwards, so the names script and
     * named.sql never collide.
     */
    @TempDir
    Path folder;
    private MainWindow main;

    @BeforeEach
    void open() throws Exception {
        main = Gui.mainWindow("990500");
    }

    @AfterEach
    void close() {
        Gui.disposeAll();
    }

    private void saveTwice(Window window, JTextArea area) throws Exception {
        // The area's text is set directly, so the saved content does not depend on what the window
        // generates.
        Gui.edt(() -> area.setText("SELECT 1;"));
        Gui.click(Gui.button(window, "Save to File"));
        Gui.chooseFile(new File(folder.toFile(), "script"));
        // The name without an extension gains ".sql", and the content is written exactly, with no
        // added line end.
        assertEquals("SELECT 1;", Files.readString(folder.resolve("script.sql")));
        Gui.click(Gui.button(window, "Save to File"));
        // A name that already ends in ".sql" is kept as it is, not turned into named.sql.sql.
        Gui.chooseFile(new File(folder.toFile(), "named.sql"));
        assertEquals("SELECT 1;", Files.readString(folder.resolve("named.sql")));
    }

    @Test
    void creatureTextEditor() throws Exception {
        Gui.menu(main, "Creature Text Editor");
        CreatureTextEditor editor = Gui.window(CreatureTextEditor.class);
        saveTwice(editor, editor.sqlTextArea);
    }

    @Test
    void conditionEditor() throws Exception {
        Gui.menu(main, "Condition Editor");
        ConditionEditor editor = Gui.window(ConditionEditor.class);
        saveTwice(editor, editor.sqlTextArea);
    }

    @Test
    void scriptEditor() throws Exception {
        Gui.menu(main, "Script Editor");
        ScriptEditor editor = Gui.window(ScriptEditor.class);
        saveTwice(editor, editor.txtSql);
    }

    @Test
    void generateSqlWindow() throws Exception {
        Gui.menu(main, "Generate SQL");
        SqlExportFrame export = Gui.window(SqlExportFrame.class);
        saveTwice(export, export.sqlArea);
    }

    @Test
    void massExportWindow() throws Exception {
        Gui.menu(main, "Mass Export");
        // An empty header is given to the Mass Export prompt before its window opens.
        Gui.answer("OK", "");
        SaiExportFrame export = Gui.window(SaiExportFrame.class);
        saveTwice(export, export.outputArea);
    }
}
