/*
 * Checks the creature text editor against the live world database. Before each test, entry 990200
 * is reset to exactly three rows, and the editor is opened from a main window queried for that
 * entry. Each test then drives the editor's buttons through Gui and answers the dialogs that
 * follow. It then compares the table, the form fields, the shown SQL or the stored rows. Every
 * window is disposed after each test, so no editor state carries over.
 */
package velnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CreatureTextEditorTest {

    /**
     * Ordered by groupid and id so that the rows, each joined by "|" in Gui.rows, compare in a
     * fixed order, for example "0|1|Hi|12".
     */
    private static final String ROWS = "SELECT groupid,id,text,type FROM creature_text WHERE entry=990200 ORDER BY groupid,id";
    private CreatureTextEditor editor;

    @BeforeEach
    void open() throws Exception {
        // Deleting first makes the setup repeatable: whatever an earlier test inserted, edited or
        // deleted, each test starts from Hello and Hi in group 0 and Bye in group 1.
        Gui.sql("DELETE FROM creature_text WHERE entry=990200",
                "INSERT INTO creature_text (entry,groupid,id,text,type,probability) VALUES "
                        + "(990200,0,0,'Hello',12,100),(990200,0,1,'Hi',12,100),(990200,1,0,'Bye',14,100)");
        // The main window is queried for 990200, and the tests expect the editor opened from its
        // menu to show that entry without a reload.
        Gui.menu(Gui.mainWindow("990200"), "Creature Text Editor");
        editor = Gui.window(CreatureTextEditor.class);
    }

    @AfterEach
    void close() {
        Gui.disposeAll();
    }

    private List<String> table() {
        // Columns 0, 1 and 2 hold the group, the id and the text, so a row reads as "0|1|Hi".
        return Gui.cells(editor.creatureTable, 0, 1, 2);
    }

    private int row(String text) {
        // Finds the row by its text, so the tests do not rely on the table's order; it gives -1
        // when no row holds the text.
        return Gui.rowOf(editor.creatureTable, 2, text);
    }

    @Test
    void reloadListsTheTypedEntrysTexts() throws Exception {
        // This row is inserted after the editor opened, so it appears only if Reload queries the
        // database again.
        Gui.sql("INSERT INTO creature_text (entry,groupid,id,text) VALUES (990200,2,0,'Later')");
        Gui.edt(() -> editor.browseEntryIdField.setText("990200"));
        Gui.click(editor.reloadButton);
        assertEquals(List.of("0|0|Hello", "0|1|Hi", "1|0|Bye", "2|0|Later"), table());
    }

    @Test
    void newTextTakesTheNextGroupOrIdAndSaveNewInsertsIt() throws Exception {
        Gui.click(editor.newTextButton);
        // Answering "groupID" asks for a new group: the highest group is 1, so the form gets group
        // 2 with id 0.
        Gui.answer("groupID");
        assertEquals(List.of("2", "0"), Gui.read(() -> List.of(editor.groupIdField.getText(), editor.idField.getText())));

        Gui.clickRow(editor.creatureTable, row("Hi"));
        Gui.click(editor.newTextButton);
        // With "Hi" selected in group 0, answering "ID" keeps that group and takes the next id
        // there: ids 0 and 1 exist, so the form gets id 2.
        Gui.answer("ID");
        assertEquals(List.of("0", "2"), Gui.read(() -> List.of(editor.groupIdField.getText(), editor.idField.getText())));
        Gui.edt(() -> editor.textArea.setText("Welcome"));
        Gui.click(editor.saveButton);
        Gui.answer("OK");
        // The new row is expected with type 0, and the ordered query places it between Hi and Bye.
        assertEquals(List.of("0|0|Hello|12", "0|1|Hi|12", "0|2|Welcome|0", "1|0|Bye|14"), Gui.rows(ROWS));
    }

    @Test
    void editItemFillsTheFormAndSaveChangesReplacesTheRow() throws Exception {
        Gui.clickRow(editor.creatureTable, row("Bye"));
        Gui.click(editor.editItemButton);
        // The expected order is text, group, id, type, matching Bye's stored values 1, 0 and 14.
        assertEquals(List.of("Bye", "1", "0", "14"), Gui.read(() -> List.of(editor.textArea.getText(),
                editor.groupIdField.getText(), editor.idField.getText(), editor.typeField.getText())));
        Gui.edt(() -> editor.textArea.setText("Farewell"));
        Gui.click(editor.saveButton);
        Gui.answer("OK");
        // Saving an edited row replaces it in place: there are still three rows, with only the
        // text changed.
        assertEquals(List.of("0|0|Hello|12", "0|1|Hi|12", "1|0|Farewell|14"), Gui.rows(ROWS));
    }

    @Test
    void editAndDeleteKeepToTheLoadedEntryWhileAnotherIsTyped() throws Exception {
        Gui.sql("DELETE FROM creature_text WHERE entry=990201", "INSERT INTO creature_text (entry,groupid,id,text) VALUES (990201,1,0,'Keep')");
        // The browse field now names another entry, but Reload is never clicked, so the edit and
        // the delete must still act on the loaded 990200.
        Gui.edt(() -> editor.browseEntryIdField.setText("990201"));
        Gui.clickRow(editor.creatureTable, row("Bye"));
        Gui.click(editor.editItemButton);
        Gui.edt(() -> editor.textArea.setText("Farewell"));
        Gui.click(editor.saveButton);
        Gui.answer("OK");
        assertEquals(List.of("0|0|Hello|12", "0|1|Hi|12", "1|0|Farewell|14"), Gui.rows(ROWS));
        Gui.clickRow(editor.creatureTable, row("Farewell"));
        Gui.click(editor.deleteButton);
        Gui.answer("Yes");
        assertEquals(List.of("0|0|Hello|12", "0|1|Hi|12"), Gui.rows(ROWS));
        // The other entry's row survives, so the delete kept to the loaded entry.
        assertEquals(List.of("Keep"), Gui.rows("SELECT text FROM creature_text WHERE entry=990201"));
    }

    @Test
    void saveWithANonNumberShowsTheError() {
        Gui.clickRow(editor.creatureTable, row("Bye"));
        Gui.click(editor.editItemButton);
        Gui.edt(() -> editor.typeField.setText("x"));
        Gui.click(editor.saveButton);
        // The dialog shows the number parsing failure for the type field as its message.
        assertEquals("For input string: \"x\"", Gui.answer("OK"));
    }

    @Test
    void generatedAndSavedSqlDoubleAnApostrophe() throws Exception {
        // Inside an SQL literal a doubled apostrophe stands for one, so the stored text is It's
        // late.
        Gui.sql("UPDATE creature_text SET text='It''s late' WHERE entry=990200 AND groupid=1");
        Gui.click(editor.generateSqlButton);
        String sql = Gui.read(editor.sqlTextArea::getText);
        // The generated insert must double the apostrophe again, or the quoted text would end
        // early.
        assertTrue(sql.contains("VALUES (990200,1,0,'It''s late',14,"), sql);
        Gui.clickRow(editor.creatureTable, row("Hi"));
        Gui.click(editor.editItemButton);
        Gui.edt(() -> editor.commentField.setText("don't"));
        Gui.click(editor.saveButton);
        Gui.answer("OK");
        sql = Gui.read(editor.sqlTextArea::getText);
        // After saving, the SQL area ends with the insert for the edited row, with its comment
        // last and doubled as 'don''t'.
        assertTrue(sql.endsWith("VALUES (990200,0,1,'Hi',12,0,100,0,0,0,'don''t');"), sql);
    }

    @Test
    void deleteRemovesTheSelectedRow() throws Exception {
        Gui.clickRow(editor.creatureTable, row("Hi"));
        Gui.click(editor.deleteButton);
        Gui.answer("Yes");
        // Only the Hi row leaves the database, and the table is checked as well, so it must be
        // refreshed after the delete.
        assertEquals(List.of("0|0|Hello|12", "1|0|Bye|14"), Gui.rows(ROWS));
        assertEquals(List.of("0|0|Hello", "1|0|Bye"), table());
    }

    @Test
    void generateSqlShowsTheEntrysRows() {
        Gui.click(editor.generateSqlButton);
        String sql = Gui.read(editor.sqlTextArea::getText);
        // The generated script first deletes every row of the entry and then holds one INSERT per
        // row, so running it replaces the entry's texts.
        assertTrue(sql.startsWith("DELETE FROM `creature_text` WHERE `entry`=990200;\n"), sql);
        assertTrue(sql.contains("`comment`) VALUES (990200,0,0,'Hello',12,0,100,0,0,0,'"), sql);
        assertTrue(sql.contains("VALUES (990200,0,1,'Hi',") && sql.contains("VALUES (990200,1,0,'Bye',14,"), sql);
    }

    @Test
    void typeComboWritesItsType() {
        Gui.edt(() -> editor.typeComboBox.setSelectedItem("Yell"));
        // The combo writes the numeric type into the type field: Yell gives 14 and Boss Whisper
        // gives 42.
        assertEquals("14", Gui.read(editor.typeField::getText));
        Gui.edt(() -> editor.typeComboBox.setSelectedItem("Boss Whisper"));
        assertEquals("42", Gui.read(editor.typeField::getText));
    }

    @Test
    void enterInTheEntryFieldHoldsTheActionsUntilReload() {
        // postActionEvent fires the field's action listeners as Enter would, without changing its
        // text.
        Gui.edt(editor.browseEntryIdField::postActionEvent);
        // Both buttons stay disabled after Enter alone.
        assertEquals(List.of(false, false), Gui.read(() -> List.of(editor.newTextButton.isEnabled(), editor.generateSqlButton.isEnabled())));
    }

    @Test
    void entryZeroAndNonNumbersShowTheirErrors() {
        Gui.edt(() -> editor.browseEntryIdField.setText("0"));
        Gui.click(editor.reloadButton);
        // Zero and a non-number each show their own message.
        assertEquals("EntryID cannot be zero (0).", Gui.answer("OK"));
        Gui.edt(() -> editor.browseEntryIdField.setText("abc"));
        Gui.click(editor.reloadButton);
        assertEquals("EntryID has to be a number", Gui.answer("OK"));
    }
}
