package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the type combo's actions to CreatureTextEditor.typeComboBoxActionPerformed with its editor.
 */
final class TypeComboListener implements ActionListener {

    private CreatureTextEditor owner;
    
    TypeComboListener(CreatureTextEditor owner){
        this.owner = owner;
    }

    @Override
     public final void actionPerformed(ActionEvent e) {
        CreatureTextEditor.typeComboBoxActionPerformed(owner, e);
    }
}
