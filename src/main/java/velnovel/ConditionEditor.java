/*
 * Provides a Swing window for browsing and editing rows of a `conditions` database table, keyed by
 * source type, source entry and source group. On the Browse tab, the source-type combo and three
 * fields pick a key, and loadConditions fills the table from the shared JDBC connection. Clicking
 * a row copies it into rowData, which Edit and Delete then use as the old key. The Condition tab
 * opens only through New or Edit, and its Save inserts or updates a row depending on `editing`.
 * Generate SQL builds a delete-and-reinsert script on the SQL tab, which Save to File writes to
 * disk.
 */
package velnovel;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Every listener below runs on the Swing event thread, so each database query here holds up the
 * window until it returns.
 */
public final class ConditionEditor extends javax.swing.JFrame {

    /**
     * Holds the seven display columns added in the constructor. loadConditions empties and refills
     * it on each reload, and conditionTable shows rows through it.
     */
    private DefaultTableModel tableModel = new NonEditableTableModel(this);
    /**
     * Set once in the constructor and used by every query and statement in this class. Nothing
     * here closes it.
     */
    Connection connection;
    /**
     * Selects the branch taken by saveButtonActionPerformed: New sets it false and Edit sets it
     * true. Nothing else changes it, so it keeps its value after a save until the next New or
     * Edit.
     */
    Boolean editing = false;
    // Selected row: 0-6 are the table columns, 7-9 the source type, entry and group it was loaded with
    Object[] rowData = new Object[10];
    private javax.swing.JButton pickValue1Button;
    private javax.swing.JButton pickValue2Button;
    private javax.swing.JButton pickValue3Button;
    javax.swing.JButton deleteButton;
    javax.swing.JButton editButton;
    private javax.swing.JButton pickErrorTextButton;
    private javax.swing.JButton generateSqlButton;
    private javax.swing.JButton newConditionButton;
    private javax.swing.JButton loadButton;
    javax.swing.JButton saveButton;
    private javax.swing.JButton saveToFileButton;
    private javax.swing.JLabel conditionTypeLabel;
    private javax.swing.JLabel entryHeaderLabel;
    private javax.swing.JLabel groupHeaderLabel;
    private javax.swing.JLabel elseGroupHeaderLabel;
    private javax.swing.JLabel sourceTypeHeaderLabel;
    private javax.swing.JLabel errorTextIdLabel;
    private javax.swing.JLabel browseHeaderLabel;
    private javax.swing.JPanel conditionFormPanel;
    private javax.swing.JScrollPane browseScrollPane;
    private javax.swing.JScrollPane sqlScrollPane;
    private javax.swing.JLabel sourceTypeLabel;
    private javax.swing.JLabel conditionVal1Label;
    private javax.swing.JLabel conditionVal2Label;
    private javax.swing.JLabel conditionVal3Label;
    private javax.swing.JLabel sourceEntryLabel;
    private javax.swing.JLabel sourceGroupLabel;
    /**
     * Item positions are the numeric condition types. Save stores getSelectedIndex, and Edit
     * selects the position equal to the stored number, so inserting or reordering items changes
     * what is written. Example: LEVEL sits at position 27 and is saved as 27.
     */
    javax.swing.JComboBox conditionTypeCombo;
    private javax.swing.JPanel browsePanel;
    /**
     * Tab 0 is Browse, 1 is Condition and 2 is SQL. The handlers enable and select tabs by these
     * indices.
     */
    javax.swing.JTabbedPane tabs;
    private javax.swing.JPanel conditionPanel;
    private javax.swing.JPanel sqlPanel;
    javax.swing.JTable conditionTable;
    javax.swing.JTextField descriptionField;
    javax.swing.JTextField conditionVal1Field;
    javax.swing.JTextField conditionVal2Field;
    javax.swing.JTextField conditionVal3Field;
    javax.swing.JTextField elseGroupField;
    javax.swing.JTextField errorTextIdField;
    javax.swing.JTextField sourceEntryField;
    javax.swing.JTextField sourceGroupField;
    /**
     * The three read-only source fields receive the browse values when New or Edit opens the
     * Condition tab, and Save writes them back as they are.
     */
    javax.swing.JTextField sourceTypeField;
    private javax.swing.JLabel noConditionsLabel;
    javax.swing.JTextArea sqlTextArea;
    javax.swing.JTextField entryField;
    javax.swing.JTextField groupField;
    /**
     * Its selected index becomes typeField's text in updateSourceLabels, so the item order is the
     * numeric source type. Example: SPELL at position 17 writes "17".
     */
    private javax.swing.JComboBox sourceTypeCombo;
    javax.swing.JTextField typeField;

    /**
     * Builds the three tabs with fixed positions, then adds the table columns, disables the
     * Condition tab and fills rowData with "0". No query runs here, so the table stays empty until
     * the first reload from a key release or Load.
     */
    public ConditionEditor(Connection connection) {
        
        tabs = new javax.swing.JTabbedPane();
        browsePanel = new javax.swing.JPanel();
        sourceTypeLabel = new javax.swing.JLabel();
        noConditionsLabel = new javax.swing.JLabel();
        browseScrollPane = new javax.swing.JScrollPane();
        conditionTable = new javax.swing.JTable();
        newConditionButton = new javax.swing.JButton();
        generateSqlButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        sourceTypeCombo = new javax.swing.JComboBox();
        entryField = new javax.swing.JTextField();
        sourceEntryLabel = new javax.swing.JLabel();
        typeField = new javax.swing.JTextField();
        sourceGroupLabel = new javax.swing.JLabel();
        groupField = new javax.swing.JTextField();
        loadButton = new javax.swing.JButton();
        browseHeaderLabel = new javax.swing.JLabel();
        editButton = new javax.swing.JButton();
        conditionPanel = new javax.swing.JPanel();
        conditionFormPanel = new javax.swing.JPanel();
        descriptionField = new javax.swing.JTextField();
        conditionVal3Label = new javax.swing.JLabel();
        saveButton = new javax.swing.JButton();
        entryHeaderLabel = new javax.swing.JLabel();
        sourceTypeField = new javax.swing.JTextField();
        groupHeaderLabel = new javax.swing.JLabel();
        sourceGroupField = new javax.swing.JTextField();
        elseGroupField = new javax.swing.JTextField();
        elseGroupHeaderLabel = new javax.swing.JLabel();
        sourceTypeHeaderLabel = new javax.swing.JLabel();
        conditionVal1Label = new javax.swing.JLabel();
        conditionVal2Label = new javax.swing.JLabel();
        conditionVal3Field = new javax.swing.JTextField();
        conditionVal1Field = new javax.swing.JTextField();
        conditionVal2Field = new javax.swing.JTextField();
        sourceEntryField = new javax.swing.JTextField();
        conditionTypeCombo = new javax.swing.JComboBox();
        conditionTypeLabel = new javax.swing.JLabel();
        pickValue3Button = new javax.swing.JButton();
        pickValue1Button = new javax.swing.JButton();
        pickValue2Button = new javax.swing.JButton();
        errorTextIdField = new javax.swing.JTextField();
        errorTextIdLabel = new javax.swing.JLabel();
        pickErrorTextButton = new javax.swing.JButton();
        sqlPanel = new javax.swing.JPanel();
        sqlScrollPane = new javax.swing.JScrollPane();
        sqlTextArea = new javax.swing.JTextArea();
        saveToFileButton = new javax.swing.JButton();

        // Closing disposes only this frame; the connection passed in is left open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        browsePanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        sourceTypeLabel.setFont(new java.awt.Font("Tahoma", 0, 10));
        sourceTypeLabel.setForeground(new java.awt.Color(51, 102, 255));
        sourceTypeLabel.setText("SourceTypeOrReferenceID");
        browsePanel.add(sourceTypeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 160, 20));

