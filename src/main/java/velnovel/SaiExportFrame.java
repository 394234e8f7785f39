/*
 * Builds an SQL script that recreates every smart_scripts row for one entry or GUID and source
 * type, and shows it in an editable text area. The constructor lays out the window and then runs
 * generateScript, which queries the database, turns each row into VALUES text and puts the
 * assembled script in outputArea. The Generate button reruns that query, and the Save button
 * writes outputArea's current text to a file. The merge checkbox, read on each run, chooses
 * between one multi-row INSERT and one INSERT per row.
 */
package velnovel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public final class SaiExportFrame extends JFrame {

    private int entryOrGuid;
    private int sourceType;
    private String comment;
    private Connection connection;
    /**
     * Holds the shared INSERT prefix in merge mode only; it stays empty when statements are not
     * merged.
     */
    private String insertSql;
    /**
     * Overwritten from the checkbox at the start of every run, so the initial true only matters
     * before the first run.
     */
    private boolean mergeStatements = true;
    /**
     * Holds just the latest row's fragment; the full text builds up in the local sqlQuery.
     */
    private String rowStatement;

    /**
     * initComponents must run first, because generateScript reads mergeCheckBox and writes
     * outputArea, and the fields must be set before the query binds them.
     */
    public SaiExportFrame(int entry, int sourceType, Connection connection, String additionalComment) {
        initComponents();
        this.entryOrGuid = entry;
        this.connection = connection;
        this.sourceType = sourceType;
        this.comment = additionalComment;

        // Runs the query on the calling thread; if it fails, the placeholder text set in
        // initComponents stays in the area.
        generateScript();

        this.setTitle("SQL Export - Event Horizon SAI Editor");
    }

    /**
     * Rebuilds the whole script from the database each call; the output area is only replaced when
     * the query succeeds, otherwise the old text stays and the error is shown in a dialog.
     */
    final void generateScript() {

        // Collects every row fragment in result order; the header parts are added in front only at
        // the end.
        String sqlQuery = "";

        int id;
        int link;
        int event_phase_mask;
        int event_chance;
        int event_flags;
        int event_param1, event_param2, event_param3, event_param4;
        int action_param1, action_param2, action_param3, action_param4, action_param5, action_param6;
        int target_param1, target_param2, target_param3;
        float target_x, target_y, target_z, target_o;
        int event_type;
        int action_type;
        int source_type;
        int target_type;
        String script_comment, full_comment = "", header = "", deleteStatement = "";
        String updateAiName = "", generatedComment = "";

        // Becomes 1 after the first merged row, so later rows get a leading comma; in per-row mode
        // it stays 0.
        int isFirst = 0;
        rowStatement = "";
        insertSql = "";

        // Reading the box here means ticking it changes nothing until Generate is pressed again.
        mergeStatements = mergeCheckBox.isSelected();

        // Both values go in as bound parameters rather than being joined into the query text.
        try (PreparedStatement statement = connection.prepareStatement("SELECT * FROM smart_scripts WHERE entryorguid = ? AND source_type = ?")) {

            statement.setInt(1, this.entryOrGuid);
            statement.setInt(2, this.sourceType);

            ResultSet resultSet = statement.executeQuery();
            // Build one row statement per script row
            while (resultSet.next()) {

                id = resultSet.getInt("id");
                script_comment = resultSet.getString("comment");
                // Escape backslashes and quotes so the comment stays inside its SQL string literal
                String quotedComment = script_comment == null ? null : script_comment.replace("\\", "\\\\").replace("\"", "\\\"");
                link = resultSet.getInt("link");
                event_phase_mask = resultSet.getInt("event_phase_mask");
                event_chance = resultSet.getInt("event_chance");
                event_flags = resultSet.getInt("event_flags");
                event_param1 = resultSet.getInt("event_param1");
                event_param2 = resultSet.getInt("event_param2");
                event_param3 = resultSet.getInt("event_param3");
                event_param4 = resultSet.getInt("event_param4");
                action_param1 = resultSet.getInt("action_param1");
                action_param2 = resultSet.getInt("action_param2");
                action_param3 = resultSet.getInt("action_param3");
                action_param4 = resultSet.getInt("action_param4");
                action_param5 = resultSet.getInt("action_param5");
                action_param6 = resultSet.getInt("action_param6");
                target_param1 = resultSet.getInt("target_param1");
                target_param2 = resultSet.getInt("target_param2");
                target_param3 = resultSet.getInt("target_param3");
                target_x = resultSet.getFloat("target_x");
                target_y = resultSet.getFloat("target_y");
                target_z = resultSet.getFloat("target_z");
                target_o = resultSet.getFloat("target_o");
                event_type = resultSet.getInt("event_type");
                action_type = resultSet.getInt("action_type");
                // Taken from the field, not the row, because the query already limits results to
                // this source type.
                source_type = this.sourceType;
                target_type = resultSet.getInt("target_type");
                // Throws NullPointerException if the constructor was given a null comment, which
                // the catch shows in its error dialog.
                if (!comment.isEmpty()) {
                    full_comment = "-- " + this.comment + "\n";
                }

                // Rebuilt identically for each row, so it holds a value only when the query
                // returned at least one row.
                header = "SET @ENTRY := " + entryOrGuid + ";\n";
                header += "SET @SOURCETYPE := " + source_type + ";\n";
                header += "\n";

                //Creates the AIName update only for a creature (0) or gameobject (1) source
                if (source_type == 0) {
                    // For any source type other than 0 or 1, no AIName update is added to the
                    // script.
                    updateAiName = "UPDATE creature_template SET AIName=\"SmartAI\" WHERE entry=@ENTRY LIMIT 1;\n";
                } else if (source_type == 1) {
                    updateAiName = "UPDATE gameobject_template SET AIName=\"SmartObjectAI\" WHERE entry=@ENTRY LIMIT 1;\n";
                }

                // With three rows in merge mode, the fragments are "\n(...)", ",\n(...)" and
                // ",\n(...)", which form one comma-separated VALUES list.
                String separator = (isFirst == 0) ? "" : ",";
                if (mergeStatements) {
                    if (isFirst == 0) {
                        isFirst++;
                    }

                    // The same prefix is assigned on every row; it is written once, before all the
                    // fragments.
                    insertSql = "INSERT INTO `smart_scripts` (`entryorguid`,`source_type`,`id`,`link`,`event_type`,`event_phase_mask`,`event_chance`,`event_flags`,`event_param1`,`event_param2`,`event_param3`,`event_param4`,`action_type`,`action_param1`,`action_param2`,`action_param3`,`action_param4`,`action_param5`,`action_param6`,`target_type`,`target_param1`,`target_param2`,`target_param3`,`target_x`,`target_y`,`target_z`,`target_o`,`comment`) VALUES ";
                    // Floats are joined with Java's float-to-text conversion, so a zero coordinate
                    // is written as 0.0.
                    rowStatement = separator + "\n(" + "@ENTRY" + "," + "@SOURCETYPE" + "," + id + "," + link + "," + event_type + "," + event_phase_mask + "," + event_chance + "," + event_flags + "," + event_param1 + "," + event_param2 + "," + event_param3 + "," + event_param4 + "," + action_type + "," + action_param1 + "," + action_param2 + "," + action_param3 + "," + action_param4 + "," + action_param5 + "," + action_param6 + "," + target_type + "," + target_param1 + "," + target_param2 + "," + target_param3 + "," + target_x + "," + target_y + "," + target_z + "," + target_o + ",\"" + quotedComment + "\")";
                } else {
                    // The comment goes into SQL line comments, one for each of its lines; a null
                    // comment prints "-- null".
                    rowStatement = "\n-- " + String.valueOf(script_comment).replaceAll("\\R", "\n-- ") + "\n";
                    // Each row gets its own complete INSERT ending in a semicolon, so no separator
                    // or final terminator is needed in this mode.
                    rowStatement += "INSERT INTO `smart_scripts` (`entryorguid`,`source_type`,`id`,`link`,`event_type`,`event_phase_mask`,`event_chance`,`event_flags`,`event_param1`,`event_param2`,`event_param3`,`event_param4`,`action_type`,`action_param1`,`action_param2`,`action_param3`,`action_param4`,`action_param5`,`action_param6`,`target_type`,`target_param1`,`target_param2`,`target_param3`,`target_x`,`target_y`,`target_z`,`target_o`,`comment`) ";
                    rowStatement += "VALUES (" + "@ENTRY" + "," + "@SOURCETYPE" + "," + id + "," + link + "," + event_type + "," + event_phase_mask + "," + event_chance + "," + event_flags + "," + event_param1 + "," + event_param2 + "," + event_param3 + "," + event_param4 + "," + action_type + "," + action_param1 + "," + action_param2 + "," + action_param3 + "," + action_param4 + "," + action_param5 + "," + action_param6 + "," + target_type + "," + target_param1 + "," + target_param2 + "," + target_param3 + "," + target_x + "," + target_y + "," + target_z + "," + target_o + ",\"" + quotedComment + "\");";
                }

                // Assigned inside the loop, so with no rows it stays empty and the script has no
                // banner.
                generatedComment = "-- Generated by Event Horizon - SAI Editor (http://sai-editor.example/)\n\n";

                // The DELETE comes before the inserts in the output, so running the script
                // replaces the existing rows instead of duplicating them.
                deleteStatement = "DELETE FROM `smart_scripts` WHERE `entryorguid`=@ENTRY AND `source_type`=@SOURCETYPE;\n";

                // Row fragments are appended in the order the result set returns them.
                sqlQuery += rowStatement;
            }

            if (mergeStatements) {
                // Ends the single merged INSERT whose rows were joined with commas.
                sqlQuery += ";";
                // Output order is banner, optional user comment, variable header, DELETE, AIName
                // update, then the inserts.
                outputArea.setText(generatedComment + full_comment + header + deleteStatement + updateAiName + insertSql + sqlQuery);
            } else {
                outputArea.setText(generatedComment + full_comment + header + deleteStatement + updateAiName + sqlQuery);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including SQL errors and the null-comment case, ends the run here and
            // leaves outputArea unchanged.
            JOptionPane.showMessageDialog(this, e.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JScrollPane scrollPane = new JScrollPane();
    /**
     * Package-visible so SaveButtonListener can read the script text; any edits the user makes in
     * the area are what gets saved.
     */
    JTextArea outputArea = new JTextArea();
    private JLabel methodLabel = new JLabel();
    /**
     * Offers a single method, so its listener has nothing to switch.
     */
    private JComboBox methodComboBox = new JComboBox();
    /**
     * A toggle button, so each click also flips its pressed state; the listener ignores that state
     * and only regenerates.
     */
    private JToggleButton generateButton = new JToggleButton();
    private JToggleButton saveButton = new JToggleButton();
    /**
     * Starts selected, so the first run from the constructor always produces a merged INSERT.
     */
    private JCheckBox mergeCheckBox = new JCheckBox();
    // End of variables declaration//GEN-END:variables

    private void initComponents() {//GEN-BEGIN:initComponents

        // Closing disposes only this window.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        outputArea.setColumns(20);
        outputArea.setRows(5);
        outputArea.setText("Generating, Please wait...");
        scrollPane.setViewportView(outputArea);

        // AbsoluteConstraints take x, y, width and height in pixels, so the area sits below the
        // 10–40 pixel row of controls.
        getContentPane().add(scrollPane, new AbsoluteConstraints(10, 50, 630, 320));

        methodLabel.setText("Method");
        getContentPane().add(methodLabel, new AbsoluteConstraints(450, 10, 70, 30));

        methodComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"DELETE AND INSERT"}));
        methodComboBox.addActionListener(new MethodComboListener(this));
        getContentPane().add(methodComboBox, new AbsoluteConstraints(500, 10, 130, 30));

        generateButton.setText("Generate");
        generateButton.addActionListener(new GenerateButtonListener(this));
        getContentPane().add(generateButton, new AbsoluteConstraints(110, 10, 110, 30));

        saveButton.setText("Save to File");
        saveButton.addActionListener(new SaveButtonListener(this));
        // A width of -1 lets the layout use the button's preferred width.
        getContentPane().add(saveButton, new AbsoluteConstraints(10, 10, -1, 30));

        mergeCheckBox.setSelected(true);
        mergeCheckBox.setText("Merge statements together.");
        getContentPane().add(mergeCheckBox, new AbsoluteConstraints(260, 10, 180, 30));

        // Sizes the frame to the absolute positions before the constructor runs generateScript.
        pack();
    }// </editor-fold>//GEN-END:initComponents

}
