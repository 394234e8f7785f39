/*
 * Shows and edits the creature_text rows of one entry over a JDBC connection, using a window with
 * Browse, Modify and SQL tabs. The constructor builds the tabs and then calls loadCreatureText.
 * That method fills the table with group, id and text for the current entryId and records the
 * highest group, and the highest id in each group, for choosing new keys. The static handlers take
 * the editor as their first argument and work on its package-visible fields. New Text and Edit
 * Item fill the Modify form, Save Changes replaces a row, Delete removes one, and Generate SQL and
 * the save actions put matching SQL text in the SQL tab, which can be written to a file. Only
 * loadCreatureText, run with a nonzero entry, enables New Text and Generate SQL, and a mouse event
 * on the table enables Edit Item and Delete.
 */
package velnovel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Closing the window disposes only this frame. All editor state lives in fields, which the static
 * handlers reach through the editor they are given.
 */
public final class CreatureTextEditor extends JFrame {
    
    // Objects
    
    private DefaultTableModel tableModel = new CreatureTextTableModel(this);
    /**
     * Every query and statement in this class goes through this connection. The constructor stores
     * the caller's connection, and no code here closes it.
     */
    Connection connection;
    
    /**
     * The entry whose rows the table shows. Queries, deletes and Edit Item use this loaded value,
     * not the browse field text. Zero means nothing is loaded, and loadCreatureText returns at
     * once for it.
     */
    int entryId;
    /**
     * True until the first loadCreatureText call finishes, so the load done by the constructor
     * never shows the "No results found." dialog for an entry without rows.
     */
    private boolean initialLoad = true;
    /**
     * Highest groupid seen in the last load, or -1 if there were no rows. New Text with groupID
     * takes the next value, so an empty entry starts at group 0.
     */
    int maxGroupId = -1;
    /**
     * Highest id seen in each groupid during the last load, indexed directly by groupid, so it
     * covers groups 0 through 31. A value of -1 marks a group with no rows.
     */
    int[] maxIdByGroup = new int[32];
    private boolean pendingFlag = false;
    
    // UI Elements
    
    JButton deleteButton;
    JButton editItemButton;
    JButton generateSqlButton;
    JButton newTextButton;
    JButton reloadButton;
    JButton saveButton;
    private JButton saveToFileButton;
    private JLabel entryIdLabel;
    private JLabel durationLabel;
    private JLabel soundLabel;
    private JLabel browseEntryIdLabel;
    private JLabel groupIdLabel;
    private JLabel idLabel;
    private JLabel typeLabel;
    private JLabel langLabel;
    private JLabel probabilityLabel;
    private JLabel emoteLabel;
    private JPanel placeholderPanel;
    private JScrollPane browseScrollPane;
    private JScrollPane textScrollPane;
    private JScrollPane sqlScrollPane;
    private JSeparator browseSeparator;
    JComboBox typeComboBox;
    private JPanel browsePanel;
    JTabbedPane tabbedPane;
    private JPanel modifyPanel;
    private JPanel sqlPanel;
    JTable creatureTable;
    JTextField commentField;
    JTextField emoteField;
    JTextField durationField;
    JTextField browseEntryIdField;
    JTextField modifyEntryIdField;
    JTextField groupIdField;
    JTextField idField;
    JTextField langField;
    JSpinner probabilitySpinner;
    JTextArea sqlTextArea;
    JTextField soundField;
    JTextArea textArea;
    JTextField typeField;

