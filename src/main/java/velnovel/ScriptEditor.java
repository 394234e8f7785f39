/*
 * Shows and edits the rows of one script table, chosen through the source-type combo, for one ID
 * typed on the Browse tab. loadScripts reads the rows with that ID into the table model. A click
 * on a row copies its values into the shared row array, which Delete matches on through
 * bindClickedRow, Edit copies into the Script tab's fields, and an edit-mode save uses to find the
 * row it updates. The Script tab stays locked until New or Edit opens it, and
 * btnCreateActionPerformed then inserts or updates, depending on the editing flag. Generate SQL
 * rebuilds the ID's rows as DELETE and INSERT text on the SQL tab, and Save to File writes that
 * text to disk.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Editor window for the script tables. The table model's columns are added in the constructor and
 * must stay in the same order as the values that loadScripts puts in each row.
 */
public final class ScriptEditor extends JFrame {

    /**
     * The Browse table's model. loadScripts clears and refills its rows, and its nine columns are
     * added once, near the end of the constructor.
     */
    private DefaultTableModel tm = new NonEditableTableModel(this);
    /**
     * Set near the end of the constructor and used by every query here. Nothing in this class
     * closes it, so the caller keeps ownership of the connection.
     */
    Connection con;
    /**
     * Set to false by New and to true by Edit. btnCreateActionPerformed reads it to choose UPDATE
     * over INSERT, and to require a clicked row first.
     */
    Boolean editing = false;
    /**
     * The columns of every script table, in table order.
     */
    private static final String[] SCRIPT_COLUMNS = { "id", "delay", "command", "datalong", "datalong2", "dataint", "x", "y", "z", "o" };
    /**
     * Matches the clicked row on its id and integer columns, as FLOAT columns do not compare
     * exactly. bindClickedRow sets its six parameters.
     */
    private static final String ROW_MATCH = " WHERE `id`=? AND `delay`=? AND `command`=? AND `datalong`=? AND `datalong2`=? AND `dataint`=? LIMIT 1";
    /**
     * Holds the selected row between a table click and the Delete, Edit or Create actions: slots
     * 0 to 2 hold the ID text, the combo index and the table, slots 3 to 11 the row's columns 0
     * to 8. A slot holding "0" is treated as an unset slot by the checks in those actions.
     */
    Object[] row = new Object[12];
    /**
     * Name of the table that every query uses. updateTableName sets it from jp1's index, and it is
     * spliced into the SQL text between backticks rather than bound as a parameter.
     */
    String table = "event_scripts";
    private JButton BT2;
    private JButton BT3;
    JButton BTDel;
    JButton BTEdit;
    private JButton BTInt;
    private JButton BTLong;
    private JButton BTLong2;
    private JButton BTSql;
    private JButton btLoadData;
    private JButton btNew;
    JButton btnCreate;
    private JButton btnSave;
    private JLabel eventlabel1;
    private JLabel eventlabel10;
    private JLabel eventlabel2;
    private JLabel eventlabel3;
    private JLabel eventlabel4;
    private JLabel eventlabel5;
    private JLabel eventlabel6;
    private JLabel eventlabel7;
    private JLabel eventlabel8;
    private JLabel eventlabel9;
    private JPanel inPanel;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JLabel jl1;
    private JLabel jl2;
    private JLabel jl3;
    /**
     * Source-type choice on the Browse tab. Its index picks the table in updateTableName and is
     * copied into row slot 1 on a click.
     */
    JComboBox jp1;
    /**
     * Command choice on the Script tab. Its index is saved as the command column, and Edit selects
     * it again from a stored command.
     */
    JComboBox jp2;
    private JPanel jp3;
    /**
     * Tabs by index: 0 Browse, 1 Script, 2 SQL. The code switches to and locks tabs by these
     * numbers.
     */
    JTabbedPane jtp;
    private JPanel pnlBrowse;
    private JPanel pnlEdit;
    JTable table1;
    JTextField tf1;
    /**
     * Read-only ID on the Script tab. New fills it from tf1 and Edit fills it from row slot 0, and
     * it is saved as the id column.
     */
    JTextField tf2;
    JTextField tf3;
    JTextField tf4;
    JTextField yField;
    JTextField tf6;
    JTextField tf7;
    JTextField tf8;
    JTextField tf9;
    private JLabel noScriptsLabel;
    /**
     * Holds the output of Generate SQL. Save to File writes whatever it holds at that moment, hand
     * edits included.
     */
    JTextArea txtSql;
    JTextField xField;
    JTextField zField;
    JTextField oField;


