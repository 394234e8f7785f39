package velnovel;

import javax.swing.table.DefaultTableModel;

/**
 * Table model whose cells can never be edited in place.
 */
final class NonEditableTableModel extends DefaultTableModel {

    NonEditableTableModel(ConditionEditor owner) {

    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }
}
