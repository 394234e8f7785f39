package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards actions to editorGUI1ActionPerformed on the owning ConditionEditor.
 */
final class ButtonActionListener implements ActionListener {
    
    private ConditionEditor owner;
    
    ButtonActionListener(ConditionEditor owner){
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.editorGUI1ActionPerformed(e);
    }
    
}
