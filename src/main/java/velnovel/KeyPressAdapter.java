package velnovel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses to editorGUI1keyPressed on its ConditionEditor.
 */
final class KeyPressAdapter extends KeyAdapter {
    
    private ConditionEditor owner;
    
    KeyPressAdapter(ConditionEditor owner){
        this.owner=owner;
    }
    
    @Override
     public final void keyPressed(KeyEvent e) {
        owner.editorGUI1keyPressed(e);
    }
    
}
