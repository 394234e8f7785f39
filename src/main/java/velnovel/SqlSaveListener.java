/*
 * Writes the export frame's SQL text to a file chosen in a save dialog and adds ".sql" unless the
 * chosen name already ends with it. Write errors are shown in an error message dialog.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

final class SqlSaveListener implements ActionListener {

    private SqlExportFrame owner;

    SqlSaveListener(SqlExportFrame owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {

        JFileChooser chooser;

        chooser = new JFileChooser(".");
        // Replaces the chooser's default filter with SqlFileFilter.
        chooser.removeChoosableFileFilter(chooser.getFileFilter());
        chooser.addChoosableFileFilter(new SqlFileFilter());
        String extension = ".sql";

        if (chooser.showSaveDialog(owner) == JFileChooser.APPROVE_OPTION)
        {
            if (chooser.getSelectedFile().toString().isEmpty())
                return;

            // "notes" is written as "notes.sql", while "notes.sql" is kept as it is.
            if (chooser.getSelectedFile().toString().endsWith(".sql"))
            {
                extension = "";
            }

            // Try-with-resources closes the writer even when the write fails.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(chooser.getSelectedFile().toString() + extension))) {
                writer.write(owner.sqlArea.getText());
            } catch (Exception x2) {
                JOptionPane.showMessageDialog(owner, x2.getMessage(),
                    "There was an error", JOptionPane.ERROR_MESSAGE);
            }

            // Logs the last four characters of the chosen path, not of the path actually written;
            // for "notes" it prints "otes".
            System.out.println("EXISTING EXTENSION: " + chooser.getSelectedFile().toString().substring(chooser.getSelectedFile().toString().length()-4,chooser.getSelectedFile().toString().length()));
        }
    }
}
