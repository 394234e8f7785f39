/*
 * Table model that reports every cell as read-only, so the table can be viewed but not edited in
 * place.
 */
package velnovel;

import javax.swing.table.DefaultTableModel;

final class CreatureTextTableModel extends DefaultTableModel {

    CreatureTextTableModel(CreatureTextEditor owner) {
    }

        @Override
        public final boolean isCellEditable(int row, int column) {
            return false;
        }
    }