    /**
     * Builds the three tabs and gives each control a listener object that holds this window. It
     * then adds the model's columns, sets the table name and fills the row array.
     */
    public ScriptEditor(Connection con) {
        jtp = new JTabbedPane();
        pnlBrowse = new JPanel();
        noScriptsLabel = new JLabel();
        jScrollPane2 = new JScrollPane();
        table1 = new JTable();
        btNew = new JButton();
        BTSql = new JButton();
        BTDel = new JButton();
        jp1 = new JComboBox();
        tf1 = new JTextField();
        btLoadData = new JButton();
        eventlabel6 = new JLabel();
        BTEdit = new JButton();
        pnlEdit = new JPanel();
        inPanel = new JPanel();
        jl2 = new JLabel();
        btnCreate = new JButton();
        eventlabel2 = new JLabel();
        eventlabel3 = new JLabel();
        eventlabel4 = new JLabel();
        tf3 = new JTextField();
        tf4 = new JTextField();
        tf2 = new JTextField();
        eventlabel1 = new JLabel();
        BT2 = new JButton();
        BT3 = new JButton();
        tf7 = new JTextField();
        eventlabel7 = new JLabel();
        BTInt = new JButton();
        jSeparator1 = new JSeparator();
        eventlabel9 = new JLabel();
        tf8 = new JTextField();
        eventlabel10 = new JLabel();
        tf6 = new JTextField();
        jl3 = new JLabel();
        xField = new JTextField();
        yField = new JTextField();
        eventlabel5 = new JLabel();
        zField = new JTextField();
        jl1 = new JLabel();
        oField = new JTextField();
        eventlabel8 = new JLabel();
        tf9 = new JTextField();
        jp2 = new JComboBox();
        BTLong = new JButton();
        BTLong2 = new JButton();
        jp3 = new JPanel();
        jScrollPane1 = new JScrollPane();
        txtSql = new JTextArea();
        btnSave = new JButton();

        // Closing disposes this frame instead of exiting the program.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        pnlBrowse.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Style 1 is Font.BOLD.
        noScriptsLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
        noScriptsLabel.setHorizontalAlignment(SwingConstants.CENTER);
        noScriptsLabel.setText("No Scripts Found.");
        pnlBrowse.add(noScriptsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 730, 30));

        jScrollPane2.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

        // With sorting on, getSelectedRow and JTable.getValueAt both use view order, so
        // table1MouseClicked reads the row that was clicked even after a sort.
        table1.setAutoCreateRowSorter(true);
        table1.setModel(tm);
        table1.setAutoscrolls(false);
        table1.addMouseListener(new TableMouseAdapter(this));

        jScrollPane2.setViewportView(table1);

