/*
 * Table model whose cells can never be edited through a JTable.
 */
package velnovel;

import javax.swing.JFrame;
import javax.swing.table.DefaultTableModel;

final class NonEditableTableModel extends DefaultTableModel {

    /**
     * The owner argument is not stored or used.
     */
    NonEditableTableModel(JFrame owner) {

    }

    /**
     * False for every cell, so a JTable never opens a cell editor; values can still change through
     * setValueAt.
     */
    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }
}