    /**
     * Builds every component first and only then stores the entry id and connection. This order
     * works because nothing touches the database until loadCreatureText runs at the end.
     */
    public CreatureTextEditor(Connection dbConnection, int selectedEntryId) {

        tabbedPane = new JTabbedPane();
        browsePanel = new JPanel();
        browseEntryIdField = new JTextField();
        browseEntryIdLabel = new JLabel();
        browseSeparator = new JSeparator();
        browseScrollPane = new JScrollPane();
        creatureTable = new JTable();
        reloadButton = new JButton();
        newTextButton = new JButton();
        generateSqlButton = new JButton();
        editItemButton = new JButton();
        deleteButton = new JButton();
        modifyPanel = new JPanel();
        placeholderPanel = new JPanel();
        modifyEntryIdField = new JTextField();
        entryIdLabel = new JLabel();
        groupIdLabel = new JLabel();
        groupIdField = new JTextField();
        idField = new JTextField();
        idLabel = new JLabel();
        textScrollPane = new JScrollPane();
        textArea = new JTextArea();
        commentField = new JTextField();
        typeLabel = new JLabel();
        langLabel = new JLabel();
        langField = new JTextField();
        probabilityLabel = new JLabel();
        emoteLabel = new JLabel();
        durationField = new JTextField();
        emoteField = new JTextField();
        durationLabel = new JLabel();
        soundLabel = new JLabel();
        soundField = new JTextField();
        saveButton = new JButton();
        probabilitySpinner = new JSpinner();
        typeField = new JTextField();
        typeComboBox = new JComboBox<String>();
        sqlPanel = new JPanel();
        sqlScrollPane = new JScrollPane();
        sqlTextArea = new JTextArea();
        saveToFileButton = new JButton();

        // DISPOSE_ON_CLOSE releases only this frame when it is closed, rather than ending the JVM.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        browsePanel.setLayout(new AbsoluteLayout());

        browseEntryIdField.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        browseEntryIdField.setForeground(new Color(255, 0, 0));
        browseEntryIdField.setText("0");
        browseEntryIdField.addActionListener(new EntryIdActionListener(this));
        browseEntryIdField.addPropertyChangeListener(new EntryIdPropertyListener(this));
        browseEntryIdField.addKeyListener(new EntryIdKeyListener(this));
        browsePanel.add(browseEntryIdField, new AbsoluteConstraints(70, 10, 80, 30));

        browseEntryIdLabel.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        browseEntryIdLabel.setForeground(new Color(51, 102, 255));
        browseEntryIdLabel.setText("Entry ID:");
        browsePanel.add(browseEntryIdLabel, new AbsoluteConstraints(10, 10, 60, 30));
        browsePanel.add(browseSeparator, new AbsoluteConstraints(0, 50, 660, 10));

        // The row sorter lets the user reorder rows by clicking headers. The handlers read cells
        // with getValueAt on the selected view row, so the values they get match what the user
        // sees.
        creatureTable.setAutoCreateRowSorter(true);
        creatureTable.setModel(tableModel);
        creatureTable.addMouseListener(new TableMouseListener(this));
        browseScrollPane.setViewportView(creatureTable);

        browsePanel.add(browseScrollPane, new AbsoluteConstraints(10, 60, 640, 310));

        reloadButton.setIcon(new ImageIcon(getClass().getResource("/velnovel/img/ref.png"))); // NOI18N
        reloadButton.setOpaque(false);
        reloadButton.addActionListener(new ReloadButtonListener(this));
        browsePanel.add(reloadButton, new AbsoluteConstraints(160, 10, 50, 30));

        newTextButton.setText("New Text");
        // New Text, Generate SQL, Edit Item and Delete all start disabled. loadCreatureText
        // enables the first two, and a click on the table enables the other two.
        newTextButton.setEnabled(false);
        newTextButton.addActionListener(new NewTextButtonListener(this));
        browsePanel.add(newTextButton, new AbsoluteConstraints(260, 10, 80, 30));

        generateSqlButton.setText("Generate SQL");
        generateSqlButton.setEnabled(false);
        generateSqlButton.addActionListener(new GenerateSqlButtonListener(this));
        browsePanel.add(generateSqlButton, new AbsoluteConstraints(540, 10, 110, 30));

        editItemButton.setText("Edit Item");
        editItemButton.setEnabled(false);
        editItemButton.addActionListener(new EditItemButtonListener(this));
        browsePanel.add(editItemButton, new AbsoluteConstraints(350, 10, 80, 30));

        deleteButton.setBackground(new Color(255, 204, 204));
        deleteButton.setForeground(new Color(204, 0, 0));
        deleteButton.setText("Delete");
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(new DeleteButtonListener(this));
        browsePanel.add(deleteButton, new AbsoluteConstraints(440, 10, 80, 30));

        tabbedPane.addTab("   Browse   ", browsePanel);

        modifyPanel.setLayout(new AbsoluteLayout());

        placeholderPanel.setLayout(new AbsoluteLayout());
        modifyPanel.add(placeholderPanel, new AbsoluteConstraints(20, 10, -1, -1));

        modifyEntryIdField.setBackground(new Color(204, 204, 204));
        modifyEntryIdField.setText("0");
        // Read-only. Save takes its entry id from here, and the field is filled by New Text from
        // the browse field or by Edit Item from the loaded entryId.
        modifyEntryIdField.setEnabled(false);
        modifyPanel.add(modifyEntryIdField, new AbsoluteConstraints(480, 60, 90, 20));

        entryIdLabel.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        entryIdLabel.setText("EntryID");
        modifyPanel.add(entryIdLabel, new AbsoluteConstraints(480, 40, 50, 20));

        groupIdLabel.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        groupIdLabel.setForeground(new Color(0, 102, 255));
        groupIdLabel.setText("GroupID");
        modifyPanel.add(groupIdLabel, new AbsoluteConstraints(90, 40, -1, 20));

        // The entry, group id and id together form the key that Save Changes deletes and then
        // inserts again.
        groupIdField.setBackground(new Color(255, 255, 153));
        groupIdField.setText("0");
        modifyPanel.add(groupIdField, new AbsoluteConstraints(150, 40, 70, -1));

        idField.setBackground(new Color(255, 255, 153));
        idField.setText("0");
        modifyPanel.add(idField, new AbsoluteConstraints(150, 70, 70, 20));

        idLabel.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        idLabel.setForeground(new Color(51, 51, 51));
        idLabel.setText("ID");
        modifyPanel.add(idLabel, new AbsoluteConstraints(90, 70, 40, 20));

        textArea.setColumns(20);
        textArea.setLineWrap(true);
        textArea.setRows(5);
        textArea.setText("Your text here.");
        textScrollPane.setViewportView(textArea);

        modifyPanel.add(textScrollPane, new AbsoluteConstraints(90, 110, 480, 100));

        commentField.setText("Comment");
        modifyPanel.add(commentField, new AbsoluteConstraints(90, 280, 480, 30));

        typeLabel.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        typeLabel.setText("Type");
        modifyPanel.add(typeLabel, new AbsoluteConstraints(90, 220, -1, 20));

        langLabel.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        langLabel.setText("Lang");
        modifyPanel.add(langLabel, new AbsoluteConstraints(280, 220, 50, 20));

        langField.setText("0");
        modifyPanel.add(langField, new AbsoluteConstraints(350, 220, 50, -1));

        probabilityLabel.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        probabilityLabel.setText("Probability");
        modifyPanel.add(probabilityLabel, new AbsoluteConstraints(430, 220, -1, 20));

        emoteLabel.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        emoteLabel.setText("Emote");
        modifyPanel.add(emoteLabel, new AbsoluteConstraints(90, 250, -1, 20));

        durationField.setText("0");
        modifyPanel.add(durationField, new AbsoluteConstraints(350, 250, 50, -1));

        emoteField.setText("0");
        modifyPanel.add(emoteField, new AbsoluteConstraints(140, 250, 40, -1));

        durationLabel.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        durationLabel.setText("Duration");
        modifyPanel.add(durationLabel, new AbsoluteConstraints(280, 250, -1, 20));

        soundLabel.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        soundLabel.setText("Sound");
        modifyPanel.add(soundLabel, new AbsoluteConstraints(430, 250, -1, 20));

        soundField.setText("0");
        modifyPanel.add(soundField, new AbsoluteConstraints(510, 250, 60, -1));

        saveButton.setText("Save Changes");
        saveButton.addActionListener(new SaveChangesButtonListener(this));
        modifyPanel.add(saveButton, new AbsoluteConstraints(100, 320, 120, 30));

        // Starts at 0. New Text sets it to 100, and Edit Item sets it to the stored probability.
        probabilitySpinner.setValue(0);
        modifyPanel.add(probabilitySpinner, new AbsoluteConstraints(510, 220, 50, -1));

        typeField.setText("0");
        modifyPanel.add(typeField, new AbsoluteConstraints(140, 220, 40, -1));

        // The label order must match the indexes handled in typeComboBoxActionPerformed. Index 0
        // is a prompt and changes nothing.
        typeComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "SELECT", "Say", "Yell", "Whisper",
                "Emote", "Boss Emote", "Boss Whisper" }));
        typeComboBox.addActionListener(new TypeComboListener(this));
        modifyPanel.add(typeComboBox, new AbsoluteConstraints(190, 220, 80, -1));

        tabbedPane.addTab("  Modify  ", modifyPanel);

        sqlTextArea.setColumns(20);
        sqlTextArea.setRows(5);
        sqlScrollPane.setViewportView(sqlTextArea);

        saveToFileButton.setText("Save to File");
        saveToFileButton.addActionListener(new SaveToFileButtonListener(this));

        // GroupLayout lets the SQL text area stretch to the tab width and keeps Save to File below
        // it at the trailing edge.
        GroupLayout sqlPanelLayout = new GroupLayout(sqlPanel);
        sqlPanel.setLayout(sqlPanelLayout);
        sqlPanelLayout.setHorizontalGroup(
                sqlPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(sqlPanelLayout.createSequentialGroup().addContainerGap()
                                .addGroup(sqlPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(sqlScrollPane, GroupLayout.DEFAULT_SIZE, 645, Short.MAX_VALUE)
                                        .addComponent(saveToFileButton, Alignment.TRAILING,
                                                GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap()));
        sqlPanelLayout.setVerticalGroup(sqlPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(sqlPanelLayout
                .createSequentialGroup().addContainerGap()
                .addComponent(sqlScrollPane, GroupLayout.PREFERRED_SIZE, 326, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(saveToFileButton, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                .addContainerGap()));

        tabbedPane.addTab("  SQL  ", sqlPanel);

        getContentPane().add(tabbedPane, new AbsoluteConstraints(0, 0, 670, 410));

        // pack sizes the frame from the component constraints, and the centering below reads that
        // size, so pack must run first.
        pack();

        // Variable Setting:
        entryId = selectedEntryId;
        connection = dbConnection;

        // Every group starts with no known id. loadCreatureText repeats this reset before each
        // load.
        for (int i = 0; i < maxIdByGroup.length; i++) {
            maxIdByGroup[i] = -1; // -1: no id used in this group yet
        }

        // Set the title
        setTitle("Creature Text Editor");

        // screenSize is the size of the user's monitor
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        // size of this frame
        int formWidth = getSize().width;
        // Centering example: a 1920x1080 screen and a 680x440 frame give the location
        // ((1920-680)/2, (1080-440)/2) = (620, 320).
        int formHeight = getSize().height;

        // move the form to the middle of the user's monitor
        setLocation((screenSize.width - formWidth) / 2, (screenSize.height - formHeight) / 2);

        // building our table column headers.
        tableModel.addColumn("groupID");
        tableModel.addColumn("ID");
        tableModel.addColumn("Text");
        // The columns must exist before getColumn(0) and getColumn(1) are called. Capping both at
        // 80 pixels leaves the rest of the width to the text column.
        creatureTable.getColumnModel().getColumn(0).setMaxWidth(80);
        creatureTable.getColumnModel().getColumn(1).setMaxWidth(80);

        // Loads the rows for the given entry; with entry 0 it only clears initialLoad. The Modify
        // tab stays disabled until New Text or Edit Item enables it.
        loadCreatureText();
        tabbedPane.setEnabledAt(1, false);
        browseEntryIdField.setText(String.valueOf(entryId));

    }

    
    /**
     * Clears the table and the group and id maxima, then refills all of them from one query, so
     * the table, maxGroupId and maxIdByGroup describe the same rows; New Text relies on this. Each
     * call also disables Edit Item, Delete and the Modify tab, because the old selection is gone.
     */
    final void loadCreatureText() {
        
        // With no entry there is nothing to query, so the table and buttons stay as they are.
        // initialLoad is still cleared, so later empty results are reported.
        if (entryId == 0) {
            initialLoad = false;
            return;
        }
        maxGroupId = -1;
        for (int i = 0; i < maxIdByGroup.length; i++) {
            maxIdByGroup[i] = -1; // -1: no id used in this group yet
        }
        // Rows are removed from the last index down, so each removal leaves the indexes still to
        // be removed valid.
        for (int i = creatureTable.getRowCount() - 1; i >= 0; i--) {
            tableModel.removeRow(i);
        }
        editItemButton.setEnabled(false);
        deleteButton.setEnabled(false);
        tabbedPane.setEnabledAt(1, false);
        // Ordering by groupid fills the table group by group before any sorting the user applies.
        try (PreparedStatement sql = connection.prepareStatement("SELECT text,id,groupid FROM creature_text WHERE entry=? ORDER BY groupid ASC")) {
            sql.setInt(1, entryId);
            ResultSet myResult = sql.executeQuery();
            int row = 0;
            while (myResult.next()) {
                row++;
                String myText = myResult.getString("text");
                int myId = myResult.getInt("id");
                int myGroup = myResult.getInt("groupid");
                if (myGroup > maxGroupId) maxGroupId = myGroup;
                // Example: rows with (groupid, id) of (0,0), (0,1) and (2,0) leave maxGroupId at
                // 2, maxIdByGroup[0] at 1, maxIdByGroup[2] at 0 and group 1 at -1.
                if (myId > maxIdByGroup[myGroup]) maxIdByGroup[myGroup] = myId;
                Object[] newRow = {myGroup,myId,myText};
                tableModel.addRow(newRow);
            }
            // An empty result is reported only for loads after the first. The row counter exists
            // just for this check.
            if (row == 0 && !initialLoad) JOptionPane.showMessageDialog(this, "No results found.", "", JOptionPane.INFORMATION_MESSAGE);
            initialLoad = false;
        } catch (Exception e) {
            // A query error leaves the table empty or partly filled, and the method still goes on
            // to enable the buttons below.
            JOptionPane.showMessageDialog(this, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
        }

        // Reached after success or error whenever entryId is nonzero, which makes New Text and
        // Generate SQL available for the loaded entry.
        newTextButton.setEnabled(true);
        generateSqlButton.setEnabled(true);
    }

    /**
     * Pressing Enter in the entry field does not load anything. It disables the actions tied to
     * the old entry and tints the Reload button, which is the step still needed.
     */
    static void entryIdFieldActionPerformed(CreatureTextEditor editor, ActionEvent event) {
        editor.newTextButton.setEnabled(false);
        editor.generateSqlButton.setEnabled(false);
        editor.reloadButton.setBackground(new Color(239, 242, 252));
    }

    /**
     * Receives property change events from the entry field and does nothing with them.
     */
    static void entryIdFieldPropertyChange(CreatureTextEditor editor, PropertyChangeEvent event) {}

    // the typed entry has not been loaded yet
    static void entryIdFieldKeyEvent(CreatureTextEditor editor, KeyEvent event) {
        // Typing disables the entry-level actions until Reload, whose loadCreatureText call
        // enables New Text and Generate SQL again. Delete stays disabled until the next table
        // click.
        editor.newTextButton.setEnabled(false);
        editor.deleteButton.setEnabled(false);
        editor.generateSqlButton.setEnabled(false);
    }

    /**
     * Any mouse event on the table enables both buttons, even one that selects no row. For that
     * reason Edit Item and Delete check the selection themselves.
     */
    static void creatureTableMouseEvent(CreatureTextEditor editor, MouseEvent event) {
        editor.editItemButton.setEnabled(true);
        editor.deleteButton.setEnabled(true);
    }

    /**
     * Parses the browse field into entryId and reloads if the value is nonzero. The assignment
     * happens before the zero check, so after a rejected 0 the entryId field holds 0.
     */
    static void reloadButtonActionPerformed(CreatureTextEditor editor, ActionEvent event) {
        try {
            editor.entryId = Integer.parseInt(editor.browseEntryIdField.getText());
            if (editor.entryId != 0) {
                editor.loadCreatureText();
                return;
            }
            JOptionPane.showMessageDialog(editor, "EntryID cannot be zero (0).", "There was an error", JOptionPane.ERROR_MESSAGE);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(editor, "EntryID has to be a number", "There was an error", JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
        }
    }

    /**
     * Prepares the Modify form for a row that does not exist yet, using a key that the last load
     * shows as unused.
     */
    static void newTextButtonActionPerformed(CreatureTextEditor editor, ActionEvent event) {
        if (editor.entryId == 0) {
            JOptionPane.showMessageDialog(editor, "EntryID cannot be zero (0).", "There was an error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        editor.saveButton.setText("Save Changes");
        // The three buttons return 0, 1 or 2, and closing the dialog returns -1. The range check
        // below therefore lets through only groupID and ID.
        int choice = JOptionPane.showOptionDialog(editor,
                "<html>Would you like to create a new <b>Text ID</b> or a new <b>Text Group ID</b>?</b><br><i>Choose 'groupID' if you are unsure.</i></html>",
                "New creature text.", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE, null,
                new String[] { "groupID", "ID", "Cancel" }, "");
        int newId = 0;
        int newGroupId = 0;
        if (choice >= 0 && choice < 2) {
            switch (choice) {
                // Example: with maxGroupId at 2 the new text gets group 3 and id 0. With no rows
                // loaded, maxGroupId is -1 and the new text gets group 0.
                case 0:
                    // a new group after the highest one
                    newGroupId = editor.maxGroupId + 1;
                    newId = 0;
                    break;
                case 1:
                    // a new id after the highest one in the selected group
                    if (editor.creatureTable.getSelectedRow() >= 0) {
                        // Reads the group from column 0 of the selected view row. For example,
                        // with maxIdByGroup[0] at 1, selecting any group 0 row gives id 2.
                        newGroupId = Integer.parseInt(editor.creatureTable.getValueAt(editor.creatureTable.getSelectedRow(), 0).toString());
                        newId = editor.maxIdByGroup[newGroupId] + 1;
                        break;
                    }
                    // Without a selection there is no group to extend, so the form and tabs are
                    // left untouched.
                    JOptionPane.showMessageDialog(editor,
                            "In order to generate a safe ID. Please select a text group from the list that you wish to add the new text to.");
                    return;
                default:
                    break;
            }
            // Fills the form with the new key and defaults. The entry is copied from the browse
            // field text; typing in that field disables this button until a reload, so the text
            // normally names the loaded entry.
            editor.tabbedPane.setEnabledAt(1, true);
            editor.modifyEntryIdField.setText(editor.browseEntryIdField.getText());
            editor.textArea.setText("");
            editor.idField.setText(String.valueOf(newId));
            editor.groupIdField.setText(String.valueOf(newGroupId));
            editor.typeField.setText("0");
            editor.probabilitySpinner.setValue(100);
            editor.langField.setText("0");
            editor.durationField.setText("0");
            editor.emoteField.setText("0");
            editor.soundField.setText("0");
            editor.commentField.setText("Comment");
            editor.tabbedPane.setSelectedIndex(1);
            // Only the button label changes. Save uses the same delete-then-insert path for new
            // and existing rows.
            editor.saveButton.setText("Save New");
        }
    }

    /**
     * Builds a script that recreates every row of the loaded entry: one DELETE for the whole
     * entry, then one INSERT per row. The row-count check uses the table, but the INSERTs come
     * from a fresh query, so they reflect the database at the moment of the click.
     */
    static void generateSqlButtonActionPerformed(CreatureTextEditor editor, ActionEvent event) {
        if (editor.creatureTable.getRowCount() > 0) {
            String inserts = "";
            String deleteQuery = "DELETE FROM `creature_text` WHERE `entry`=" + editor.entryId + ";\n";
            try (PreparedStatement sql = editor.connection.prepareStatement("SELECT * FROM `creature_text` WHERE `entry`=?")) {
                sql.setInt(1, editor.entryId);
                ResultSet myResult = sql.executeQuery();
                while (myResult.next()) {
                    String myText = myResult.getString("text");
                    int myId = myResult.getInt("id");
                    int myGroup = myResult.getInt("groupid");
                    int myType = myResult.getInt("type");
                    int myProbability = myResult.getInt("probability");
                    int myLanguage = myResult.getInt("language");
                    int myEmote = myResult.getInt("emote");
                    int myDuration = myResult.getInt("duration");
                    int mySound = myResult.getInt("sound");
                    String myComment = myResult.getString("comment");
                    // Numbers are appended as they are. Text and comment go through
                    // ConditionEditor.escapeSqlString and are wrapped in single quotes, with
                    // backquoted table and column names.
                    String insertQuery = new StringBuilder()
                            .append("INSERT INTO `creature_text` (`entry`,`groupid`,`id`,`text`,`type`,`language`,`probability`,`emote`,`duration`,`sound`,`comment`) VALUES (")
                            .append(editor.entryId).append(",").append(myGroup).append(",").append(myId).append(",'").append(ConditionEditor.escapeSqlString(myText))
                            .append("'").append(",").append(myType).append(",").append(myLanguage).append(",").append(myProbability)
                            .append(",").append(myEmote).append(",").append(myDuration).append(",").append(mySound).append(",'")
                            .append(ConditionEditor.escapeSqlString(myComment)).append("'").append(");").toString();
                    inserts = inserts + insertQuery + "\n";
                }
                // Replaces whatever the SQL tab held, then switches to it (tab index 2).
                editor.sqlTextArea.setText(deleteQuery + inserts);
                editor.tabbedPane.setSelectedIndex(2);
            } catch (Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(editor, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(editor, "There are nothing to export.", "", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Loads the full stored row for the selected table row into the Modify form. The key is the
     * loaded entryId plus the group and id read from columns 0 and 1 of the selected view row.
     */
    static void editItemButtonActionPerformed(CreatureTextEditor editor, ActionEvent event) {
        if (editor.creatureTable.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(editor, "No item selected", "", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The Modify tab is enabled before the query. It therefore opens even if the query fails
        // or finds no row, and in that case the form keeps its previous values.
        editor.tabbedPane.setEnabledAt(1, true);
        editor.saveButton.setText("Save Changes");
        try (PreparedStatement sql = editor.connection.prepareStatement("SELECT * FROM creature_text WHERE entry=? AND groupid=? AND id=?")) {
            sql.setInt(1, editor.entryId);
            sql.setInt(2, Integer.parseInt(editor.creatureTable.getValueAt(editor.creatureTable.getSelectedRow(), 0).toString()));
            sql.setInt(3, Integer.parseInt(editor.creatureTable.getValueAt(editor.creatureTable.getSelectedRow(), 1).toString()));
            ResultSet myResult = sql.executeQuery();
            if (myResult.next()) {
                String myText = myResult.getString("text");
                String myId = myResult.getString("id");
                String myGroup = myResult.getString("groupid");
                String myType = myResult.getString("type");
                String myProbability = myResult.getString("probability");
                String myLanguage = myResult.getString("language");
                String myEmote = myResult.getString("emote");
                String myDuration = myResult.getString("duration");
                String mySound = myResult.getString("sound");
                String myComment = myResult.getString("comment");
                // The entry shown here is the loaded entryId, and Save will use it as the entry.
                editor.modifyEntryIdField.setText(String.valueOf(editor.entryId));
                editor.textArea.setText(myText);
                editor.idField.setText(myId);
                editor.groupIdField.setText(myGroup);
                editor.typeField.setText(myType);
                // The spinner holds an Integer, so probability is parsed instead of being set as
                // text. The other columns go into text fields exactly as returned.
                editor.probabilitySpinner.setValue(Integer.parseInt(myProbability));
                editor.langField.setText(myLanguage);
                editor.emoteField.setText(myEmote);
                editor.durationField.setText(myDuration);
                editor.soundField.setText(mySound);
                editor.commentField.setText(myComment);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(editor, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
        }
        editor.tabbedPane.setSelectedIndex(1);
    }

    /**
     * After confirmation, deletes the selected row from the database, records the equivalent SQL,
     * then reloads the table.
     */
    static void deleteButtonActionPerformed(CreatureTextEditor editor, ActionEvent event) {
        if (editor.creatureTable.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(editor, "No item selected", "", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Column 2 holds the text. It is shown in the confirmation so the user sees which line
        // will be removed.
        String selectedText = editor.creatureTable.getValueAt(editor.creatureTable.getSelectedRow(), 2).toString();
        if (JOptionPane.showConfirmDialog(editor, "DELETE Text:\n\n\" " + selectedText + " \"\n",
                "Are you sure?", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            try (PreparedStatement sql = editor.connection.prepareStatement("DELETE FROM `creature_text` WHERE `entry`=? AND `groupid`=? AND `id`=? LIMIT 1;")) {
                // The entry is the loaded one, not the browse field text, which may be typed but
                // not loaded yet.
                sql.setInt(1, editor.entryId);
                sql.setInt(2, Integer.parseInt(editor.creatureTable.getValueAt(editor.creatureTable.getSelectedRow(), 0).toString()));
                sql.setInt(3, Integer.parseInt(editor.creatureTable.getValueAt(editor.creatureTable.getSelectedRow(), 1).toString()));
                sql.execute();
                // The SQL text reads the selection a second time. This works only because
                // loadCreatureText, which removes all rows, runs after it.
                editor.sqlTextArea.setText(new StringBuilder().append("DELETE FROM `creature_text` WHERE  `entry`=")
                        .append(editor.entryId).append(" AND ").append(" `groupid`=")
                        .append(editor.creatureTable.getValueAt(editor.creatureTable.getSelectedRow(), 0).toString()).append(" AND").append(" `id`=")
                        .append(editor.creatureTable.getValueAt(editor.creatureTable.getSelectedRow(), 1).toString()).append(" LIMIT 1;").toString());
                editor.loadCreatureText();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(editor, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    // replaces the row in the database and shows the equivalent SQL
    static void saveButtonActionPerformed(CreatureTextEditor editor, ActionEvent event) {
        // Both statements are prepared first and then every field is parsed. A bad number throws
        // before deleteSql runs, so in that case the database is not changed.
        try (PreparedStatement deleteSql = editor.connection.prepareStatement(
                "DELETE FROM `creature_text` WHERE `entry`=? AND `groupid`=? AND `id`=? LIMIT 1;");
                PreparedStatement insertSql = editor.connection.prepareStatement(
                "INSERT INTO `creature_text` (`entry`,`groupid`,`id`,`text`,`type`,`language`,`probability`,`emote`,`duration`,`sound`,`comment`) VALUES (?,?,?,?,?,?,?,?,?,?,?);")) {
            String myText = editor.textArea.getText();
            String myComment = editor.commentField.getText();
            int myEntry = Integer.parseInt(editor.modifyEntryIdField.getText());
            int myGroup = Integer.parseInt(editor.groupIdField.getText());
            int myId = Integer.parseInt(editor.idField.getText());
            int myType = Integer.parseInt(editor.typeField.getText());
            int myLanguage = Integer.parseInt(editor.langField.getText());
            int myProbability = Integer.parseInt(editor.probabilitySpinner.getValue().toString());
            int myEmote = Integer.parseInt(editor.emoteField.getText());
            int myDuration = Integer.parseInt(editor.durationField.getText());
            int mySound = Integer.parseInt(editor.soundField.getText());
            // The displayed SQL mirrors the parameters bound below. Only this text version runs
            // the strings through ConditionEditor.escapeSqlString, because the executed statements
            // bind them as parameters.
            String deleteQuery = new StringBuilder().append("DELETE FROM `creature_text` WHERE `entry`=").append(myEntry)
                    .append(" AND").append(" `groupid`=").append(myGroup).append(" AND").append(" `id`=")
                    .append(myId).append(" LIMIT 1;").toString();
            String insertQuery = new StringBuilder()
                    .append("INSERT INTO `creature_text` (`entry`,`groupid`,`id`,`text`,`type`,`language`,`probability`,`emote`,`duration`,`sound`,`comment`) VALUES (")
                    .append(myEntry).append(",").append(myGroup).append(",").append(myId).append(",'")
                    .append(ConditionEditor.escapeSqlString(myText)).append("'").append(",").append(myType).append(",").append(myLanguage).append(",")
                    .append(myProbability).append(",").append(myEmote).append(",").append(myDuration).append(",")
                    .append(mySound).append(",'").append(ConditionEditor.escapeSqlString(myComment)).append("'").append(");").toString();
            // Deleting the key first lets the same code save a new row (nothing to delete) or an
            // edited one (old row replaced). If group or id was changed in the form, the row under
            // the previous key stays, and a new row is added.
            deleteSql.setInt(1, myEntry);
            deleteSql.setInt(2, myGroup);
            deleteSql.setInt(3, myId);
            deleteSql.execute();
            insertSql.setInt(1, myEntry);
            insertSql.setInt(2, myGroup);
            insertSql.setInt(3, myId);
            insertSql.setString(4, myText);
            insertSql.setInt(5, myType);
            insertSql.setInt(6, myLanguage);
            insertSql.setInt(7, myProbability);
            insertSql.setInt(8, myEmote);
            insertSql.setInt(9, myDuration);
            insertSql.setInt(10, mySound);
            insertSql.setString(11, myComment);
            insertSql.execute();
            editor.sqlTextArea.setText(deleteQuery + "\n" + insertQuery);
            JOptionPane.showMessageDialog(editor, "A copy of the SQL has been generated aswell. (see the SQL tab)",
                    "Saved to the Database.", JOptionPane.INFORMATION_MESSAGE);
            // On success the view returns to Browse, and Modify is locked until the next New Text
            // or Edit Item. The reload also refreshes the maxima used for the next new id.
            editor.tabbedPane.setSelectedIndex(0);
            editor.tabbedPane.setEnabledAt(1, false);
            editor.loadCreatureText();
        } catch (Exception e) {
            // Any parse or database error ends the save with an error dialog. The form keeps what
            // was typed.
            JOptionPane.showMessageDialog(editor, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
            return;
        }
    }

    // fills in the type id for the chosen message type
    static void typeComboBoxActionPerformed(CreatureTextEditor editor, ActionEvent event) {
        // Index 0 is the SELECT prompt and leaves typeField as it is. Indexes 1 to 6 write 12, 14,
        // 15, 16, 41 and 42 in label order; choosing Yell, for example, writes 14. Save reads
        // typeField and never the combo box.
        switch (editor.typeComboBox.getSelectedIndex()) {
            case 0:
                return;
            case 1:
                editor.typeField.setText("12");
                return;
            case 2:
                editor.typeField.setText("14");
                return;
            case 3:
                editor.typeField.setText("15");
                return;
            case 4:
                editor.typeField.setText("16");
                return;
            case 5:
                editor.typeField.setText("41");
                return;
            case 6:
                editor.typeField.setText("42");
                break;
            default:
                break;
        }
    }

    /**
     * Writes the current SQL tab text to a file chosen in a save dialog.
     */
    static void saveToFileButtonActionPerformed(CreatureTextEditor editor, ActionEvent event) {
        JFileChooser chooser = new JFileChooser();
        // On a fresh chooser the current filter is the accept-all one. Removing it leaves
        // SqlFileFilter as the only choice.
        chooser.removeChoosableFileFilter(chooser.getFileFilter());
        chooser.addChoosableFileFilter(new SqlFileFilter());
        if (chooser.showSaveDialog(editor) == JFileChooser.APPROVE_OPTION && !chooser.getSelectedFile().toString().isEmpty()) {
            String fileName = chooser.getSelectedFile().toString();
            String extension = ".sql";
            // Appends .sql unless the name already ends with it: "texts" becomes "texts.sql",
            // while "texts.sql" stays as it is.
            if (fileName.substring(fileName.length() - 4, fileName.length()).equals(".sql")) {
                extension = "";
            }
            // FileWriter replaces any existing file of that name. Try-with-resources closes the
            // writer, and write errors appear in a dialog.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(fileName + extension))) {
                writer.write(editor.sqlTextArea.getText());
            } catch (Exception e) {
                JOptionPane.showMessageDialog(editor, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

}
