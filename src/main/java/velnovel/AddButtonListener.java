package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards add-button actions to editorGUI1AddButtonActionPerformed on the owning ConditionEditor.
 */
final class AddButtonListener implements ActionListener {
    
    private ConditionEditor owner;
    
    AddButtonListener(ConditionEditor owner){
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.editorGUI1AddButtonActionPerformed(e);
    }
    
}
