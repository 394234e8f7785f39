package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards edit-button actions to editorGUI2ActionPerformed on its ConditionEditor.
 */
final class EditButtonListener implements ActionListener {
    
    private ConditionEditor owner;
    
    EditButtonListener(ConditionEditor owner){
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.editorGUI2ActionPerformed(e);
    }
    
}
