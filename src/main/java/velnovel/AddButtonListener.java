package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards add-button actions to btNewActionPerformed on the owning ScriptEditor.
 */
final class AddButtonListener implements ActionListener {
    
    private ScriptEditor owner;
    
    AddButtonListener(ScriptEditor owner){
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.btNewActionPerformed(e);
    }
    
}
