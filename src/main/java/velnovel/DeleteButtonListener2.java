package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards actions to editorGUI5ActionPerformed on the owning ConditionEditor instance.
 */
final class DeleteButtonListener2 implements ActionListener {
    
    private ConditionEditor owner;
    
    DeleteButtonListener2(ConditionEditor owner){
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.editorGUI5ActionPerformed(e);
    }
    
}