        pnlBrowse.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 750, 280));

        btNew.setText("New Condition");
        btNew.addActionListener(new AddButtonListener(this));
        pnlBrowse.add(btNew, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 50, 140, 30));

        BTSql.setText("Generate SQL");
        BTSql.addActionListener(new GenerateButtonListener(this));
        pnlBrowse.add(BTSql, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 10, 140, 30));

        // Delete and Edit start disabled, and the first click on a row enables them.
        BTDel.setBackground(new java.awt.Color(255, 204, 204));
        BTDel.setForeground(new java.awt.Color(204, 0, 0));
        BTDel.setText("Delete");
        BTDel.setEnabled(false);
        BTDel.addActionListener(new DeleteButtonListener2(this));
        pnlBrowse.add(BTDel, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 10, 70, 30));

        jp1.setForeground(new java.awt.Color(51, 51, 51));
        // The order of these entries is the index order that updateTableName maps to table names.
        jp1.setModel(new DefaultComboBoxModel(new String[] { "EVENT_SCRIPT", "SPELL_SCRIPT", "GAMEOBJECT_SCRIPT", "WAYPOINT_SCRIPT", "QUEST_START_SCRIPT", "QUEST_END_SCRIPT", "CREATURE_SCRIPT" }));
        jp1.addActionListener(new SourceTypeComboListener(this));
        pnlBrowse.add(jp1, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 40, 140, 20));

        tf1.setFont(new java.awt.Font("Tahoma", 1, 12));
        tf1.setForeground(new java.awt.Color(255, 0, 0));
        // Starts at "0", so a Load before any typing queries id 0.
        tf1.setText("0");
        tf1.addActionListener(new IdFieldActionListener(this));
        tf1.addPropertyChangeListener(new IdFieldPropertyListener(this));
        tf1.addKeyListener(new IdFieldKeyAdapter(this));
        pnlBrowse.add(tf1, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, 80, -1));

        btLoadData.setText("Load");
        btLoadData.setOpaque(false);
        btLoadData.addActionListener(new LoadButtonListener(this));
        pnlBrowse.add(btLoadData, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 40, 100, 20));

        eventlabel6.setFont(new java.awt.Font("Tahoma", 1, 11));
        eventlabel6.setForeground(new java.awt.Color(51, 102, 255));
        eventlabel6.setText("ID");
        pnlBrowse.add(eventlabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 20, 100, 20));

        BTEdit.setBackground(new java.awt.Color(204, 255, 204));
        BTEdit.setForeground(new java.awt.Color(0, 153, 0));
        BTEdit.setText("Edit");
        BTEdit.setEnabled(false);
        BTEdit.addActionListener(new EditButtonListener(this));
        pnlBrowse.add(BTEdit, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 50, 70, 30));

        jtp.addTab("   Browse   ", pnlBrowse);

        pnlEdit.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        inPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        pnlEdit.add(inPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        jl3.setText("Command");
        pnlEdit.add(jl3, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 140, 160, 20));

        btnCreate.setText("Create");
        btnCreate.addActionListener(new CreateButtonListener(this));
        pnlEdit.add(btnCreate, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 320, 120, 30));

        eventlabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        eventlabel2.setForeground(new java.awt.Color(51, 102, 255));
        eventlabel2.setText("Entry ID");
        pnlEdit.add(eventlabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 30, 80, 20));

        jl2.setText("Effect Index");
        pnlEdit.add(jl2, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 80, 160, 20));

        jl1.setText("Delay");
        pnlEdit.add(jl1, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 110, 160, 20));

        pnlEdit.add(tf3, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 80, 110, -1));

        pnlEdit.add(tf4, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 110, 110, -1));

        // Not editable, because the ID here always comes from tf1 or from the clicked row.
        tf2.setBackground(new java.awt.Color(204, 204, 204));
        tf2.setEditable(false);
        tf2.setFont(new java.awt.Font("Tahoma", 0, 12));
        tf2.setForeground(new java.awt.Color(51, 51, 51));
        tf2.setText("0");
        tf2.addActionListener(new EntryIdActionListener(this));
        tf2.addPropertyChangeListener(new EntryIdPropertyListener(this));
        tf2.addKeyListener(new EntryIdKeyAdapter(this));
        pnlEdit.add(tf2, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 30, 80, -1));

        eventlabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        eventlabel1.setText("Type");
        pnlEdit.add(eventlabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 30, 60, 20));

        BT2.setText(">>");
        BT2.addActionListener(new Condition1ButtonListener(this));
        pnlEdit.add(BT2, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 80, 30, 20));

        BT3.setText(">>");
        BT3.addActionListener(new Condition2ButtonListener(this));
        pnlEdit.add(BT3, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 110, 30, 20));

        tf7.setText("0");
        pnlEdit.add(tf7, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 180, 110, -1));

        eventlabel7.setText("Data Long");
        pnlEdit.add(eventlabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 180, 120, 20));

        BTInt.setText(">>");
        BTInt.addActionListener(new DataIntButtonListener(this));
        pnlEdit.add(BTInt, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 240, 30, 20));

        pnlEdit.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 60, 480, 10));

        eventlabel9.setText("Data Long 2");
        pnlEdit.add(eventlabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 210, 120, 20));

        tf8.setText("0");
        pnlEdit.add(tf8, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 210, 110, -1));

        eventlabel10.setText("X:");
        pnlEdit.add(eventlabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 270, 30, 20));

        tf6.setText("0");
        pnlEdit.add(tf6, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 240, 110, -1));

        eventlabel3.setText("Data Int");
        pnlEdit.add(eventlabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 240, 120, 20));

        xField.setText("0");
        pnlEdit.add(xField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 270, 60, -1));

        yField.setText("0");
        pnlEdit.add(yField, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 270, 60, -1));

        eventlabel5.setText("Y:");
        pnlEdit.add(eventlabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 270, 20, 20));

        zField.setText("0");
        pnlEdit.add(zField, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 270, 60, -1));

        eventlabel4.setText("Z:");
        pnlEdit.add(eventlabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 270, 20, 20));

        oField.setText("0");
        pnlEdit.add(oField, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 270, 60, -1));

        eventlabel8.setText("O:");
        pnlEdit.add(eventlabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 270, 20, 20));

        // 28 entries, indexes 0 to 27. The chosen index itself is stored as command, so reordering
        // this list changes how stored rows are read and shown.
        jp2.setModel(new DefaultComboBoxModel(new String[] { "TALK", "EMOTE", "FIELD_SET", "MOVE_TO", "FLAG_SET", "FLAG_REMOVE", "TELEPORT_TO", "QUEST_EXPLORED", "KILL_CREDIT", "RESPAWN_GAMEOBJECT", "TEMP_SUMMMON_CREATURE", "OPEN_DOOR", "CLOSE_DOOR", "ACTIVATE_OBJECT", "REMOVE_AURA", "CAST_SPELL", "PLAY_SOUND", "CREATE_ITEM", "DESPAWN_SELF", "<NULL>", "LOAD_PATH", "CALLSCRIPT_TO_UNIT", "KILL", "ORIENTATION", "EQUIP", "MODEL", "CLOSE_GOSSIP", "PLAY_MOVIE" }));
        pnlEdit.add(jp2, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 140, 150, -1));

        BTLong.setText(">>");
        BTLong.addActionListener(new DataLongButtonListener(this));
        pnlEdit.add(BTLong, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 180, 30, 20));

        BTLong2.setText(">>");
        BTLong2.addActionListener(new DataLong2ButtonListener(this));
        pnlEdit.add(BTLong2, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 210, 30, 20));

        // Shows the name of jp1's selected item. New and Edit set it, and it is never typed.
        tf9.setBackground(new java.awt.Color(204, 204, 204));
        tf9.setEditable(false);
        tf9.setText("EVENT_NAME");
        pnlEdit.add(tf9, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 30, 120, -1));

        jtp.addTab("  Script  ", pnlEdit);

        txtSql.setColumns(20);
        txtSql.setRows(5);
        jScrollPane1.setViewportView(txtSql);

        btnSave.setText("Save to File");
        btnSave.addActionListener(new SaveToFileButtonListener(this));

        // The text area stretches horizontally from 755 pixels and keeps a fixed height of 326.
        // The save button keeps its preferred size and is aligned to the trailing edge below it.
        GroupLayout jp3Layout = new GroupLayout(jp3);
        jp3.setLayout(jp3Layout);
        jp3Layout.setHorizontalGroup(
            jp3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jp3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jp3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 755, Short.MAX_VALUE)
                    .addComponent(btnSave, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jp3Layout.setVerticalGroup(
            jp3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jp3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 326, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnSave, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                .addContainerGap())
        );

        jtp.addTab("  SQL  ", jp3);

        getContentPane().add(jtp, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 780, 410));

        // pack sizes the frame from the absolute constraints while the label is still visible.
        // Only a load that finds no rows shows the label again.
        pack();
        noScriptsLabel.setVisible(false);

        this.con = con;
        setTitle("EventAI Editor");

        // Nine columns, in the same order as the values added in loadScripts: delay, command,
        // datalong, datalong2, dataInt, x, y, z, o.
        tm.addColumn("delay");
        tm.addColumn("comm");
        tm.addColumn("dataLong");
        tm.addColumn("dataLong2");
        tm.addColumn("dataInt");
        tm.addColumn("X");
        tm.addColumn("Y");
        tm.addColumn("Z");
        tm.addColumn("O");

        // The Script tab stays locked until New or Edit fills it.
        jtp.setEnabledAt(1, false);

        // jp1 starts at index 0, so table begins as event_scripts.
        updateTableName();

        // Every slot starts as "0" so that the toString calls in the slot checks never meet null.
        for (int i = 0; i < row.length; i++) {
            row[i] = "0";
        }
    }

    /**
     * Replaces the table's rows with the rows of table whose id equals the parsed tf1 text, and
     * shows the empty label when no row matches.
     */
    final void loadScripts() {
        // Removes from the last row down, so lower indexes stay valid while rows are removed.
        for (int i = table1.getRowCount() - 1; i >= 0; i--) {
            tm.removeRow(i);
        }
        BTDel.setEnabled(false);

        // Every load locks the Script tab again, including the load that follows a save.
        jtp.setEnabledAt(1, false);
        // Only the id is bound as a parameter. The table name is one of the fixed names that
        // updateTableName sets.
        String query = "SELECT * FROM `" + table + "` WHERE `id`=?";
        // The statement, and with it its result, is closed when the try ends.
        try (PreparedStatement preparedStmt = con.prepareStatement(query)) {

            // Set the variables
            preparedStmt.setInt(1, Integer.parseInt(tf1.getText()));

            ResultSet result = preparedStmt.executeQuery();

            int rowcount = 0;
            while (result.next()) {
                rowcount++;

                // Read the script columns
                String delay = result.getString("delay");
                String command = result.getString("command");
                String dataLong = result.getString("datalong");
                String dataLong2 = result.getString("datalong2");
                // JDBC column labels are case-insensitive, so dataInt reads the dataint column.
                String dataInt = result.getString("dataInt");
                String x = result.getString("x");
                String y = result.getString("y");
                String z = result.getString("z");
                String o = result.getString("o");

                // The order must match the nine columns added in the constructor. id is left out
                // because every row shares tf1's id.
                tm.addRow(new Object[]{delay, command, dataLong, dataLong2, dataInt, x, y, z, o});
            }
            if (rowcount == 0) {
                noScriptsLabel.setVisible(true);
            } else {
                noScriptsLabel.setVisible(false);
            }
        } catch (Exception r) {
            JOptionPane.showMessageDialog(this, r.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
        }

        // Runs after success or error alike.
        btNew.setEnabled(true);
        BTSql.setEnabled(true);
    }

    /**
     * Maps jp1's index to a table name. Indexes 4 and 5 also use event_scripts. Index 6, and any
     * other index, falls to default and keeps whatever name table already held.
     */
    final void updateTableName() {
        switch (jp1.getSelectedIndex()) {
            case 0:
                table = "event_scripts";
                break;
            case 1:
                table = "spell_scripts";
                break;
            case 2:
                table = "gameobject_scripts";
                break;
            case 3:
                table = "waypoint_scripts";
                break;
            case 4:
                table = "event_scripts";
                break;
            case 5:
                table = "event_scripts";
                break;
            default:
                break;
        }
    }

    /**
     * Relabels the Script tab for jp2's index: jl2 sits beside tf3, jl1 beside tf4, jl3 beside the
     * command list, and BT2 and BT3 sit beside the first two. All labels are reset to -Not Used-
     * and both buttons are disabled first, so each case sets only its own texts, and any index
     * without a case keeps the reset state. For example, index 5 gives faction ID, Rank and an
     * enabled BT3.
     */
    final void updateConditionLabels() {
        jl2.setText("-Not Used-");
        jl1.setText("-Not Used-");
        jl3.setText("-Not Used-");
        BT2.setEnabled(false);
        BT3.setEnabled(false);
        switch (jp2.getSelectedIndex()) {
            case 0:
                jl2.setText("Condition 1");
                jl1.setText("Condition 2");
                jl3.setText("Condition 3");
                break;

            case 1:
                jl2.setText("Spell Id ");
                jl1.setText("Effect Index (0-2)");
                jl3.setText("Condition Reference ID");
                break;

            case 2:
                jl2.setText("item_template.entry");
                jl1.setText("Item Count");
                jl3.setText("Condition Reference ID ");
                break;

            case 3:
                jl2.setText("item_template.entry");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID ");
                break;

            case 4:
                jl2.setText("ZoneID");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID ");
                break;

            case 5:
                jl2.setText("faction ID");
                jl1.setText("Rank");
                jl3.setText("Condition Reference ID ");
                BT3.setEnabled(true);
                break;

            case 6:
                jl2.setText("Team ID");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID ");
                break;

            case 7:
                jl2.setText("Skill Required");
                jl1.setText("Skill Value");
                jl3.setText("Condition Reference ID ");
                break;

            case 8:
                jl2.setText("Quest Entry");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID ");
                break;

            case 9:
                jl2.setText("Quest Entry");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID");
                break;

            case 10:
                jl2.setText("Drunken State");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID ");
                BT2.setEnabled(true);
                break;

            case 11:
                jl2.setText("Spell ID");
                jl1.setText("Effect Index (0-2)");
                jl3.setText("Condition Reference ID");
                break;

            case 12:
                jl2.setText("Event Entry");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID");
                break;

            case 13:
                jl2.setText("Entry");
                jl1.setText("Data");
                jl3.setText("Condition Reference ID");
                break;

            case 14:
                jl2.setText("Quest Entry");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID");
                break;

            case 15:
                jl2.setText("Class ID");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID");
                break;

            case 16:
                jl2.setText("Race ID");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID");
                break;

            case 17:
                jl2.setText("Achievement ID");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID");
                break;

            case 18:
                jl2.setText("SpellScriptTargetType");
                jl1.setText("GObjectOrCreatureEntry");
                jl3.setText("EffectMask");
                BT2.setEnabled(true);
                break;

            case 19:
                jl2.setText("Creture Entry");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID");
                break;

            case 20:
                jl2.setText("0 - 100");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID");
                break;

            case 21:
                jl2.setText("Min Distance (Yards)");
                jl1.setText("Max Distance (Yards)");
                jl3.setText("Condition Reference ID");
                break;

            case 22:
                jl2.setText("Map Entry");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID");
                break;

            case 23:
                jl2.setText("Area ID");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID");
                break;

            case 24:
                jl2.setText("ItemRequiredTargetType");
                jl1.setText("creatureEntry");
                jl3.setText("always 0");
                BT2.setEnabled(true);
                break;

            case 25:
                jl2.setText("Spell ID");
                jl1.setText("bool (0-1)");
                jl3.setText("");
                break;

            case 26:
                jl2.setText("Item Entry");
                jl1.setText("inBank bool(0-1)");
                jl3.setText("Condition Reference ID");
                break;

            case 27:
                jl2.setText("Player Level");
                jl1.setText("Conditional Operator");
                jl3.setText("Condition Reference ID");
                BT3.setEnabled(true);
                break;

            case 28:
                jl2.setText("Quest Entry");
                jl1.setText("always 0");
                jl3.setText("Condition Reference ID");
                break;

            case 29:
                jl2.setText("Creature Entry");
                jl1.setText("Distance (Yards)");
                jl3.setText("Condition Reference ID");
                break;

            case 30:
                jl2.setText("Gameobject Entry");
                jl1.setText("Distance (Yards)");
                jl3.setText("Condition Reference ID");
                break;
        }
    }

    /**
     * Copies the clicked row into row. Slots 3 to 11 take view columns 0 to 8, delay through o.
     * Slots 0 to 2 take the ID text, jp1's index and table as they are at the time of the click.
     */
    void table1MouseClicked(MouseEvent evt) {
        // Resets every slot first, so no value from an earlier click survives.
        for (int i = 0; i < row.length; i++) {
            row[i] = "0";
        }
        BTDel.setEnabled(true);
        BTEdit.setEnabled(true);
        int selectedRow = table1.getSelectedRow();
        row[3] = table1.getValueAt(selectedRow, 0);
        row[4] = table1.getValueAt(selectedRow, 1);
        row[5] = table1.getValueAt(selectedRow, 2);
        row[6] = table1.getValueAt(selectedRow, 3);
        row[7] = table1.getValueAt(selectedRow, 4);
        row[8] = table1.getValueAt(selectedRow, 5);
        row[9] = table1.getValueAt(selectedRow, 6);
        row[10] = table1.getValueAt(selectedRow, 7);
        row[11] = table1.getValueAt(selectedRow, 8);
        row[0] = tf1.getText();
        // Boxed Integer, so the slot checks' toString gives "0" for index 0.
        row[1] = jp1.getSelectedIndex();
        row[2] = table;
    }

    /**
     * Opens the Script tab for a new row under tf1's ID, with every value field at "0" and command
     * index 0. editing is false, so Create inserts.
     */
    void btNewActionPerformed(ActionEvent evt) {
        editing = false;
        jtp.setEnabledAt(1, true);
        tf2.setText(tf1.getText());
        tf9.setText(jp1.getSelectedItem().toString());
        jp2.setSelectedIndex(0);
        tf4.setText("0");
        tf8.setText("0");
        tf7.setText("0");
        tf6.setText("0");
        xField.setText("0");
        yField.setText("0");
        zField.setText("0");
        oField.setText("0");
        jtp.setSelectedIndex(1);
        // Runs after jp2 is set to 0, so the labels match that index.
        updateConditionLabels();
        btnCreate.setText("Save New");
    }

    /**
     * Builds SQL text from the rows of the chosen table with the current ID and shows it on the
     * SQL tab. It does nothing to the database except read from it.
     */
    void BTSqlActionPerformed(ActionEvent evt) {
        // The check uses the rows shown, but the text is then built from a fresh query, so it
        // reflects the database's current rows for this ID.
        if (table1.getRowCount() > 0) {
            String inserts = "";
            // For id 12 in event_scripts this gives "DELETE FROM `event_scripts` WHERE `id`=12;"
            // followed by a newline.
            String delete = "DELETE FROM `" + table + "` WHERE `id`=" + tf1.getText() + ";\n";
            try (PreparedStatement preparedStmt = con.prepareStatement("SELECT * FROM `" + table + "` WHERE `id`=?")) {
                preparedStmt.setInt(1, Integer.parseInt(tf1.getText()));
                ResultSet result = preparedStmt.executeQuery();
                while (result.next()) {
                    String values = "";
                    // Walks SCRIPT_COLUMNS in order. A NULL column reads as null, which string
                    // concatenation writes as the word null.
                    for (String column : SCRIPT_COLUMNS) {
                        values = values + "," + result.getString(column);
                    }
                    String insert = "INSERT INTO `" + table + "` (`" + String.join("`,`", SCRIPT_COLUMNS) + "`) VALUES ("
                            + values.substring(1) + ");";
                    inserts = inserts + insert + "\n";
                }
                String sql = delete + inserts;
                txtSql.setText(sql);
                // Switches to the SQL tab to show the result.
                jtp.setSelectedIndex(2);
            } catch (Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
                return;
            }
        } else {
            JOptionPane.showMessageDialog(this, "There are nothing to export.", "", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Deletes the clicked row from the chosen table, matched on its id and integer columns (LIMIT
     * 1), and then reloads the table.
     */
    void BTDelActionPerformed(ActionEvent evt) {
        // Refuses when no row is selected in the table, for example right after a reload.
        if (table1.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "No item selected", "", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Stops at the first slot that a click set; only a row still all "0" is refused.
        for (int i = 0; i < row.length; i++) {
            if (!row[i].toString().equals("0")) {
                break;
            }
            if (i == row.length - 1) {
                JOptionPane.showMessageDialog(this, "No item selected", "", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        if (row[6].toString().isEmpty()) {
            row[6] = "";
        }
        // Slot 6 holds view column 3, the datalong2 value.
        int answer = JOptionPane.showConfirmDialog(this, "Delete Condition:\n\n\" " + row[6] + " \"\n",
                "Are you sure?", JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.YES_OPTION) {
            // DELETE FROM the table plus ROW_MATCH, so parameters 1 to 6 take the id and the five
            // integer columns.
            try (PreparedStatement preparedStmt = con.prepareStatement("DELETE FROM `" + table + "`" + ROW_MATCH)) {
                // A slot that is not an int throws, and the catch shows it as an error dialog.
                bindClickedRow(preparedStmt, 1);
                System.out.println("DELETE: " + preparedStmt.toString());
                preparedStmt.execute();
                // Reloads so the table shows the row as gone. The reload also disables Delete and
                // locks the Script tab.
                loadScripts();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Only switches table. The rows shown stay until the next load.
     */
    void jp1ActionPerformed(ActionEvent evt) {
        updateTableName();
    }

    void tf1ActionPerformed(ActionEvent evt) {
    }

    void tf1PropertyChange(PropertyChangeEvent evt) {
    }

    /**
     * Reloads on every key release, so each keystroke runs a query, and an entry that is not an
     * int raises the error dialog.
     */
    void tf1KeyReleased(KeyEvent evt) {
        loadScripts();
    }

    void btLoadDataActionPerformed(ActionEvent evt) {
        loadScripts();
    }

    /**
     * Opens the Script tab filled from the row array, that is, from the last click rather than
     * from the current selection. editing is set so that Create updates that row.
     */
    void BTEditActionPerformed(ActionEvent evt) {
        if (table1.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "No item selected", "", JOptionPane.ERROR_MESSAGE);
            return;
        }
        for (int i = 0; i < row.length; i++) {
            if (!row[i].toString().equals("0")) {
                break;
            }
            if (i == row.length - 1) {
                JOptionPane.showMessageDialog(this, "No item selected", "", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        editing = true;
        jtp.setEnabledAt(1, true);
        tf9.setText(jp1.getSelectedItem().toString());
        tf2.setText(row[0].toString());
        tf3.setText(row[2].toString());
        tf4.setText(row[3].toString());
        // Slot 4 is the command column. Text that is not an int throws NumberFormatException, and
        // JComboBox.setSelectedIndex throws IllegalArgumentException for an index outside 0 to 27.
        jp2.setSelectedIndex(Integer.parseInt(row[4].toString()));
        tf7.setText(row[5].toString());
        tf8.setText(row[6].toString());
        tf6.setText(row[7].toString());
        xField.setText(row[8].toString());
        yField.setText(row[9].toString());
        zField.setText(row[10].toString());
        oField.setText(row[11].toString());
        jtp.setSelectedIndex(1);
        // Runs after jp2 is set, so the labels match the stored command.
        updateConditionLabels();
        btnCreate.setText("Save Changes");
    }

    /**
     * Inserts a new row, or in edit mode updates the clicked row matched by ROW_MATCH. On success
     * it returns to Browse, locks the Script tab and reloads.
     */
    void btnCreateActionPerformed(ActionEvent evt) {
        // In edit mode, a row array that still holds "0" in every slot means no click was
        // recorded, so the save stops.
        if (editing) {
            for (int i = 0; i < row.length; i++) {
                if (!row[i].toString().equals("0")) {
                    break;
                }
                if (i == row.length - 1) {
                    JOptionPane.showMessageDialog(this, "Unknown Error; Information mismatch. Try reloading?",
                            "Failed to execute query", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
        }
        System.out.println("No Errors-- > 1");
        try {
            // Any field that is not a number throws here. The catch shows the error in a dialog,
            // and the Script tab stays open.
            Object[] values = { Integer.parseInt(tf2.getText()), Integer.parseInt(tf4.getText()), jp2.getSelectedIndex(),
                    Integer.parseInt(tf7.getText()), Integer.parseInt(tf8.getText()), Integer.parseInt(tf6.getText()),
                    Float.parseFloat(xField.getText()), Float.parseFloat(yField.getText()), Float.parseFloat(zField.getText()),
                    Float.parseFloat(oField.getText()) };
            PreparedStatement statement;
            if (editing) {
                System.out.println("IS EDITING TRUE");
                // The SET list binds the 10 values to parameters 1 to 10, and bindClickedRow with
                // first equal to 11 binds the WHERE id at 11 and delay through dataint at 12 to
                // 16.
                statement = con.prepareStatement("UPDATE `" + table + "` SET `" + String.join("`=?,`", SCRIPT_COLUMNS) + "`=?" + ROW_MATCH);
                bindClickedRow(statement, values.length + 1);
            } else {
                // Ten placeholders, one for each SCRIPT_COLUMNS entry.
                statement = con.prepareStatement("INSERT INTO `" + table + "` (`" + String.join("`,`", SCRIPT_COLUMNS) + "`) VALUES (?,?,?,?,?,?,?,?,?,?)");
                System.out.println("IS EDITING FALSE");
            }
            // statement is assigned once in each branch, so it is effectively final and can be
            // closed by this try. The loop binds from parameter 1 for both INSERT and UPDATE.
            try (statement) {
                for (int i = 0; i < values.length; i++) {
                    statement.setObject(i + 1, values[i]);
                }
                System.out.println("QUERY:" + statement);
                statement.execute();
            }
            // Reached only if execute did not throw. On an error the Script tab stays open with
            // its fields as typed.
            jtp.setSelectedIndex(0);
            jtp.setEnabledAt(1, false);
            loadScripts();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Binds the clicked row's id (slot 0) and integer columns (slots 3 to 7) to the six parameters
     * of ROW_MATCH, from parameter first on.
     */
    private void bindClickedRow(PreparedStatement statement, int first) throws SQLException {
        // For first equal to 1: the id goes to parameter 1, and slots 3 to 7 go to 2 to 6, because
        // first + i - 2 gives 2 for i equal to 3. Text that is not an int throws
        // NumberFormatException.
        statement.setInt(first, Integer.parseInt(row[0].toString()));
        for (int i = 3; i < 8; i++) {
            statement.setInt(first + i - 2, Integer.parseInt(row[i].toString()));
        }
    }

    void tf2ActionPerformed(ActionEvent evt) {
    }

    void tf2PropertyChange(PropertyChangeEvent evt) {
    }

    void tf2KeyReleased(KeyEvent evt) {
    }

    void BT2ActionPerformed(ActionEvent evt) {
    }

    void BT3ActionPerformed(ActionEvent evt) {
    }

    /**
     * Shows an information message and does nothing else.
     */
    void BTIntActionPerformed(ActionEvent evt) {
        JOptionPane.showMessageDialog(this,
                "Feature not yet implemented. You can lookup errorTexts in the 'trinity_string' table", "",
                JOptionPane.INFORMATION_MESSAGE);
    }

    void BTLongActionPerformed(ActionEvent evt) {
    }

    void BTLong2ActionPerformed(ActionEvent evt) {
    }

    /**
     * Writes txtSql's text to a chosen file, adding .sql unless the path already ends with it.
     */
    void btnSaveActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        // Removes the chooser's default filter, so only the SqlFileFilter instance is offered.
        chooser.removeChoosableFileFilter(chooser.getFileFilter());
        chooser.addChoosableFileFilter(new SqlFileFilter());
        int result = chooser.showSaveDialog(this);
        if (result == JFileChooser.APPROVE_OPTION && !chooser.getSelectedFile().toString().isEmpty()) {
            String extension = ".sql";
            String path = chooser.getSelectedFile().toString();
            // Case-sensitive: "scripts.sql" is kept as it is, "scripts" becomes "scripts.sql" and
            // "a.SQL" becomes "a.SQL.sql".
            if (path.substring(path.length() - 4, path.length()).equals(".sql")) {
                extension = "";
            }
            // FileWriter replaces any existing contents and uses the platform's default charset.
            // The try closes the writer, which flushes the text.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(chooser.getSelectedFile().toString() + extension))) {
                writer.write(txtSql.getText());
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

}
