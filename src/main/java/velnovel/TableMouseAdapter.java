/*
 * Forwards each mouse click, of any button or click count, to table1MouseClicked on its
 * ScriptEditor, which does all the handling.
 */
package velnovel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks to table1MouseClicked on its ScriptEditor.
 */
final class TableMouseAdapter extends MouseAdapter {

    private ScriptEditor owner;
    
    TableMouseAdapter(ScriptEditor owner){
        this.owner = owner; 
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        // No filtering happens here; the editor receives the event unchanged.
        owner.table1MouseClicked(e);
    }
}
