package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards toolbar actions to optionsToolbarActionPerformed on its ConditionEditor.
 */
final class ToolbarActionListener implements ActionListener {

    private ConditionEditor owner;
    
    ToolbarActionListener(ConditionEditor owner){
        this.owner = owner;
    }

    @Override
     public final void actionPerformed(ActionEvent e) {
        owner.optionsToolbarActionPerformed(e);
    }
}
