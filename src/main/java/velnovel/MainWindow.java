/*
 * Edits the smart_scripts rows of one entryorguid and source_type. loadScripts fills a four-column
 * table, Edit Script copies one full row into the 26-field form, Save replaces that row with a
 * DELETE then an INSERT, and Generate SQL builds the same pair as text. The connection passed to
 * the constructor is shared with every dialog and editor opened from the menus. The combo's
 * selected index is used directly as source_type. Most actions first parse queryField, and text
 * that is not a number ends in the error dialog.
 */
package velnovel;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Main window: edits the smart_scripts rows of one entry or guid and source type, and opens the
 * other editors. The connection is given by LoginFrame and is used by every query and window.
 */
public final class MainWindow extends JFrame {

    /**
     * The smart_scripts columns of the form, in table order after entryorguid and source_type.
     * Columns 0 to 20 are integers, 21 to 24 floats and 25 the comment.
     */
    private static final String[] COLUMNS = { "id", "link", "event_type", "event_phase_mask", "event_chance", "event_flags",
            "event_param1", "event_param2", "event_param3", "event_param4", "action_type", "action_param1",
            "action_param2", "action_param3", "action_param4", "action_param5", "action_param6", "target_type",
            "target_param1", "target_param2", "target_param3", "target_x", "target_y", "target_z", "target_o",
            "comment" };
    /**
     * Index in COLUMNS where the float columns start: readForm parses indexes 0 to 20 as Integer
     * and 21 to 24 as Float.
     */
    private static final int FIRST_FLOAT = 21;
    /**
     * Index of comment, the last column; it sets the wider field, readForm's text case and the
     * quoted tail in generateSqlPerformed.
     */
    private static final int COMMENT = 25;

    /**
     * Read by ScriptLinkDialog and written by PhaseMaskOkListener and ScriptLinkOkListener.
     */
    static JTable scriptTable;
    /**
     * Static aliases of fields[3], fields[5] and fields[1], set in the constructor, so they stay
     * null until a MainWindow is built and point at the newest window's fields.
     */
    static JTextField phaseMaskField;
    static JTextField eventFlagsField;
    static JTextField linkField;

    /**
     * Gets the columns ID, Event, Action and Comment in the constructor; column 0 holds the id
     * that selectedId and newScriptPerformed read.
     */
    private DefaultTableModel tableModel = new NonEditableTableModel(this);
    Connection connection;
    /**
     * Holds the entryorguid as text; each query parses it again with Integer.parseInt.
     */
    JTextField queryField = new JTextField("0");
    JComboBox<String> sourceTypeCombo = new JComboBox<>();
    /**
     * One field per COLUMNS entry in the same order, so fields[i] holds column COLUMNS[i].
     */
    JTextField[] fields = new JTextField[COLUMNS.length];
    JButton loadButton = new JButton("Load");
    JButton saveButton = new JButton("Save");

