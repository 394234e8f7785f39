/*
 * Saves the export window's current script text to a file the user picks. The chooser offers only
 * the SQL filter, and cancelling or giving an empty name saves nothing. The name gets ".sql"
 * appended unless it already ends in lowercase ".sql"; a write error is shown in a dialog.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

final class SaveButtonListener implements ActionListener {

    private SaiExportFrame owner;

    SaveButtonListener(SaiExportFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Starts browsing in the process's working directory.
        JFileChooser chooser = new JFileChooser(".");
        // Removes the chooser's default filter so that only SqlFileFilter is offered.
        chooser.removeChoosableFileFilter(chooser.getFileFilter());
        chooser.addChoosableFileFilter(new SqlFileFilter());
        int returnVal = chooser.showSaveDialog(owner);
        if (!(returnVal == JFileChooser.APPROVE_OPTION) || (chooser.getSelectedFile().toString().isEmpty())) {
            return;
        }
        String extension = ".sql";
        // The check is case-sensitive: "x.sql" is kept as typed, while "x.SQL" becomes
        // "x.SQL.sql".
        if (chooser.getSelectedFile().toString().substring(chooser.getSelectedFile().toString().length() - 4, chooser.getSelectedFile().toString().length()).equals(".sql")) {
            extension = "";
        }
        // FileWriter replaces any existing file without asking and uses the platform default
        // encoding.
        try (FileWriter filewriter = new FileWriter(chooser.getSelectedFile().toString() + extension);
                BufferedWriter out = new BufferedWriter(filewriter)) {
            out.write(this.owner.outputArea.getText());
        } catch (Exception exp) {
            JOptionPane.showMessageDialog(owner, exp.getMessage(), "There was an error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
