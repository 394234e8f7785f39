package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the reload button's action to CreatureTextEditor.reloadButtonActionPerformed with the owning editor.
 */
final class ReloadButtonListener implements ActionListener {
    
    private CreatureTextEditor owner;
    
    ReloadButtonListener(CreatureTextEditor owner){
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        CreatureTextEditor.reloadButtonActionPerformed(owner, e);
    }
    
}