    public MainWindow(Connection c, String hostname, String port, String worldDatabase, String username) {
        connection = c;

        // Closing this window ends the whole program, including any editors opened from it.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setResizable(false);
        setTitle(username + "@" + hostname + ":" + port + "/" + worldDatabase);
        getContentPane().setLayout(new AbsoluteLayout());

        getContentPane().add(new JLabel("Entry or Guid"), new AbsoluteConstraints(10, 10, 95, 20));
        queryField.addFocusListener(new MainFocusListener(this));
        getContentPane().add(queryField, new AbsoluteConstraints(105, 10, 85, -1));

        // The index is the source_type: 0 creature, 1 gameobject, 2 areatrigger.
        sourceTypeCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Creature", "GameObject", "AreaTrigger" }));
        getContentPane().add(sourceTypeCombo, new AbsoluteConstraints(200, 10, 120, -1));

        loadButton.addActionListener(new MainActionListener000(this));
        getContentPane().add(loadButton, new AbsoluteConstraints(330, 10, 90, 22));

        scriptTable = new JTable(tableModel);
        tableModel.addColumn("ID");
        tableModel.addColumn("Event");
        tableModel.addColumn("Action");
        tableModel.addColumn("Comment");
        // Caps the three numeric columns at 50 pixels so the comment column gets the rest of the
        // 410-pixel width.
        scriptTable.getColumnModel().getColumn(0).setMaxWidth(50);
        scriptTable.getColumnModel().getColumn(1).setMaxWidth(50);
        scriptTable.getColumnModel().getColumn(2).setMaxWidth(50);
        JScrollPane tableScroll = new JScrollPane(scriptTable);
        getContentPane().add(tableScroll, new AbsoluteConstraints(10, 40, 410, 440));

        // The script form: one labelled field a column, in two columns of thirteen.
        for (int i = 0; i < COLUMNS.length; i++) {
            // Indexes 0 to 12 go in the left column at x 430 and the rest at x 715; for example i
            // = 25 gives x 715 and y 40 + 12 * 30 = 400.
            int x = i < 13 ? 430 : 715;
            int y = 40 + (i % 13) * 30;
            fields[i] = new JTextField("0");
            getContentPane().add(new JLabel(COLUMNS[i]), new AbsoluteConstraints(x, y, 140, 20));
            // The comment field is 150 pixels wide, and every other field is 75.
            getContentPane().add(fields[i], new AbsoluteConstraints(x + 140, y, i == COMMENT ? 150 : 75, -1));
        }
        linkField = fields[1];
        phaseMaskField = fields[3];
        eventFlagsField = fields[5];

        JButton phaseMaskButton = new JButton(">>");
        phaseMaskButton.addActionListener(new PhaseMaskButtonListener(this));
        // y 130 lines up with row 3 (40 + 3 * 30), the event_phase_mask field; the event flags
        // button's y of 190 matches row 5 in the same way.
        getContentPane().add(phaseMaskButton, new AbsoluteConstraints(650, 130, 58, 20));

        JButton eventFlagsButton = new JButton(">>");
        eventFlagsButton.addActionListener(new EventFlagsButtonListener(this));
        getContentPane().add(eventFlagsButton, new AbsoluteConstraints(650, 190, 58, 20));

        saveButton.addActionListener(new MainActionListener100(this));
        getContentPane().add(saveButton, new AbsoluteConstraints(855, 440, 110, 30));

        JMenuBar menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu("File");
        fileMenu.add(new JMenuItem("Settings")).addActionListener(new MainActionListener300(this));
        fileMenu.add(new JMenuItem("Exit")).addActionListener(new MainActionListener4300(this));
        menuBar.add(fileMenu);
        JMenu scriptMenu = new JMenu("Script");
        scriptMenu.add(new JMenuItem("New Script")).addActionListener(new MainActionListener3400(this));
        scriptMenu.add(new JMenuItem("Edit Script")).addActionListener(new MainActionListener3500(this));
        scriptMenu.add(new JMenuItem("Delete Script")).addActionListener(new MainActionListener3600(this));
        scriptMenu.add(new JMenuItem("Link To Script")).addActionListener(new MainActionListener3700(this));
        scriptMenu.add(new JMenuItem("Generate SQL")).addActionListener(new MainActionListener3800(this));
        scriptMenu.add(new JMenuItem("Mass Export")).addActionListener(new MainActionListener3900(this));
        menuBar.add(scriptMenu);
        JMenu toolsMenu = new JMenu("Tools");
        toolsMenu.add(new JMenuItem("Condition Editor")).addActionListener(new MainActionListener4000(this));
        toolsMenu.add(new JMenuItem("Creature Text Editor")).addActionListener(new MainActionListener4100(this));
        toolsMenu.add(new JMenuItem("Script Editor")).addActionListener(new MainActionListener4200(this));
        menuBar.add(toolsMenu);
        setJMenuBar(menuBar);

        // pack must run first, because the centering below needs the final window size.
        pack();

        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the window; for example a 1920-pixel screen and a 1000-pixel window give x =
        // 460.
        setLocation((dim.width - getSize().width) / 2, (dim.height - getSize().height) / 2);
    }

    /**
     * Loads the rows of the query field's entry and the combo's source type into scriptTable.
     */
    final void loadScripts() {
        // Clears the table before querying, so a failed query leaves it empty rather than showing
        // the previous entry's rows.
        tableModel.setRowCount(0);
        try {
            PreparedStatement sql = connection.prepareStatement("SELECT id,event_type,action_type,comment FROM smart_scripts WHERE entryorguid=? AND source_type=? ORDER BY id");
            // A non-numeric entry throws NumberFormatException here; it is caught below and shown
            // through showError.
            sql.setInt(1, Integer.parseInt(queryField.getText()));
            sql.setInt(2, sourceTypeCombo.getSelectedIndex());
            ResultSet result = sql.executeQuery();
            while (result.next()) {
                // Rows arrive ordered by id, so newScriptPerformed and selectedId see the ids in
                // ascending order.
                tableModel.addRow(new Object[] { result.getInt("id"), result.getInt("event_type"), result.getInt("action_type"), result.getString("comment") });
            }
        } catch (Exception e) {
            showError(e);
        }
    }

