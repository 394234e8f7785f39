package velnovel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases to editorGUI1keyReleased on its ConditionEditor.
 */
final class KeyReleaseAdapter extends KeyAdapter {
    
    private ConditionEditor owner;
    
    KeyReleaseAdapter(ConditionEditor owner){
        this.owner=owner;
    }
    
    @Override
     public final void keyReleased(KeyEvent e) {  
        owner.editorGUI1keyReleased(e);
    }
    
}
