/*
 * File-chooser filter that shows folders plus files ending in ".sql" or ".SQL", labelled for the
 * chooser's type list.
 */
package velnovel;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class SqlFileFilter extends FileFilter {

    @Override
    public final boolean accept(File f) {
        // Folders are always accepted so the user can still move between directories.
        if (f.isDirectory()) {
            return true;
        }
        String s = f.getName();
        // Only these two exact spellings match; a mixed-case ending such as ".Sql" is hidden.
        if (s.endsWith(".sql") || s.endsWith(".SQL")) {
            return true;
        }
        return false;
    }

    @Override
    public final String getDescription() {
        return "SQL File (*.sql)";
    }

}
