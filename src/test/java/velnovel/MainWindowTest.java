/*
 * Checks the smart script editing of MainWindow against the database. Each test resets two
 * entries, loads 990100 through the Load button, and then drives the menu items, the form's field
 * array and the dialogs they open. The row for 990101 stays in place to show that loads, deletes
 * and exports keep to the loaded entry.
 */
package velnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainWindowTest {

    /**
     * Ordered by id; event_chance is included because the edit and new tests change or preset it.
     */
    private static final String ROWS = "SELECT id,event_type,event_chance,action_type,comment FROM smart_scripts WHERE entryorguid=990100 ORDER BY id";
    private MainWindow main;

    @BeforeEach
    void load() throws Exception {
        // event_chance is not given in this insert, yet every check expects 100 for these rows.
        Gui.sql("DELETE FROM smart_scripts WHERE entryorguid IN (990100,990101)",
                "INSERT INTO smart_scripts (entryorguid,source_type,id,event_type,action_type,comment) VALUES "
                        + "(990100,0,1,4,11,'on aggro'),(990100,0,2,0,1,'say'),(990101,0,1,0,0,'other')");
        main = Gui.mainWindow("990100");
        // Loading fills the static MainWindow.scriptTable that the tests read.
        Gui.click(main.loadButton);
    }

    @AfterEach
    void close() {
        Gui.disposeAll();
    }

    private void edit(int row) {
        // Selects the row directly, and Edit Script then loads the selected script into the form.
        Gui.edt(() -> MainWindow.scriptTable.setRowSelectionInterval(row, row));
        Gui.menu(main, "Edit Script");
    }

    @Test
    void loadListsTheEntrysScriptsOnly() {
        // Columns 0 to 3 hold the id, event type, action type and comment, and the 990101 row is
        // absent.
        assertEquals(List.of("1|4|11|on aggro", "2|0|1|say"), Gui.cells(MainWindow.scriptTable, 0, 1, 2, 3));
    }

    @Test
    void editThenSaveChangesOneColumn() throws Exception {
        edit(1);
        // fields[25] holds the comment and fields[4] holds the event chance.
        assertEquals("say", Gui.read(() -> main.fields[25].getText()));
        Gui.edt(() -> main.fields[4].setText("50"));
        Gui.click(main.saveButton);
        // Only the event chance of id 2 changes; id 1 and the other columns keep their values.
        assertEquals(List.of("1|4|100|11|on aggro", "2|0|50|1|say"), Gui.rows(ROWS));
    }

    @Test
    void newThenSaveInsertsTheNextId() throws Exception {
        Gui.menu(main, "New Script");
        // The new form takes id 3, one above the highest id 2, presets the chance to 100 and
        // leaves the comment empty.
        assertEquals(List.of("3", "100", ""), Gui.read(() -> List.of(main.fields[0].getText(), main.fields[4].getText(), main.fields[25].getText())));
        Gui.edt(() -> main.fields[25].setText("new one"));
        Gui.click(main.saveButton);
        assertEquals(List.of("1|4|100|11|on aggro", "2|0|100|1|say", "3|0|100|0|new one"), Gui.rows(ROWS));
        // The table is refreshed to three rows after the insert.
        assertEquals(3, Gui.read(MainWindow.scriptTable::getRowCount));
    }

    @Test
    void deleteRemovesOnlyTheSelectedRow() throws Exception {
        Gui.edt(() -> MainWindow.scriptTable.setRowSelectionInterval(0, 0));
        Gui.menu(main, "Delete Script");
        Gui.answer("Yes");
        // Only id 1 of 990100 is removed.
        assertEquals(List.of("2|0|100|1|say"), Gui.rows(ROWS));
        assertEquals(List.of("other"), Gui.rows("SELECT comment FROM smart_scripts WHERE entryorguid=990101"));
        assertEquals(1, Gui.read(MainWindow.scriptTable::getRowCount));
    }

    @Test
    void editAndDeleteWithoutASelectionSayNoItemSelected() {
        Gui.menu(main, "Edit Script");
        // No row is selected after the load, so both actions show the same message.
        assertEquals("No item selected", Gui.answer("OK"));
        Gui.menu(main, "Delete Script");
        assertEquals("No item selected", Gui.answer("OK"));
    }

    @Test
    void maskPickersWriteTheChosenBits() {
        // The ">>" buttons are taken in component order: the first picks the phase mask and the
        // second picks the event flags.
        List<AbstractButton> pickers = Gui.read(() -> Gui.all(main, AbstractButton.class).stream().filter(b -> ">>".equals(b.getText())).toList());
        Gui.click(pickers.get(0));
        PhaseMaskDialog phases = Gui.window(PhaseMaskDialog.class);
        Gui.edt(() -> phases.maskList.setSelectedIndices(new int[] { 1, 3 }));
        Gui.click(Gui.button(phases, "OK"));
        // Indices 1 and 3 give 5, and indices 1 and 8 give 129; both fit index i adding 1 << (i -
        // 1), that is 1 + 4 and 1 + 128.
        assertEquals("5", Gui.read(MainWindow.phaseMaskField::getText));

        Gui.click(pickers.get(1));
        PhaseMaskDialog flags = Gui.window(PhaseMaskDialog.class);
        Gui.edt(() -> flags.maskList.setSelectedIndices(new int[] { 1, 8 }));
        Gui.click(Gui.button(flags, "OK"));
        assertEquals("129", Gui.read(MainWindow.eventFlagsField::getText));
    }

    @Test
    void linkDialogWritesTheChosenScriptsId() {
        Gui.menu(main, "Link To Script");
        ScriptLinkDialog link = Gui.window(ScriptLinkDialog.class);
        Gui.click(Gui.button(link, "OK"));
        // OK without a selection shows a message and keeps the link dialog open, since its OK is
        // clicked again afterwards.
        assertEquals("No item selected", Gui.answer("OK"));
        Gui.edt(() -> link.scriptList.setSelectedIndex(1));
        Gui.click(Gui.button(link, "OK"));
        // Index 1 of the list is expected to be the script with id 2.
        assertEquals("2", Gui.read(MainWindow.linkField::getText));
    }

    @Test
    void generateSqlShowsTheFormsDeleteAndInsert() {
        edit(1);
        Gui.menu(main, "Generate SQL");
        SqlExportFrame export = Gui.window(SqlExportFrame.class);
        String sql = Gui.read(export.sqlArea::getText);
        // The delete is keyed by entry, source type and id, so it removes only the script in the
        // form.
        assertTrue(sql.contains("DELETE FROM `smart_scripts` WHERE `entryorguid`=990100 AND `source_type`=0 AND `id`=2;"), sql);
        assertTrue(sql.contains("`target_o`,`comment`) VALUES (990100,0,2,0,0,0,100,0,"), sql);
        // Floats are written as 0.0, and the comment is written in double quotes.
        assertTrue(sql.contains(",0.0,0.0,0.0,0.0,\"say\");"), sql);
    }

    @Test
    void massExportHoldsTheEntrysRows() {
        Gui.menu(main, "Mass Export");
        // The input becomes the "--" header line above the SET @ENTRY line.
        Gui.answer("OK", "boss fight");
        SaiExportFrame export = Gui.window(SaiExportFrame.class);
        String sql = Gui.read(export.outputArea::getText);
        assertTrue(sql.contains("-- boss fight\nSET @ENTRY := 990100;"), sql);
        assertTrue(sql.contains("(@ENTRY,@SOURCETYPE,1,0,4,") && sql.contains("\"on aggro\")"), sql);
        assertTrue(sql.contains("(@ENTRY,@SOURCETYPE,2,0,0,") && sql.contains("\"say\");"), sql);
        // The comment of the 990101 row must not appear.
        assertFalse(sql.contains("other"), sql);
    }

    @Test
    void aFieldThatIsNotANumberShowsTheErrorAndWritesNothing() throws Exception {
        edit(1);
        Gui.edt(() -> main.fields[2].setText("x"));
        Gui.click(main.saveButton);
        // The parse failure is shown and the save writes nothing, so the stored rows stay as set
        // up.
        assertEquals("For input string: \"x\"", Gui.answer("OK"));
        assertEquals(List.of("1|4|100|11|on aggro", "2|0|100|1|say"), Gui.rows(ROWS));
    }

    @Test
    void menuItemsOpenTheirWindows() {
        // Gui.window fails after ten seconds if a menu item opens no window of the expected type.
        Gui.menu(main, "Condition Editor");
        Gui.window(ConditionEditor.class);
        Gui.menu(main, "Creature Text Editor");
        Gui.window(CreatureTextEditor.class);
        Gui.menu(main, "Script Editor");
        Gui.window(ScriptEditor.class);
        Gui.menu(main, "Settings");
        Gui.window(SettingsFrame.class);
    }
}
