/*
 * Forwards edit-button clicks to BTEditActionPerformed on the ScriptEditor given at construction,
 * passing the event through unchanged; this class itself handles nothing.
 */
package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards edit-button actions to BTEditActionPerformed on its ScriptEditor.
 */
final class EditButtonListener implements ActionListener {
    
    /**
     * Set once by the constructor; every event goes to this editor.
     */
    private ScriptEditor owner;
    
    EditButtonListener(ScriptEditor owner){
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.BTEditActionPerformed(e);
    }
    
}