        noConditionsLabel.setFont(new java.awt.Font("Tahoma", 1, 12));
        noConditionsLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        noConditionsLabel.setText("No Conditions Found.");
        browsePanel.add(noConditionsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 730, 30));

        browseScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

        // Clicking a header sorts the view. getSelectedRow and getValueAt both work in view
        // indices, so the row copied into rowData is the one clicked even after sorting.
        conditionTable.setAutoCreateRowSorter(true);
        conditionTable.setModel(tableModel);
        conditionTable.setAutoscrolls(false);
        // Only a mouse press fills rowData and enables Edit and Delete. Moving the selection with
        // the keyboard does neither.
        conditionTable.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                conditionTableMousePressed(evt);
            }
        });
        browseScrollPane.setViewportView(conditionTable);

        browsePanel.add(browseScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 750, 280));

        newConditionButton.setText("New Condition");
        newConditionButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newConditionButtonActionPerformed(evt);
            }
        });
        browsePanel.add(newConditionButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 50, 140, 30));

        generateSqlButton.setText("Generate SQL");
        generateSqlButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generateSqlButtonActionPerformed(evt);
            }
        });
        browsePanel.add(generateSqlButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 10, 140, 30));

        deleteButton.setBackground(new java.awt.Color(255, 204, 204));
        deleteButton.setForeground(new java.awt.Color(204, 0, 0));
        deleteButton.setText("Delete");
        // Delete and Edit start disabled and stay so until the first row click.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });
        browsePanel.add(deleteButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 10, 70, 30));

        sourceTypeCombo.setForeground(new java.awt.Color(51, 51, 51));
        // Some items carry trailing spaces in their display text. Nothing reads the text, only the
        // selected index.
        sourceTypeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "NONE / REFERENCE ID", "CREATURE_LOOT_TEMPLATE", "DISENCHANT_LOOT_TEMPLATE", "FISHING_LOOT_TEMPLATE", "GAMEOBJECT_LOOT_TEMPLATE", "ITEM_LOOT_TEMPLATE ", "MAIL_LOOT_TEMPLATE", "MILLING_LOOT_TEMPLATE", "PICKPOCKETING_LOOT_TEMPLATE", "PROSPECTING_LOOT_TEMPLATE", "REFERENCE_LOOT_TEMPLATE ", "SKINNING_LOOT_TEMPLATE ", "SPELL_LOOT_TEMPLATE ", "SPELL_SCRIPT_TARGET ", "GOSSIP_MENU", "GOSSIP_MENU_OPTION ", "CREATURE_TEMPLATE_VEHICLE", "SPELL", "ITEM_REQUIRED_TARGET", "QUEST_ACCEPT", "QUEST_SHOW_MARK", "VEHICLE_SPELL" }));
        sourceTypeCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sourceTypeComboActionPerformed(evt);
            }
        });
        browsePanel.add(sourceTypeCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 230, 20));

        entryField.setFont(new java.awt.Font("Tahoma", 1, 12));
        entryField.setForeground(new java.awt.Color(255, 0, 0));
        // The three browse fields start at "0", matching index 0, which updateSourceLabels writes
        // into typeField during construction.
        entryField.setText("0");
        entryField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                entryFieldActionPerformed(evt);
            }
        });
        // Of these listeners only keyReleased does any work.
        entryField.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                entryFieldPropertyChange(evt);
            }
        });
        // keyReleased fires after the typed character reaches the field, so the reload uses the
        // text with that keystroke.
        entryField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                entryFieldKeyReleased(evt);
            }
        });
        browsePanel.add(entryField, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 60, 70, -1));

        sourceEntryLabel.setFont(new java.awt.Font("Tahoma", 0, 10));
        sourceEntryLabel.setForeground(new java.awt.Color(102, 102, 102));
        sourceEntryLabel.setText("SourceEntry");
        browsePanel.add(sourceEntryLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 40, 130, 20));

        typeField.setText("0");
        // typeField reloads on keyReleased, after the keystroke has changed the text, as the entry
        // and group fields do.
        typeField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                typeFieldKeyReleased(evt);
            }
        });
        browsePanel.add(typeField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 120, -1));

        sourceGroupLabel.setFont(new java.awt.Font("Tahoma", 0, 10));
        sourceGroupLabel.setForeground(new java.awt.Color(102, 102, 102));
        sourceGroupLabel.setText("SourceGroup");
        browsePanel.add(sourceGroupLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 40, 170, 20));

        groupField.setFont(new java.awt.Font("Tahoma", 1, 12));
        groupField.setForeground(new java.awt.Color(255, 0, 0));
        groupField.setText("0");
        groupField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                groupFieldActionPerformed(evt);
            }
        });
        groupField.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                groupFieldPropertyChange(evt);
            }
        });
        groupField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                groupFieldKeyReleased(evt);
            }
        });
        browsePanel.add(groupField, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 60, 70, -1));

        loadButton.setText("Load");
        loadButton.setOpaque(false);
        loadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                loadButtonActionPerformed(evt);
            }
        });
        browsePanel.add(loadButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, 100, 20));

        browseHeaderLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        browseHeaderLabel.setForeground(new java.awt.Color(51, 102, 255));
        browseHeaderLabel.setText("SourceTypeOrReferenceID");
        browsePanel.add(browseHeaderLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 160, 20));

        editButton.setBackground(new java.awt.Color(204, 255, 204));
        editButton.setForeground(new java.awt.Color(0, 153, 0));
        editButton.setText("Edit");
        editButton.setEnabled(false);
        editButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editButtonActionPerformed(evt);
            }
        });
        browsePanel.add(editButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 50, 70, 30));

        tabs.addTab("   Browse   ", browsePanel);

        conditionPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        conditionFormPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        conditionPanel.add(conditionFormPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        descriptionField.setText("Description");
        conditionPanel.add(descriptionField, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 100, 490, 30));

        conditionVal3Label.setText("ConditionVal3");
        conditionPanel.add(conditionVal3Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 240, 160, 20));

        // The caption changes to "Save New" or "Save Changes" when the tab opens. The handler
        // decides by `editing`, not by this text.
        saveButton.setText("Create");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        conditionPanel.add(saveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 310, 120, 30));

        entryHeaderLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        entryHeaderLabel.setForeground(new java.awt.Color(51, 102, 255));
        entryHeaderLabel.setText("SourceEntry");
        conditionPanel.add(entryHeaderLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 50, 100, 20));

        sourceTypeField.setBackground(new java.awt.Color(204, 204, 204));
        // Read-only, so the source of a new or edited condition is fixed to the browse values
        // copied in when the tab opened.
        sourceTypeField.setEditable(false);
        sourceTypeField.setFont(new java.awt.Font("Tahoma", 0, 12));
        sourceTypeField.setForeground(new java.awt.Color(51, 51, 51));
        sourceTypeField.setText("0");
        sourceTypeField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sourceTypeFieldActionPerformed(evt);
            }
        });
        sourceTypeField.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                sourceTypeFieldPropertyChange(evt);
            }
        });
        sourceTypeField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                sourceTypeFieldKeyPressed(evt);
            }
        });
        conditionPanel.add(sourceTypeField, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 70, 160, -1));

        groupHeaderLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        groupHeaderLabel.setForeground(new java.awt.Color(51, 102, 255));
        groupHeaderLabel.setText("SourceGroup");
        conditionPanel.add(groupHeaderLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 50, 100, 20));

        sourceGroupField.setBackground(new java.awt.Color(204, 204, 204));
        sourceGroupField.setEditable(false);
        sourceGroupField.setFont(new java.awt.Font("Tahoma", 0, 12));
        sourceGroupField.setForeground(new java.awt.Color(51, 51, 51));
        sourceGroupField.setText("0");
        sourceGroupField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sourceGroupFieldActionPerformed(evt);
            }
        });
        sourceGroupField.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                sourceGroupFieldPropertyChange(evt);
            }
        });
        sourceGroupField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                sourceGroupFieldKeyPressed(evt);
            }
        });
        conditionPanel.add(sourceGroupField, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 70, 100, -1));

        // ElseGroup is the only editable field in the top row. Save parses it with parseInt, so it
        // must hold an integer.
        elseGroupField.setBackground(new java.awt.Color(255, 255, 255));
        elseGroupField.setFont(new java.awt.Font("Tahoma", 0, 12));
        elseGroupField.setForeground(new java.awt.Color(51, 51, 51));
        elseGroupField.setText("0");
        elseGroupField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                elseGroupFieldActionPerformed(evt);
            }
        });
        elseGroupField.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                elseGroupFieldPropertyChange(evt);
            }
        });
        elseGroupField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                elseGroupFieldKeyPressed(evt);
            }
        });
        conditionPanel.add(elseGroupField, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 70, 100, -1));

        elseGroupHeaderLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        elseGroupHeaderLabel.setForeground(new java.awt.Color(51, 102, 255));
        elseGroupHeaderLabel.setText("ElseGroup");
        conditionPanel.add(elseGroupHeaderLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 50, 100, 20));

        sourceTypeHeaderLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        sourceTypeHeaderLabel.setForeground(new java.awt.Color(51, 102, 255));
        sourceTypeHeaderLabel.setText("SourceTypeOrReferenceID");
        conditionPanel.add(sourceTypeHeaderLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 50, 160, 20));

        conditionVal1Label.setText("ConditionVal1");
        conditionPanel.add(conditionVal1Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 180, 160, 20));

        conditionVal2Label.setText("ConditionVal2");
        conditionPanel.add(conditionVal2Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 210, 160, 20));
        conditionPanel.add(conditionVal3Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 240, 110, -1));
        conditionPanel.add(conditionVal1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 180, 110, -1));
        conditionPanel.add(conditionVal2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 210, 110, -1));

        sourceEntryField.setBackground(new java.awt.Color(204, 204, 204));
        sourceEntryField.setEditable(false);
        sourceEntryField.setFont(new java.awt.Font("Tahoma", 0, 12));
        sourceEntryField.setForeground(new java.awt.Color(51, 51, 51));
        sourceEntryField.setText("0");
        sourceEntryField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sourceEntryFieldActionPerformed(evt);
            }
        });
        sourceEntryField.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                sourceEntryFieldPropertyChange(evt);
            }
        });
        sourceEntryField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                sourceEntryFieldKeyPressed(evt);
            }
        });
        conditionPanel.add(sourceEntryField, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 70, 100, -1));

        conditionTypeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "NONE", "AURA", "ITEM", "ITEM_EQUIPPED", "ZONEID", "REPUTATION_RANK", "TEAM", "SKILL", "QUESTREWARDED", "QUESTTAKEN", "DRUNKENSTATE ", "NO_AURA", "ACTIVE_EVENT", "INSTANCE_DATA", "QUEST_NONE", "CLASS", "RACE", "ACHIEVEMENT", "SPELL_SCRIPT_TARGET", "CREATURE_TARGET", "TARGET_HEALTH_BELOW_PCT ", "TARGET_RANGE  ", "MAPID ", "AREAID", "ITEM_TARGET", "SPELL", "NOITEM", "LEVEL", "QUEST_COMPLETE", "CONDITION_NEAR_CREATURE", "NEAR_GAMEOBJECT" }));
        // Changing the type relabels the three value fields and enables only those pick buttons
        // that have a list for the new type.
        conditionTypeCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                conditionTypeComboActionPerformed(evt);
            }
        });
        conditionPanel.add(conditionTypeCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 150, 180, -1));

        conditionTypeLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        conditionTypeLabel.setText("ConditionTypeOrReference");
        conditionPanel.add(conditionTypeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 150, 160, 20));

        pickValue3Button.setText(">>");
        conditionPanel.add(pickValue3Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 240, 60, 20));

        pickValue1Button.setText(">>");
        pickValue1Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pickValue1ButtonActionPerformed(evt);
            }
        });
        conditionPanel.add(pickValue1Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 180, 60, 20));

        pickValue2Button.setText(">>");
        pickValue2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pickValue2ButtonActionPerformed(evt);
            }
        });
        conditionPanel.add(pickValue2Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 210, 60, 20));
        conditionPanel.add(errorTextIdField, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 270, 110, -1));

        errorTextIdLabel.setText("Error Text ID");
        conditionPanel.add(errorTextIdLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 270, 190, 20));

        pickErrorTextButton.setText(">>");
        pickErrorTextButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pickErrorTextButtonActionPerformed(evt);
            }
        });
        conditionPanel.add(pickErrorTextButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 270, 60, 20));

        tabs.addTab("  Condition  ", conditionPanel);

        // The area stays editable. Save to File writes whatever it holds at that moment, including
        // any text typed by hand after generation.
        sqlTextArea.setColumns(20);
        sqlTextArea.setRows(5);
        sqlScrollPane.setViewportView(sqlTextArea);

        saveToFileButton.setText("Save to File");
        saveToFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveToFileButtonActionPerformed(evt);
            }
        });

        // Only the SQL tab uses GroupLayout. The scroll pane stretches from a width of 755, and
        // the button keeps a preferred width of 90, aligned to the trailing edge.
        javax.swing.GroupLayout sqlPanelLayout = new javax.swing.GroupLayout(sqlPanel);
        sqlPanel.setLayout(sqlPanelLayout);
        sqlPanelLayout.setHorizontalGroup(
            sqlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(sqlPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(sqlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(sqlScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 755, Short.MAX_VALUE)
                    .addComponent(saveToFileButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        sqlPanelLayout.setVerticalGroup(
            sqlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(sqlPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(sqlScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 326, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(saveToFileButton, javax.swing.GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                .addContainerGap())
        );
        tabs.addTab("  SQL  ", sqlPanel);

        // The tabbed pane occupies a fixed 780 by 410 area. The frame is not resizable, so pack
        // sizes it once around this.
        getContentPane().add(tabs, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 780, 410));

        pack();

        // Hidden at start. loadConditions shows it only when a query returns no rows.
        noConditionsLabel.setVisible(false);
        this.connection = connection;
        setTitle("Condition Editor");
        // The column order must match the Object[] that loadConditions adds for each row. The
        // columns must exist before the width calls below, since getColumn(n) reads the column
        // model built from them.
        tableModel.addColumn("CondTypeOrRef");
        tableModel.addColumn("ElseGrp");
        tableModel.addColumn("CondV1");
        tableModel.addColumn("CondV2");
        tableModel.addColumn("CondV3");
        tableModel.addColumn("ErrTxtID");
        tableModel.addColumn("Comment");
        // The type column and the five numeric columns are capped, leaving the remaining width to
        // the uncapped Comment column.
        conditionTable.getColumnModel().getColumn(0).setMaxWidth(70);
        conditionTable.getColumnModel().getColumn(1).setMaxWidth(50);
        conditionTable.getColumnModel().getColumn(2).setMaxWidth(50);
        conditionTable.getColumnModel().getColumn(3).setMaxWidth(50);
        conditionTable.getColumnModel().getColumn(4).setMaxWidth(50);
        conditionTable.getColumnModel().getColumn(5).setMaxWidth(50);
        // The Condition tab can only be reached through New or Edit, which enable it.
        tabs.setEnabledAt(1, false);
        // Writes the combo's initial index 0 into typeField and sets the reference-ID captions
        // before the window is shown.
        updateSourceLabels();
        // Every slot starts as "0", which Edit, Delete and Save treat as "no row clicked yet".
        for (int i = 0; i < rowData.length; i++) {
            rowData[i] = "0";
        }
    }

    /**
     * Replaces the table rows with those rows of `conditions` whose three source columns equal the
     * integers in typeField, entryField and groupField, then shows or hides the empty-result
     * label. It runs on each key release in those fields, on Load, and after a successful save or
     * delete.
     */
    final void loadConditions() {
        // Rows are removed from the end so the remaining indices stay valid as the count shrinks.
        // The default sorter has no filter, so the view count equals the model count.
        for (int i = conditionTable.getRowCount() - 1; i >= 0; i--) {
            tableModel.removeRow(i);
        }
        // The table is empty at this point, so Delete is switched off. The Condition tab is
        // disabled, which drops any edit in progress on every reload.
        deleteButton.setEnabled(false);
        tabs.setEnabledAt(1, false);
        try (PreparedStatement statement = connection.prepareStatement("SELECT * FROM conditions WHERE `SourceTypeOrReferenceId`=? AND `SourceEntry`=? AND `SourceGroup`=?")) {
            // parseInt throws on empty or non-numeric text, for example while a field is cleared
            // or holds only "-" before a negative reference ID is typed. The catch below then
            // reports it, and the table stays empty.
            statement.setInt(1, Integer.parseInt(typeField.getText()));
            statement.setInt(2, Integer.parseInt(entryField.getText()));
            statement.setInt(3, Integer.parseInt(groupField.getText()));
            // The ResultSet is not closed by name. Under JDBC, closing the statement at the end of
            // the try block also closes its current result set.
            ResultSet rs = statement.executeQuery();
            int count = 0;
            while (rs.next()) {
                count++;
                // Values are kept as strings. Edit, Delete and Save later turn them back into ints
                // with parseInt, and Edit uses the first one as the combo index.
                String conditionType = rs.getString("ConditionTypeOrReference");
                String elseGroup = rs.getString("ElseGroup");
                String value1 = rs.getString("ConditionValue1");
                String value2 = rs.getString("ConditionValue2");
                String value3 = rs.getString("ConditionValue3");
                String errorTextId = rs.getString("ErrorTextId");
                String comment = rs.getString("Comment");
                // A NULL or empty comment becomes an empty cell, so the Comment column never holds
                // null.
                if (comment == null || comment.isEmpty()) {
                    comment = "";
                }
                tableModel.addRow(new Object[]{conditionType, elseGroup, value1, value2, value3, errorTextId, comment});
            }
            // count is the only sign of an empty result. With zero rows the label appears over the
            // empty table; otherwise it is hidden again.
            if (count == 0) {
                noConditionsLabel.setVisible(true);
            } else {
                noConditionsLabel.setVisible(false);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
        }
        // Both buttons are enabled whether or not the query succeeded.
        newConditionButton.setEnabled(true);
        generateSqlButton.setEnabled(true);
    }

    /**
     * Copies the combo's index into typeField as the numeric source type and relabels the entry
     * and group captions to suit it. Example: choosing SPELL, index 17, writes "17" and shows
     * "Spell Id" and "always 0". It does not reload the table; a key release in a browse field or
     * the Load button does that.
     */
    final void updateSourceLabels() {
        typeField.setText(String.valueOf(sourceTypeCombo.getSelectedIndex()));
        // Defaults are set first. Every index from 0 to 21 overwrites the entry and group
        // captions, so the "(Unused)" texts remain only for an index outside the list, such as -1.
        // Only index 0 changes the type caption.
        sourceGroupLabel.setText("SourceGroup (Unused)");
        sourceEntryLabel.setText("SourceEntry (Unused)");
        sourceTypeLabel.setText("SourceType");
        switch (sourceTypeCombo.getSelectedIndex()) {
            case 0:
                sourceGroupLabel.setText("SourceGroup");
                sourceEntryLabel.setText("SourceEntry");
                sourceTypeLabel.setText("ReferenceID (Negative Number)");
                return;
            // Indices 1 to 12 are the loot template types, and all of them share one pair of
            // captions.
            case 1:
                sourceGroupLabel.setText("loot entry");
                sourceEntryLabel.setText("item id");
                return;
            case 2:
                sourceGroupLabel.setText("loot entry");
                sourceEntryLabel.setText("item id");
                return;
            case 3:
                sourceGroupLabel.setText("loot entry");
                sourceEntryLabel.setText("item id");
                return;
            case 4:
                sourceGroupLabel.setText("loot entry");
                sourceEntryLabel.setText("item id");
                return;
            case 5:
                sourceGroupLabel.setText("loot entry");
                sourceEntryLabel.setText("item id");
                return;
            case 6:
                sourceGroupLabel.setText("loot entry");
                sourceEntryLabel.setText("item id");
                return;
            case 7:
                sourceGroupLabel.setText("loot entry");
                sourceEntryLabel.setText("item id");
                return;
            case 8:
                sourceGroupLabel.setText("loot entry");
                sourceEntryLabel.setText("item id");
                return;
            case 9:
                sourceGroupLabel.setText("loot entry");
                sourceEntryLabel.setText("item id");
                return;
            case 10:
                sourceGroupLabel.setText("loot entry");
                sourceEntryLabel.setText("item id");
                return;
            case 11:
                sourceGroupLabel.setText("loot entry");
                sourceEntryLabel.setText("item id");
                return;
            case 12:
                sourceGroupLabel.setText("loot entry");
                sourceEntryLabel.setText("item id");
                return;
            // From index 13 on, each type names its own meaning for entry and group.
            case 13:
                sourceGroupLabel.setText("always 0 ");
                sourceEntryLabel.setText("Spell Id");
                return;
            case 14:
                sourceGroupLabel.setText("gossip_menu.entry");
                sourceEntryLabel.setText("gossip_menu.text_id");
                return;
            case 15:
                sourceGroupLabel.setText("gossip_menu_option.menu_id");
                sourceEntryLabel.setText("gossip_menu_option.id");
                return;
            case 16:
                sourceGroupLabel.setText("always 0");
                sourceEntryLabel.setText("creature_template.entry");
                return;
            case 17:
                sourceGroupLabel.setText("always 0");
                sourceEntryLabel.setText("Spell Id");
                return;
            case 18:
                sourceGroupLabel.setText("always 0");
                sourceEntryLabel.setText("creature_loot_template.item");
                return;
            case 19:
                sourceGroupLabel.setText("always 0?");
                sourceEntryLabel.setText("Quest entry");
                return;
            case 20:
                sourceGroupLabel.setText("always 0?");
                sourceEntryLabel.setText("Quest entry");
                return;
            case 21:
                sourceGroupLabel.setText("creature_template.entry");
                sourceEntryLabel.setText("Spell Id");
                break;
            default:
                break;
        }
    }

    /**
     * Relabels the three value fields for the type selected in conditionTypeCombo and enables the
     * pick buttons that offer a list: value 1 for indices 10, 18 and 24, and value 2 for indices 5
     * and 27. These indices must match those tested in pickValue1ButtonActionPerformed and
     * pickValue2ButtonActionPerformed, or an enabled button would open nothing.
     */
    final void updateConditionLabels() {
        // Everything is reset first, so a button enabled for the previous type is off unless the
        // new case enables it again.
        conditionVal1Label.setText("-Not Used-");
        conditionVal2Label.setText("-Not Used-");
        conditionVal3Label.setText("-Not Used-");
        pickValue1Button.setEnabled(false);
        pickValue2Button.setEnabled(false);
        pickValue3Button.setEnabled(false);
        switch (conditionTypeCombo.getSelectedIndex()) {
            // Index 0 keeps generic captions and enables no pick button.
            case 0:
                conditionVal1Label.setText("Condition 1");
                conditionVal2Label.setText("Condition 2");
                conditionVal3Label.setText("Condition 3");
                return;
            case 1:
                conditionVal1Label.setText("Spell Id ");
                conditionVal2Label.setText("Effect Index (0-2)");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 2:
                conditionVal1Label.setText("item_template.entry");
                conditionVal2Label.setText("Item Count");
                conditionVal3Label.setText("Condition Reference ID ");
                return;
            case 3:
                conditionVal1Label.setText("item_template.entry");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID ");
                return;
            case 4:
                conditionVal1Label.setText("ZoneID");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID ");
                return;
            case 5:
                conditionVal1Label.setText("faction ID");
                conditionVal2Label.setText("Rank");
                conditionVal3Label.setText("Condition Reference ID ");
                pickValue2Button.setEnabled(true);
                return;
            case 6:
                conditionVal1Label.setText("Team ID");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID ");
                return;
            case 7:
                conditionVal1Label.setText("Skill Required");
                conditionVal2Label.setText("Skill Value");
                conditionVal3Label.setText("Condition Reference ID ");
                return;
            case 8:
                conditionVal1Label.setText("Quest Entry");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID ");
                return;
            case 9:
                conditionVal1Label.setText("Quest Entry");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 10:
                conditionVal1Label.setText("Drunken State");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID ");
                pickValue1Button.setEnabled(true);
                return;
            case 11:
                conditionVal1Label.setText("Spell ID");
                conditionVal2Label.setText("Effect Index (0-2)");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 12:
                conditionVal1Label.setText("Event Entry");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 13:
                conditionVal1Label.setText("Entry");
                conditionVal2Label.setText("Data");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 14:
                conditionVal1Label.setText("Quest Entry");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 15:
                conditionVal1Label.setText("Class ID");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 16:
                conditionVal1Label.setText("Race ID");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 17:
                conditionVal1Label.setText("Achievement ID");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 18:
                conditionVal1Label.setText("SpellScriptTargetType");
                conditionVal2Label.setText("GObjectOrCreatureEntry");
                conditionVal3Label.setText("EffectMask");
                pickValue1Button.setEnabled(true);
                return;
            case 19:
                conditionVal1Label.setText("Creture Entry");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 20:
                conditionVal1Label.setText("0 - 100");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 21:
                conditionVal1Label.setText("Min Distance (Yards)");
                conditionVal2Label.setText("Max Distance (Yards)");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 22:
                conditionVal1Label.setText("Map Entry");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 23:
                conditionVal1Label.setText("Area ID");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 24:
                conditionVal1Label.setText("ItemRequiredTargetType");
                conditionVal2Label.setText("creatureEntry");
                conditionVal3Label.setText("always 0");
                pickValue1Button.setEnabled(true);
                return;
            case 25:
                conditionVal1Label.setText("Spell ID");
                conditionVal2Label.setText("bool (0-1)");
                conditionVal3Label.setText("");
                return;
            case 26:
                conditionVal1Label.setText("Item Entry");
                conditionVal2Label.setText("inBank bool(0-1)");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 27:
                conditionVal1Label.setText("Player Level");
                conditionVal2Label.setText("Conditional Operator");
                conditionVal3Label.setText("Condition Reference ID");
                pickValue2Button.setEnabled(true);
                return;
            case 28:
                conditionVal1Label.setText("Quest Entry");
                conditionVal2Label.setText("always 0");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 29:
                conditionVal1Label.setText("Creature Entry");
                conditionVal2Label.setText("Distance (Yards)");
                conditionVal3Label.setText("Condition Reference ID");
                return;
            case 30:
                conditionVal1Label.setText("Gameobject Entry");
                conditionVal2Label.setText("Distance (Yards)");
                conditionVal3Label.setText("Condition Reference ID");
                break;
            default:
                break;
        }
    }

    /**
     * Copies the clicked row into rowData: slots 0 to 6 from the visible cells, and slots 7 to 9
     * from the browse fields as they are at the click. Edit, Delete and Save use this copy as the
     * old key, so later changes to the browse fields do not alter it until the next click.
     */
    private void conditionTableMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_conditionTableMousePressed
        // Clearing first ensures no slot keeps a value from an earlier row.
        for (int i = 0; i < rowData.length; i++) {
            rowData[i] = "0";
        }
        this.deleteButton.setEnabled(true);
        this.editButton.setEnabled(true);
        int selectedRow = conditionTable.getSelectedRow();
        rowData[0] = conditionTable.getValueAt(selectedRow, 0);
        rowData[1] = conditionTable.getValueAt(selectedRow, 1);
        rowData[2] = conditionTable.getValueAt(selectedRow, 2);
        rowData[3] = conditionTable.getValueAt(selectedRow, 3);
        rowData[4] = conditionTable.getValueAt(selectedRow, 4);
        rowData[5] = conditionTable.getValueAt(selectedRow, 5);
        rowData[6] = conditionTable.getValueAt(selectedRow, 6);
        rowData[7] = typeField.getText();
        rowData[8] = entryField.getText();
        rowData[9] = groupField.getText();
        // Writes to standard output only and has no effect on the editor.
        System.out.println("Comment: " + rowData[6].toString());
    }//GEN-LAST:event_conditionTableMousePressed

    /**
     * Opens the Condition tab for a new row. editing goes false, the source fields take the browse
     * values, and the rest reset to "0" with type index 0. rowData is left as it is; Save still
     * parses it but uses it only in the edit branch.
     */
    private void newConditionButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_newConditionButtonActionPerformed
        editing = false;
        this.tabs.setEnabledAt(1, true);
        descriptionField.setText("Description");
        sourceTypeField.setText(typeField.getText());
        sourceEntryField.setText(entryField.getText());
        sourceGroupField.setText(groupField.getText());
        elseGroupField.setText("0");
        // The updateConditionLabels call below sets the captions and pick buttons for index 0
        // whether or not the combo's listener runs here.
        conditionTypeCombo.setSelectedIndex(0);
        conditionVal1Field.setText("0");
        conditionVal2Field.setText("0");
        conditionVal3Field.setText("0");
        errorTextIdField.setText("0");
        this.tabs.setSelectedIndex(1);
        updateConditionLabels();
        saveButton.setText("Save New");
    }//GEN-LAST:event_newConditionButtonActionPerformed

    /**
     * Builds a script that first deletes every row of the current source key and then reinserts
     * each one with its stored values, and shows it on the SQL tab. Example: type 17, entry 1234
     * and group 0 give "DELETE FROM `conditions` WHERE `SourceTypeOrReferenceID`=17 AND
     * `SourceEntry`=1234 AND `SourceGroup`=0;" followed by one INSERT line per row.
     */
    private void generateSqlButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_generateSqlButtonActionPerformed
        // The check looks at the table's current rows, but the script comes from a fresh query
        // using the field values, not from the cells.
        if (conditionTable.getRowCount() > 0) {
            String theSql = "";
            try (PreparedStatement statement = connection.prepareStatement("SELECT * FROM conditions WHERE `SourceTypeOrReferenceId`=? AND `SourceEntry`=? AND `SourceGroup`=?")) {
                int sourceTypeId = Integer.parseInt(typeField.getText());
                int sourceEntryId = Integer.parseInt(entryField.getText());
                int sourceGroupId = Integer.parseInt(groupField.getText());
                // The three source values are ints from parseInt, so joining them into the text
                // can only add digits and a minus sign.
                String delete = "DELETE FROM `conditions` WHERE `SourceTypeOrReferenceID`=" + sourceTypeId
                        + " AND `SourceEntry`=" + sourceEntryId + " AND `SourceGroup`=" + sourceGroupId + ";\n";
                statement.setInt(1, sourceTypeId);
                statement.setInt(2, sourceEntryId);
                statement.setInt(3, sourceGroupId);
                ResultSet rs = statement.executeQuery();
                while (rs.next()) {
                    String sourceType = String.valueOf(sourceTypeId);
                    String sourceEntry = String.valueOf(sourceEntryId);
                    String sourceGroup = String.valueOf(sourceGroupId);
                    // getLong returns 0 for SQL NULL, so a NULL numeric column is written as 0.
                    String conditionType = String.valueOf(rs.getLong("ConditionTypeOrReference"));
                    String elseGroup = String.valueOf(rs.getLong("ElseGroup"));
                    String value1 = String.valueOf(rs.getLong("ConditionValue1"));
                    String value2 = String.valueOf(rs.getLong("ConditionValue2"));
                    String value3 = String.valueOf(rs.getLong("ConditionValue3"));
                    String errorTextId = String.valueOf(rs.getLong("ErrorTextId"));
                    // The comment is the only text value. It is escaped here and wrapped in single
                    // quotes below; a NULL comment comes back from escapeSqlString as the word
                    // null and ends up as 'null'.
                    String comment = escapeSqlString(rs.getString("Comment"));
                    // The column list names SourceGroup before SourceEntry, and the VALUES follow
                    // that same order.
                    String insert = "INSERT INTO `conditions` (`SourceTypeOrReferenceId`,`SourceGroup`,`SourceEntry`,`ConditionTypeOrReference`,`elseGroup`,`ConditionValue1`,`ConditionValue2`,`ConditionValue3`,`ErrorTextId`,`Comment`) VALUES ("
                            + sourceType + "," + sourceGroup + "," + sourceEntry + "," + conditionType
                            + "," + elseGroup + "," + value1 + "," + value2
                            + "," + value3 + "," + errorTextId + ",'" + comment
                            + "'" + ");";
                    theSql = theSql + insert + "\n";
                }
                // The DELETE comes first, so running the whole script replaces the key's rows
                // rather than adding copies of them.
                sqlTextArea.setText(delete + theSql);
                // Switches to tab 2 to show the result.
                tabs.setSelectedIndex(2);
            } catch (Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            // With an empty table, only this message appears; the SQL tab keeps its previous text.
            JOptionPane.showMessageDialog(this, "There are nothing to export.", "", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_generateSqlButtonActionPerformed

    /**
     * Escapes a string for use inside a single-quoted SQL literal: a backslash is doubled, a quote
     * becomes two quotes, and NUL, newline, carriage return and Ctrl-Z become backslash sequences.
     * Example: "it's" becomes "it''s", and a line break becomes a backslash followed by n. The
     * caller adds the surrounding quotes; null returns the bare word null.
     */
    static String escapeSqlString(String value) {
        if (value == null) {
            return "null";
        }
        // The capacity is only a starting size; the builder grows as escapes add characters.
        StringBuilder sb = new StringBuilder(value.length() + 8);
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("''"); break;
                case '\0': sb.append("\\0"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u001a': sb.append("\\Z"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * After a yes/no confirmation that shows the comment, deletes one database row matching the
     * source key and every numeric column of the last clicked row, then reloads. The comment is
     * not part of the match, and LIMIT 1 removes just one of two identical rows.
     */
    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        // getSelectedRow returns -1 when nothing is selected, for instance after a reload has
        // emptied the table.
        if (conditionTable.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "No item selected", "", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The loop exits as soon as any slot differs from "0". The dialog appears only when all
        // ten slots still hold "0", as no click has filled them.
        for (int i = 0; i < rowData.length; i++) {
            if (!rowData[i].toString().equals("0")) {
                break;
            }
            if (i == rowData.length - 1) {
                JOptionPane.showMessageDialog(this, "No item selected", "", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        if (rowData[6].toString().isEmpty()) {
            rowData[6] = "";
        }
        int answer = JOptionPane.showConfirmDialog(this, "Delete Condition:\n\n\" " + rowData[6] + " \"\n",
                "Are you sure?", JOptionPane.YES_NO_OPTION);
        if (answer == JOptionPane.YES_OPTION) {
            // Each value is parsed from the rowData copy and bound as a parameter. A non-numeric
            // slot raises NumberFormatException, which the catch below reports.
            try (PreparedStatement statement = connection.prepareStatement("DELETE FROM `conditions` WHERE `SourceTypeOrReferenceId`=? AND `SourceEntry`=? AND `SourceGroup`=? AND `ConditionTypeOrReference`=? AND `ElseGroup`=? AND `ConditionValue1`=? AND `ConditionValue2`=? AND `ConditionValue3`=? AND `ErrorTextId`=? LIMIT 1;")) {
                // Slots 7 to 9 bind the source key and slots 0 to 5 the condition columns, in
                // placeholder order.
                statement.setInt(1, Integer.parseInt(rowData[7].toString()));
                statement.setInt(2, Integer.parseInt(rowData[8].toString()));
                statement.setInt(3, Integer.parseInt(rowData[9].toString()));
                statement.setInt(4, Integer.parseInt(rowData[0].toString()));
                statement.setInt(5, Integer.parseInt(rowData[1].toString()));
                statement.setInt(6, Integer.parseInt(rowData[2].toString()));
                statement.setInt(7, Integer.parseInt(rowData[3].toString()));
                statement.setInt(8, Integer.parseInt(rowData[4].toString()));
                statement.setInt(9, Integer.parseInt(rowData[5].toString()));
                // The printed text depends on the JDBC driver's toString and only goes to the
                // console.
                System.out.println("DELETE: " + statement.toString());
                statement.execute();
                // Reloads only after a successful delete. The reload also disables Delete until
                // another row is clicked.
                loadConditions();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }//GEN-LAST:event_deleteButtonActionPerformed

    /**
     * Only relabels and rewrites typeField. The table keeps showing the previous key until a key
     * release or Load reruns the query.
     */
    private void sourceTypeComboActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sourceTypeComboActionPerformed
        this.updateSourceLabels();
    }//GEN-LAST:event_sourceTypeComboActionPerformed

    /**
     * Any key release, including arrows and Shift, reruns the query with the field's current text.
     */
    private void typeFieldKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_typeFieldKeyReleased
        loadConditions();
    }//GEN-LAST:event_typeFieldKeyReleased

    /**
     * Takes no action. The source fields on the Condition tab are read-only and only read by Save.
     */
    private void sourceGroupFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sourceGroupFieldActionPerformed
    }//GEN-LAST:event_sourceGroupFieldActionPerformed

    private void sourceGroupFieldPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_sourceGroupFieldPropertyChange
    }//GEN-LAST:event_sourceGroupFieldPropertyChange

    private void sourceGroupFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_sourceGroupFieldKeyPressed
    }//GEN-LAST:event_sourceGroupFieldKeyPressed

    /**
     * Takes no action. elseGroupField is only read when Save parses it.
     */
    private void elseGroupFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_elseGroupFieldActionPerformed
    }//GEN-LAST:event_elseGroupFieldActionPerformed

    private void elseGroupFieldPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_elseGroupFieldPropertyChange
    }//GEN-LAST:event_elseGroupFieldPropertyChange

    private void elseGroupFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_elseGroupFieldKeyPressed
    }//GEN-LAST:event_elseGroupFieldKeyPressed

    /**
     * Relabeling depends only on the selected index, so it gives the same result however the
     * selection changed.
     */
    private void conditionTypeComboActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_conditionTypeComboActionPerformed

        this.updateConditionLabels();

    }//GEN-LAST:event_conditionTypeComboActionPerformed

    /**
     * Writes the Condition tab. When editing, it UPDATEs the single row matching the old values in
     * rowData; otherwise it INSERTs a new row. Any failure, including non-integer field text, is
     * shown in a dialog, and the tab stays open.
     */
    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        if (editing) {
            // Same check as in Delete: it proceeds when any rowData slot differs from "0" and stops
            // only when none does.
            for (int i = 0; i < rowData.length; i++) {
                if (!rowData[i].toString().equals("0")) {
                    break;
                }
                if (i == rowData.length - 1) {
                    JOptionPane.showMessageDialog(this, "Unknown Error; Information mismatch. Try reloading?",
                            "Failed to execute query", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
        }
        // Console trace only.
        System.out.println("No Errors-- > 1");
        try {
            String description = descriptionField.getText();
            // If any parseInt here fails on empty or non-numeric text, control jumps to the catch
            // before any statement runs, so nothing is written.
            int sourceType = Integer.parseInt(sourceTypeField.getText());
            int sourceEntry = Integer.parseInt(sourceEntryField.getText());
            int sourceGroup = Integer.parseInt(sourceGroupField.getText());
            int elseGroup = Integer.parseInt(elseGroupField.getText());
            // The combo index is stored directly as the condition type number, as described at the
            // combo's field.
            int conditionType = conditionTypeCombo.getSelectedIndex();
            int value1 = Integer.parseInt(conditionVal1Field.getText());
            int value2 = Integer.parseInt(conditionVal2Field.getText());
            int value3 = Integer.parseInt(conditionVal3Field.getText());
            int errorTextId = Integer.parseInt(errorTextIdField.getText());
            // The old values are parsed in both modes, so slots 0 to 5 and 7 to 9 of rowData must
            // hold integers even for a new row. The "0" defaults and values read from numeric
            // columns do.
            int oldSourceType = Integer.parseInt(rowData[7].toString());
            int oldSourceEntry = Integer.parseInt(rowData[8].toString());
            int oldSourceGroup = Integer.parseInt(rowData[9].toString());
            int oldElseGroup = Integer.parseInt(rowData[1].toString());
            int oldConditionType = Integer.parseInt(rowData[0].toString());
            int oldValue1 = Integer.parseInt(rowData[2].toString());
            int oldValue2 = Integer.parseInt(rowData[3].toString());
            int oldValue3 = Integer.parseInt(rowData[4].toString());
            int oldErrorTextId = Integer.parseInt(rowData[5].toString());
            String query;
            if (editing) {
                System.out.println("IS EDITING TRUE");
                // Only parsed integers are joined into the text; the one placeholder is the
                // comment. The WHERE clause matches the copy taken at the last row click, and
                // LIMIT 1 changes one row even when several match.
                query = "UPDATE `conditions` SET `SourceTypeOrReferenceID`=" + sourceType
                        + ",`SourceGroup`=" + sourceGroup + ",`SourceEntry`=" + sourceEntry
                        + ",`ConditionTypeOrReference`=" + conditionType + ",`ElseGroup`="
                        + elseGroup + ",`ConditionValue1`=" + value1 + ",`ConditionValue2`="
                        + value2 + ",`ConditionValue3`=" + value3 + ",`ErrorTextId`="
                        + errorTextId + ",`Comment`=?" + " WHERE "
                        + "`SourceTypeOrReferenceID`=" + oldSourceType + " AND `SourceGroup`="
                        + oldSourceGroup + " AND `SourceEntry`=" + oldSourceEntry
                        + " AND `ConditionTypeOrReference`=" + oldConditionType + " AND `ElseGroup`="
                        + oldElseGroup + " AND `ConditionValue1`=" + oldValue1
                        + " AND `ConditionValue2`=" + oldValue2 + " AND `ConditionValue3`="
                        + oldValue3 + " AND `ErrorTextId`=" + oldErrorTextId + " LIMIT 1;";
                System.out.println("QUERY:" + query);
            } else {
                // The INSERT uses the same ten columns as the generated script, again with
                // SourceGroup before SourceEntry.
                query = "INSERT INTO `conditions` (`SourceTypeOrReferenceId`,`SourceGroup`,`SourceEntry`,`ConditionTypeOrReference`,`elseGroup`,`ConditionValue1`,`ConditionValue2`,`ConditionValue3`,`ErrorTextId`,`Comment`) VALUES ("
                        + sourceType + "," + sourceGroup + "," + sourceEntry + ","
                        + conditionType + "," + elseGroup + "," + value1 + ","
                        + value2 + "," + value3 + "," + errorTextId + ",?"
                        + ");";
                System.out.println("IS EDITING FALSE");
            }
            // The comment is bound as a parameter; all other values are parsed integers
            try (PreparedStatement statement = connection.prepareStatement(query)) {
                // Parameter 1 is the comment placeholder in both the UPDATE and the INSERT.
                statement.setString(1, description);
                statement.execute();
            }
            // Returns to Browse and locks the Condition tab until the next New or Edit. The reload
            // shows the change and empties the selection, since every row is removed and re-added.
            tabs.setSelectedIndex(0);
            tabs.setEnabledAt(1, false);
            loadConditions();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_saveButtonActionPerformed

    /**
     * Opens the Condition tab filled from rowData and sets editing, so Save issues an UPDATE. The
     * source fields take the browse values as they are now, while the UPDATE's WHERE clause uses
     * slots 7 to 9 taken at the click.
     */
    private void editButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_editButtonActionPerformed
        if (conditionTable.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "No item selected", "", JOptionPane.ERROR_MESSAGE);
            return;
        }
        for (int i = 0; i < rowData.length; i++) {
            if (!rowData[i].toString().equals("0")) {
                break;
            }
            if (i == rowData.length - 1) {
                JOptionPane.showMessageDialog(this, "No item selected", "", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        // These settings take effect only after both checks above have passed.
        editing = true;
        tabs.setEnabledAt(1, true);
        this.descriptionField.setText(rowData[6].toString());
        this.sourceTypeField.setText(typeField.getText());
        this.sourceEntryField.setText(entryField.getText());
        this.sourceGroupField.setText(groupField.getText());
        this.elseGroupField.setText(rowData[1].toString());
        // The stored type number is used directly as the combo index; for example, 27 selects
        // LEVEL. setSelectedIndex throws IllegalArgumentException for 31 or more, or for anything
        // below -1.
        this.conditionTypeCombo.setSelectedIndex(Integer.parseInt(rowData[0].toString()));
        this.conditionVal1Field.setText(rowData[2].toString());
        this.conditionVal2Field.setText(rowData[3].toString());
        this.conditionVal3Field.setText(rowData[4].toString());
        this.errorTextIdField.setText(rowData[5].toString());
        tabs.setSelectedIndex(1);
        // Called after the fields are filled, so the captions and pick buttons match the type just
        // selected.
        updateConditionLabels();
        saveButton.setText("Save Changes");
    }//GEN-LAST:event_editButtonActionPerformed

    /**
     * Runs the same reload as a key release. It is the way to show rows after changing only the
     * source-type combo, which does not reload by itself.
     */
    private void loadButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_loadButtonActionPerformed
        loadConditions();
    }//GEN-LAST:event_loadButtonActionPerformed
    
 
    /**
     * Lets the user pick the second value from a named list for two types: reputation rank for
     * index 5 and level comparison for index 27. The position of the chosen option is looked up,
     * and the entry of values at that position, equal to the position, goes into
     * conditionVal2Field. Example: "6-REVERED" is option 6 and writes "6".
     */
    private void pickValue2ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pickValue2ButtonActionPerformed
        if (conditionTypeCombo.getSelectedIndex() == 5) {
            Object[] options = {"0-HATED", "1-HOSTILE", "2-UNFRIENDLY", "3-NEUTRAL", "4-FRIENDLY", "5-HONORED", "6-REVERED",
                    "7-EXALTED"};
            Object[] values = {0, 1, 2, 3, 4, 5, 6, 7, 8};
            // Returns null on cancel, and the check below then leaves the field unchanged.
            Object input = JOptionPane.showInputDialog(this, "<html><b>Rank:</b></html>", "Select an Item",
                    JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
            if (input != null && !input.toString().isEmpty()) {
                // Matching by text finds the position i of the chosen option among the displayed
                // strings.
                for (int i = 0; i < options.length; i++) {
                    if (input.toString().equals(options[i].toString())) {
                        int value = Integer.parseInt(values[i].toString());
                        this.conditionVal2Field.setText(String.valueOf(value));
                        break;
                    }
                }
            }
        }
        // A separate if rather than an else: indices 5 and 27 cannot both hold at once, so at most
        // one list opens.
        if (conditionTypeCombo.getSelectedIndex() == 27) {
            // Example: "3-Level must be equal or higher " is option 3 and writes "3".
            Object[] options = {"0-Level must be equal ", "1-Level must be higher ", "2-Level must be lesser ",
                    "3-Level must be equal or higher ", "4-Level must be equal or lower"};
            Object[] values = {0, 1, 2, 3, 4, 5, 6, 7, 8};
            Object input = JOptionPane.showInputDialog(this, "<html><b>Operator:</b></html>", "Select an Item",
                    JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
            if (input != null && !input.toString().isEmpty()) {
                for (int i = 0; i < options.length; i++) {
                    if (input.toString().equals(options[i].toString())) {
                        int value = Integer.parseInt(values[i].toString());
                        this.conditionVal2Field.setText(String.valueOf(value));
                        break;
                    }
                }
            }
        }
    }//GEN-LAST:event_pickValue2ButtonActionPerformed

    /**
     * Takes no action. Pressing Enter still reloads, through the keyReleased handler.
     */
    private void entryFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_entryFieldActionPerformed
    }//GEN-LAST:event_entryFieldActionPerformed

    private void entryFieldPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_entryFieldPropertyChange
    }//GEN-LAST:event_entryFieldPropertyChange

    /**
     * Reruns the query with the text as it is after this keystroke.
     */
    private void entryFieldKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_entryFieldKeyReleased
        loadConditions();
    }//GEN-LAST:event_entryFieldKeyReleased

    private void groupFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_groupFieldActionPerformed
    }//GEN-LAST:event_groupFieldActionPerformed

    private void groupFieldPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_groupFieldPropertyChange
    }//GEN-LAST:event_groupFieldPropertyChange

    /**
     * The same reload as for entryField, triggered from the group field.
     */
    private void groupFieldKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_groupFieldKeyReleased
        loadConditions();
    }//GEN-LAST:event_groupFieldKeyReleased

    /**
     * Takes no action, like the other empty handlers on the read-only source fields.
     */
    private void sourceTypeFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sourceTypeFieldActionPerformed
    }//GEN-LAST:event_sourceTypeFieldActionPerformed

    private void sourceTypeFieldPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_sourceTypeFieldPropertyChange
    }//GEN-LAST:event_sourceTypeFieldPropertyChange

    private void sourceTypeFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_sourceTypeFieldKeyPressed
    }//GEN-LAST:event_sourceTypeFieldKeyPressed

    private void sourceEntryFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sourceEntryFieldActionPerformed
    }//GEN-LAST:event_sourceEntryFieldActionPerformed

    private void sourceEntryFieldPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_sourceEntryFieldPropertyChange
    }//GEN-LAST:event_sourceEntryFieldPropertyChange

    private void sourceEntryFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_sourceEntryFieldKeyPressed
    }//GEN-LAST:event_sourceEntryFieldKeyPressed

    /**
     * Asks for a target file in a save dialog limited to the SQL filter and writes the SQL tab's
     * current text, adding ".sql" when missing. Example: "/tmp/out" becomes "/tmp/out.sql", while
     * "/tmp/out.sql" stays as it is. The comparison is case-sensitive, so "OUT.SQL" becomes
     * "OUT.SQL.sql".
     */
    private void saveToFileButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveToFileButtonActionPerformed
        JFileChooser chooser = new JFileChooser();
        // A new chooser's current filter is the accept-all one, so removing it leaves
        // SqlFileFilter as the only choice.
        chooser.removeChoosableFileFilter(chooser.getFileFilter());
        chooser.addChoosableFileFilter(new SqlFileFilter());

        int returnVal = chooser.showSaveDialog(this);

        // Cancel or a dialog error returns a value other than APPROVE_OPTION, and nothing is
        // written.
        if (returnVal == JFileChooser.APPROVE_OPTION && !chooser.getSelectedFile().toString().isEmpty()) {
            // Append the extension unless the chosen name already ends with it
            String extension = ".sql";
            if (chooser.getSelectedFile().toString()
                    .substring(chooser.getSelectedFile().toString().length() - 4,
                    chooser.getSelectedFile().toString().length()).equals(".sql")) {
                extension = "";
            }
            // FileWriter replaces any existing content of the file. try-with-resources flushes and
            // closes the writer, including on failure.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(chooser.getSelectedFile().toString() + extension))) {
                writer.write(sqlTextArea.getText());
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
            }
        }
        
    }//GEN-LAST:event_saveToFileButtonActionPerformed

    /**
     * Shows an information dialog only; errorTextIdField keeps whatever was typed.
     */
    private void pickErrorTextButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pickErrorTextButtonActionPerformed
        JOptionPane.showMessageDialog(this,
                "Feature not yet implemented. You can lookup errorTexts in the 'trinity_string' table", "", JOptionPane.INFORMATION_MESSAGE);
    }//GEN-LAST:event_pickErrorTextButtonActionPerformed

    /**
     * Offers a named list for the first value for three types: drunken state at index 10, script
     * target type at 18, and item-required target type at 24. As with the second value, the
     * option's position i is written. For example, "2-DRUNK" gives "2", and "1-CREATURE" under
     * index 24 gives "1".
     */
    private void pickValue1ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pickValue1ButtonActionPerformed
        if (conditionTypeCombo.getSelectedIndex() == 10) {
            Object[] options = {"0-SOBER", "1-TIPSY", "2-DRUNK", "3-SMASHED"};
            Object[] values = {0, 1, 2, 3, 4, 5, 6, 7, 8};
            Object input = JOptionPane.showInputDialog(this, "<html><b>Drunken State:</b></html>", "Select an Item",
                    JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
            // A cancelled dialog returns null and leaves conditionVal1Field unchanged.
            if (input != null && !input.toString().isEmpty()) {
                for (int i = 0; i < options.length; i++) {
                    if (input.toString().equals(options[i].toString())) {
                        int value = Integer.parseInt(values[i].toString());
                        this.conditionVal1Field.setText(String.valueOf(value));
                        break;
                    }
                }
            }
        }
        // The three ifs test different indices, so one selection opens at most one list.
        if (conditionTypeCombo.getSelectedIndex() == 18) {
            Object[] options = {"0-Gameobject", "1-Creature", "2-Creature who must be killed by Player or NPC",
                    "3-Creature who must be minion of caster"};
            Object[] values = {0, 1, 2, 3, 4, 5, 6, 7, 8};
            Object input = JOptionPane.showInputDialog(this, "<html><b>Target Type:</b></html>", "Select an Item",
                    JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
            if (input != null && !input.toString().isEmpty()) {
                for (int i = 0; i < options.length; i++) {
                    if (input.toString().equals(options[i].toString())) {
                        int value = Integer.parseInt(values[i].toString());
                        this.conditionVal1Field.setText(String.valueOf(value));
                        break;
                    }
                }
            }
        }
        // The options for index 24 cover positions 0 to 2, so only "0", "1" or "2" can be written
        // here.
        if (conditionTypeCombo.getSelectedIndex() == 24) {
            Object[] options = {"0-EMPTY", "1-CREATURE", "2-DEAD"};
            Object[] values = {0, 1, 2, 3, 4, 5, 6, 7, 8};
            Object input = JOptionPane.showInputDialog(this, "<html><b>ItemRequiredTargetType:</b></html>", "Select an Item",
                    JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
            if (input != null && !input.toString().isEmpty()) {
                for (int i = 0; i < options.length; i++) {
                    if (input.toString().equals(options[i].toString())) {
                        int value = Integer.parseInt(values[i].toString());
                        this.conditionVal1Field.setText(String.valueOf(value));
                        break;
                    }
                }
            }
        }
    }//GEN-LAST:event_pickValue1ButtonActionPerformed
    
}
