package velnovel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases in the ID field to tf1KeyReleased on its ScriptEditor.
 */
final class IdFieldKeyAdapter extends KeyAdapter {
    
    private ScriptEditor owner;
    
    IdFieldKeyAdapter(ScriptEditor owner){
        this.owner=owner;
    }
    
    /**
     * Only releases are forwarded; presses and typed keys use KeyAdapter's empty defaults.
     */
    @Override
     public final void keyReleased(KeyEvent e) {  
        owner.tf1KeyReleased(e);
    }
    
}
