package velnovel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases in the entry ID field to tf2KeyReleased on its ScriptEditor.
 */
final class EntryIdKeyAdapter extends KeyAdapter {
    
    private ScriptEditor owner;
    
    EntryIdKeyAdapter(ScriptEditor owner){
        this.owner=owner;
    }
    
    /**
     * Only releases are forwarded; presses and typed keys fall to KeyAdapter's empty defaults.
     */
    @Override
     public final void keyReleased(KeyEvent e) {
        owner.tf2KeyReleased(e);
    }
    
}
