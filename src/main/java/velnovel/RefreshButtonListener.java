package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards refresh actions to refreshButtonActionPerformed on the owning ConditionEditor instance.
 */
final class RefreshButtonListener implements ActionListener {
    
    private ConditionEditor owner;
    
    RefreshButtonListener(ConditionEditor owner){
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.refreshButtonActionPerformed(e);
    }
    
}
