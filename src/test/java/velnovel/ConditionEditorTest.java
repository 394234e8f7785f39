/*
 * Tests ConditionEditor through the real GUI and a real database. Each test first replaces the
 * conditions rows of SourceEntry 990300 with three known rows: two in group 0 and one in group 1.
 * It then opens the editor from the main window's Tools menu and loads type 13, entry 990300,
 * group 0. The tests compare the editor's table or the database rows against fixed lists, and all
 * windows are disposed after each test.
 */
package velnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConditionEditorTest {

    /**
     * Reads the test rows back ordered by group and then comment; in group 0, "first" sorts before
     * "it's second", which sorts before "made here".
     */
    private static final String ROWS = "SELECT SourceGroup,ConditionTypeOrReference,ConditionValue1,ConditionValue2,Comment FROM conditions "
            + "WHERE SourceTypeOrReferenceId=13 AND SourceEntry=990300 ORDER BY SourceGroup,Comment";
    private ConditionEditor editor;

    @BeforeEach
    void load() throws Exception {
        // Deletes first so that rows left by an earlier run do not change the expected lists.
        Gui.sql("DELETE FROM conditions WHERE SourceEntry=990300",
                "INSERT INTO conditions (SourceTypeOrReferenceId,SourceGroup,SourceEntry,ConditionTypeOrReference,ConditionValue1,ConditionValue2,Comment) VALUES "
                        + "(13,0,990300,18,1,5,'first'),(13,0,990300,1,1000,0,'it''s second'),(13,1,990300,1,7,0,'other group')");
        Gui.menu(Gui.mainWindow("0"), "Condition Editor");
        editor = Gui.window(ConditionEditor.class);
        Gui.edt(() -> {
            editor.typeField.setText("13");
            editor.entryField.setText("990300");
            editor.groupField.setText("0");
        });
        Gui.click(Gui.button(editor, "Load"));
    }

    @AfterEach
    void close() {
        Gui.disposeAll();
    }

    private List<String> table() {
        // Reads columns 0, 2 and 6 of the condition table; the expected strings such as
        // "18|1|first" join them with "|".
        return Gui.cells(editor.conditionTable, 0, 2, 6);
    }

    private void click(String comment) {
        Gui.clickRow(editor.conditionTable, Gui.rowOf(editor.conditionTable, 6, comment));
    }

    @Test
    void loadListsTheRowsOfATypeEntryAndGroup() {
        // Only the two group-0 rows appear; the group-1 row is left out by the group filter.
        assertEquals(List.of("18|1|first", "1|1000|it's second"), table());
    }

    @Test
    void typingADigitListsTheRowsOfTheTextWithIt() {
        JTextField field = editor.entryField;
        Gui.edt(() -> {
            field.setText("99030");
            long when = System.currentTimeMillis();
            // Presses, types and releases '0' after "99030", so the field ends as "990300" and the
            // table must list that entry's rows again.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, when, 0, KeyEvent.VK_0, '0'));
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, when, 0, KeyEvent.VK_UNDEFINED, '0'));
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, when, 0, KeyEvent.VK_0, '0'));
        });
        assertEquals("990300", Gui.read(field::getText));
        assertEquals(List.of("18|1|first", "1|1000|it's second"), table());
    }

    @Test
    void loadClosesItsStatement() throws Exception {
        Connection real = Gui.db();
        List<Statement> statements = new ArrayList<>();
        // Wraps the real connection and records every Statement any of its methods returns;
        // rethrowing the cause passes the real SQL exception to the editor.
        Connection tracked = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class },
                (proxy, method, args) -> {
                    try {
                        Object result = method.invoke(real, args);
                        if (result instanceof Statement) {
                            statements.add((Statement) result);
                        }
                        return result;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        Gui.edt(() -> editor.connection = tracked);
        Gui.click(Gui.button(editor, "Load"));
        // Load must create exactly one statement, and that statement must be closed afterwards.
        assertEquals(1, statements.size());
        assertTrue(statements.get(0).isClosed());
    }

    @Test
    void newThenSaveInsertsWithItsComment() throws Exception {
        Gui.click(Gui.button(editor, "New Condition"));
        Gui.edt(() -> {
            editor.descriptionField.setText("made here");
            editor.conditionVal1Field.setText("77");
        });
        Gui.click(editor.saveButton);
        // The new row is in group 0 with type 0, value1 77 and the typed comment, and the other
        // three rows stay unchanged.
        assertEquals(List.of("0|18|1|5|first", "0|1|1000|0|it's second", "0|0|77|0|made here", "1|1|7|0|other group"), Gui.rows(ROWS));
    }

    @Test
    void editThenSaveUpdatesTheRow() throws Exception {
        click("it's second");
        Gui.click(editor.editButton);
        // Edit must copy the selected row's comment, value1 and type into the form; a type of 1
        // shows as combo index 1.
        assertEquals(List.of("it's second", "1000", "1"), Gui.read(() -> List.of(editor.descriptionField.getText(),
                editor.conditionVal1Field.getText(), String.valueOf(editor.conditionTypeCombo.getSelectedIndex()))));
        Gui.edt(() -> editor.conditionVal2Field.setText("3"));
        Gui.click(editor.saveButton);
        // The row count stays at three, so Save changes the row in place instead of adding a new
        // one.
        assertEquals(List.of("0|18|1|5|first", "0|1|1000|3|it's second", "1|1|7|0|other group"), Gui.rows(ROWS));
    }

    @Test
    void deleteRemovesTheSelectedRow() throws Exception {
        click("first");
        Gui.click(editor.deleteButton);
        Gui.answer("Yes");
        assertEquals(List.of("0|1|1000|0|it's second", "1|1|7|0|other group"), Gui.rows(ROWS));
    }

    @Test
    void generateSqlEscapesAQuoteInAComment() {
        Gui.click(Gui.button(editor, "Generate SQL"));
        String sql = Gui.read(editor.sqlTextArea::getText);
        assertTrue(sql.startsWith("DELETE FROM `conditions` WHERE `SourceTypeOrReferenceID`=13 AND `SourceEntry`=990300 AND `SourceGroup`=0;\n"), sql);
        // The apostrophe in the comment must be doubled inside the single-quoted SQL literal.
        assertTrue(sql.contains("VALUES (13,0,990300,1,0,1000,0,0,0,'it''s second');"), sql);
    }

    @Test
    void valuePickersWriteTheChosenValue() throws Exception {
        Gui.click(Gui.button(editor, "New Condition"));
        Gui.edt(() -> editor.conditionTypeCombo.setSelectedIndex(5));
        Gui.click(Gui.<JButton>get(editor, "pickValue2Button"));
        Gui.answer("OK", "6-REVERED");
        // The picker writes only the leading number of the chosen entry into the field.
        assertEquals("6", Gui.read(editor.conditionVal2Field::getText));
        Gui.edt(() -> editor.conditionTypeCombo.setSelectedIndex(10));
        Gui.click(Gui.<JButton>get(editor, "pickValue1Button"));
        Gui.answer("OK", "2-DRUNK");
        assertEquals("2", Gui.read(editor.conditionVal1Field::getText));
    }
}
