package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards export actions to editorGUI6ActionPerformed on its ConditionEditor.
 */
final class ExportActionListener implements ActionListener {

    private ConditionEditor owner;
    
    ExportActionListener(ConditionEditor owner){
        this.owner = owner;
    }

    @Override
     public final void actionPerformed(ActionEvent e) {
        owner.editorGUI6ActionPerformed(e);
    }
}
