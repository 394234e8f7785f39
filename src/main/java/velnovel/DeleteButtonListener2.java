package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards actions to BTDelActionPerformed on the owning ScriptEditor instance.
 */
final class DeleteButtonListener2 implements ActionListener {
    
    private ScriptEditor owner;
    
    DeleteButtonListener2(ScriptEditor owner){
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.BTDelActionPerformed(e);
    }
    
}
