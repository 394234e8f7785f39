package velnovel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks to editorGUI2MouseClicked on its ConditionEditor.
 */
final class TableMouseAdapter extends MouseAdapter {

    private ConditionEditor owner;
    
    TableMouseAdapter(ConditionEditor owner){
        this.owner = owner; 
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        owner.editorGUI2MouseClicked(e);
    }
}