    /**
     * The form's values in COLUMNS order; throws NumberFormatException for a field that is not a
     * number.
     */
    private Object[] readForm() {
        Object[] values = new Object[COLUMNS.length];
        for (int i = 0; i < COLUMNS.length; i++) {
            String text = fields[i].getText();
            // For example "1.5" at index 22 becomes Float 1.5 and "abc" at index 0 throws
            // NumberFormatException; the comment is kept as raw text.
            values[i] = i < FIRST_FLOAT ? Integer.valueOf(text) : i < COMMENT ? (Object) Float.valueOf(text) : text;
        }
        return values;
    }

    private void showError(Exception e) {
        JOptionPane.showMessageDialog(this, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * The id of the selected row, or -1 after showing "No item selected".
     */
    private int selectedId() {
        // getSelectedRow returns -1 when nothing is selected.
        if (scriptTable.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "No item selected", "", JOptionPane.ERROR_MESSAGE);
            return -1;
        }
        return Integer.parseInt(scriptTable.getValueAt(scriptTable.getSelectedRow(), 0).toString());
    }

    final void queryJTextFieldPerformed(FocusEvent e) {
        // Selects the whole entry on focus, so typing replaces it instead of appending to it.
        queryField.selectAll();
    }

    final void loadButtonPerformed(ActionEvent e) {
        loadScripts();
    }

    /**
     * Replaces the row (entry, source type, id) with the form, DELETE then INSERT, and reloads.
     */
    final void saveButtonPerformed(ActionEvent e) {
        try {
            int entry = Integer.parseInt(queryField.getText());
            // The form is parsed before any statement runs, so a bad field aborts the save before
            // the DELETE executes.
            Object[] values = readForm();
            PreparedStatement delete = connection.prepareStatement("DELETE FROM `smart_scripts` WHERE `entryorguid`=? AND `source_type`=? AND `id`=?");
            delete.setInt(1, entry);
            delete.setInt(2, sourceTypeCombo.getSelectedIndex());
            // The key is the form's id field, not the selected table row, so changing the id
            // writes a row under the new id.
            delete.setObject(3, values[0]);
            PreparedStatement insert = connection.prepareStatement("INSERT INTO `smart_scripts` (`entryorguid`,`source_type`,`"
                    + String.join("`,`", COLUMNS) + "`) VALUES (?,?" + ",?".repeat(COLUMNS.length) + ")");
            insert.setInt(1, entry);
            insert.setInt(2, sourceTypeCombo.getSelectedIndex());
            for (int i = 0; i < values.length; i++) {
                // Parameter i + 3, because parameters 1 and 2 are the entry and the source type.
                insert.setObject(i + 3, values[i]);
            }
            delete.execute();
            insert.execute();
            loadScripts();
        } catch (Exception ex) {
            showError(ex);
        }
    }

    static void phaseMaskButtonPerformed(MainWindow window, ActionEvent e) {
        new PhaseMaskDialog(0).setVisible(true);
    }

    static void eventFlagsButtonPerformed(MainWindow window, ActionEvent e) {
        new PhaseMaskDialog(1).setVisible(true);
    }

    final void settingsPerformed(ActionEvent e) {
        new SettingsFrame().setVisible(true);
    }

    /**
     * Clears the form for a new script whose id follows the highest one in the table.
     */
    final void newScriptPerformed(ActionEvent e) {
        // The next id is the highest id plus one; for example ids 0, 1 and 4 give 5, and an empty
        // table gives 0.
        int nextId = 0;
        for (int i = 0; i < scriptTable.getRowCount(); i++) {
            nextId = Math.max(nextId, Integer.parseInt(scriptTable.getValueAt(i, 0).toString()) + 1);
        }
        for (JTextField field : fields) {
            field.setText("0");
        }
        fields[0].setText(String.valueOf(nextId));
        // Index 4 is event_chance, which starts at 100; every other numeric field starts at "0".
        fields[4].setText("100");
        fields[COMMENT].setText("");
    }

    /**
     * Reads the selected row in full from the database into the form.
     */
    final void editScriptPerformed(ActionEvent e) {
        int id = selectedId();
        // A negative id means nothing is selected and the message has already been shown.
        if (id < 0) {
            return;
        }
        try {
            PreparedStatement sql = connection.prepareStatement("SELECT * FROM smart_scripts WHERE entryorguid=? AND source_type=? AND id=?");
            sql.setInt(1, Integer.parseInt(queryField.getText()));
            sql.setInt(2, sourceTypeCombo.getSelectedIndex());
            sql.setInt(3, id);
            ResultSet result = sql.executeQuery();
            // When no row matches, the form keeps its current values.
            if (result.next()) {
                for (int i = 0; i < COLUMNS.length; i++) {
                    // getString fills each field with the database's text, including the float
                    // columns, so readForm can parse them back on Save.
                    fields[i].setText(result.getString(COLUMNS[i]));
                }
            }
        } catch (Exception ex) {
            showError(ex);
        }
    }

    final void deleteScriptPerformed(ActionEvent e) {
        int id = selectedId();
        if (id < 0) {
            return;
        }
        // Column 3 is the comment; String.valueOf turns a null value into "null".
        String comment = String.valueOf(scriptTable.getValueAt(scriptTable.getSelectedRow(), 3));
        if (JOptionPane.showConfirmDialog(this, "DELETE Script:\n\n\" " + comment + " \"\n", "Are you sure?",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            try {
                PreparedStatement sql = connection.prepareStatement("DELETE FROM `smart_scripts` WHERE `entryorguid`=? AND `source_type`=? AND `id`=? LIMIT 1");
                sql.setInt(1, Integer.parseInt(queryField.getText()));
                sql.setInt(2, sourceTypeCombo.getSelectedIndex());
                sql.setInt(3, id);
                sql.execute();
                loadScripts();
            } catch (Exception ex) {
                showError(ex);
            }
        }
    }

    final void linkScriptPerformed(ActionEvent e) {
        new ScriptLinkDialog().setVisible(true);
    }

    /**
     * Shows the DELETE and INSERT text of the form's row.
     */
    final void generateSqlPerformed(ActionEvent e) {
        try {
            // Parsing and reprinting rejects non-numeric text and normalises it, so "007" becomes
            // "7" in the SQL.
            String entry = String.valueOf(Integer.parseInt(queryField.getText()));
            Object[] values = readForm();
            String delete = "DELETE FROM `smart_scripts` WHERE `entryorguid`=" + entry + " AND `source_type`="
                    + sourceTypeCombo.getSelectedIndex() + " AND `id`=" + values[0] + ";";
            StringBuilder insert = new StringBuilder("INSERT INTO `smart_scripts` (`entryorguid`,`source_type`,`")
                    .append(String.join("`,`", COLUMNS)).append("`) VALUES (").append(entry).append(",")
                    .append(sourceTypeCombo.getSelectedIndex());
            // Indexes 0 to 24 are appended by toString, so floats appear as values such as 0.0.
            for (int i = 0; i < COMMENT; i++) {
                insert.append(",").append(values[i]);
            }
            // The comment stays inside its double-quoted literal, as in SaiExportFrame.
            insert.append(",\"").append(values[COMMENT].toString().replace("\\", "\\\\").replace("\"", "\\\"")).append("\");");
            // The source type's display name, such as "Creature", is passed along with the two
            // statements.
            new SqlExportFrame(delete, insert.toString(), sourceTypeCombo.getSelectedItem().toString()).setVisible(true);
        } catch (Exception ex) {
            showError(ex);
        }
    }

    final void massExportPerformed(ActionEvent e) {
        try {
            int entry = Integer.parseInt(queryField.getText());
            // showInputDialog returns null on Cancel, and in that case no export window opens.
            String comment = JOptionPane.showInputDialog(this, "Comment for the export:", "Mass Export", JOptionPane.QUESTION_MESSAGE);
            if (comment != null) {
                new SaiExportFrame(entry, sourceTypeCombo.getSelectedIndex(), connection, comment).setVisible(true);
            }
        } catch (Exception ex) {
            showError(ex);
        }
    }

    final void conditionEditorPerformed(ActionEvent e) {
        new ConditionEditor(connection).setVisible(true);
    }

    final void creatureTextEditorPerformed(ActionEvent e) {
        try {
            // The entry is parsed before the editor is built, so a non-numeric entry shows the
            // error instead of opening it.
            new CreatureTextEditor(connection, Integer.parseInt(queryField.getText())).setVisible(true);
        } catch (Exception ex) {
            showError(ex);
        }
    }

    final void scriptEditorPerformed(ActionEvent e) {
        new ScriptEditor(connection).setVisible(true);
    }

    final void exitPerformed(ActionEvent e) {
        System.exit(0);
    }
}
