package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Load button's actions to btLoadDataActionPerformed on the owning ScriptEditor.
 */
final class LoadButtonListener implements ActionListener {
    
    private ScriptEditor owner;
    
    LoadButtonListener(ScriptEditor owner){
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Forwards without catching, so handler exceptions reach the event dispatch thread.
        owner.btLoadDataActionPerformed(e);
    }
    
}
