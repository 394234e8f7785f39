/*
 * Checks the script editor on event_scripts and spell_scripts rows with id 990400. Each test
 * clears both tables for that id and puts two rows into event_scripts. It then opens the editor
 * from a main window and loads the id through tf1 and the Load button. The tests then click rows,
 * buttons and dialogs, and compare the form, the editor's row array, the shown SQL or the stored
 * rows.
 */
package velnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScriptEditorTest {

    /**
     * Ordered by delay, which differs between the two rows, so the comparison order is fixed.
     */
    private static final String EVENT_ROWS = "SELECT id,delay,command,datalong,datalong2,dataint,x,y,z,o FROM event_scripts WHERE id=990400 ORDER BY delay";
    private ScriptEditor editor;

    @BeforeEach
    void load() throws Exception {
        Gui.sql("DELETE FROM event_scripts WHERE id=990400", "DELETE FROM spell_scripts WHERE id=990400",
                "INSERT INTO event_scripts (id,delay,command,datalong,datalong2,dataint,x,y,z,o) VALUES "
                        + "(990400,0,0,10,0,0,1.5,2.5,3.5,4.5),(990400,5,15,20,1,0,0,0,0,0)");
        // The main window's entry does not matter here, since the script id comes from tf1.
        Gui.menu(Gui.mainWindow("0"), "Script Editor");
        editor = Gui.window(ScriptEditor.class);
        Gui.edt(() -> editor.tf1.setText("990400"));
        Gui.click(Gui.button(editor, "Load"));
    }

    @AfterEach
    void close() {
        Gui.disposeAll();
    }

    private List<String> tab() {
        // The values come in the order of EVENT_ROWS: id, delay, the command combo's index,
        // datalong, datalong2, dataint, then x, y, z and o.
        return Gui.read(() -> List.of(editor.tf2.getText(), editor.tf4.getText(), String.valueOf(editor.jp2.getSelectedIndex()),
                editor.tf7.getText(), editor.tf8.getText(), editor.tf6.getText(), editor.xField.getText(), editor.yField.getText(),
                editor.zField.getText(), editor.oField.getText()));
    }

    @Test
    void clickFillsRowWithTheRowsIdTableAndColumns() {
        Gui.clickRow(editor.table1, 0);
        // The second element is compared as an Integer 0 and the others as strings; the values
        // after the table name follow the EVENT_ROWS column order.
        assertEquals(List.of("990400", 0, "event_scripts", "0", "0", "10", "0", "0", "1.5", "2.5", "3.5", "4.5"),
                Gui.read(() -> List.of(editor.row)));
    }

    @Test
    void editFillsTheScriptTabAndSaveChangesUpdatesOnlyThatRow() throws Exception {
        Gui.clickRow(editor.table1, 1);
        Gui.click(editor.BTEdit);
        // The float fields show the stored zeros as "0.0".
        assertEquals(List.of("990400", "5", "15", "20", "1", "0", "0.0", "0.0", "0.0", "0.0"), tab());
        Gui.edt(() -> {
            editor.tf7.setText("21");
            editor.oField.setText("6.5");
        });
        Gui.click(editor.btnCreate);
        // Only the row with delay 5 changes: datalong becomes 21 and o becomes 6.5.
        assertEquals(List.of("990400|0|0|10|0|0|1.5|2.5|3.5|4.5", "990400|5|15|21|1|0|0.0|0.0|0.0|6.5"), Gui.rows(EVENT_ROWS));
    }

    @Test
    void newThenSaveNewInsertsIntoTheChosenTable() throws Exception {
        // Index 1 of jp1 picks spell_scripts as the table for the new row.
        Gui.edt(() -> editor.jp1.setSelectedIndex(1));
        Gui.click(Gui.button(editor, "New Condition"));
        Gui.edt(() -> {
            editor.tf4.setText("2");
            editor.jp2.setSelectedIndex(15);
            editor.tf7.setText("133");
            editor.xField.setText("1.5");
            editor.yField.setText("-2");
        });
        Gui.click(editor.btnCreate);
        // The typed -2 is stored and read back as -2.0, and the command is the combo index 15.
        assertEquals(List.of("990400|2|15|133|0|0|1.5|-2.0|0.0|0.0"), Gui.rows(EVENT_ROWS.replace("event_scripts", "spell_scripts")));
        // The event_scripts rows are left alone.
        assertEquals(2, Gui.rows(EVENT_ROWS).size());
    }

    @Test
    void deleteRemovesOnlyTheClickedRow() throws Exception {
        Gui.clickRow(editor.table1, 1);
        Gui.click(editor.BTDel);
        Gui.answer("Yes");
        assertEquals(List.of("990400|0|0|10|0|0|1.5|2.5|3.5|4.5"), Gui.rows(EVENT_ROWS));
        // The table drops the deleted row too.
        assertEquals(1, Gui.read(editor.table1::getRowCount));
    }

    @Test
    void generateSqlShowsTheDeleteAndOneInsertARow() {
        Gui.click(Gui.button(editor, "Generate SQL"));
        String insert = "INSERT INTO `event_scripts` (`id`,`delay`,`command`,`datalong`,`datalong2`,`dataint`,`x`,`y`,`z`,`o`) VALUES ";
        String sql = Gui.read(editor.txtSql::getText);
        assertTrue(sql.startsWith("DELETE FROM `event_scripts` WHERE `id`=990400;\n"), sql);
        assertTrue(sql.contains(insert + "(990400,0,0,10,0,0,1.5,2.5,3.5,4.5);\n"), sql);
        assertTrue(sql.contains(insert + "(990400,5,15,20,1,0,0.0,0.0,0.0,0.0);\n"), sql);
        // There is one DELETE line and one INSERT line per row, so three lines for the two rows.
        assertEquals(3, sql.split("\n").length);
    }

    @Test
    void loadWithANonNumberShowsTheError() {
        Gui.edt(() -> editor.tf1.setText("abc"));
        Gui.click(Gui.button(editor, "Load"));
        // The message is that of the number parsing failure for "abc".
        assertEquals("For input string: \"abc\"", Gui.answer("OK"));
    }
}
