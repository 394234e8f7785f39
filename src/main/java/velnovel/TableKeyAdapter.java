package velnovel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses to editorGUI2keyPressed on its ConditionEditor.
 */
final class TableKeyAdapter extends KeyAdapter {
    
    private ConditionEditor owner;
    
    TableKeyAdapter(ConditionEditor owner){
        this.owner=owner;
    }
    
    @Override
     public final void keyPressed(KeyEvent e) {
        owner.editorGUI2keyPressed(e);
    }
    
}
