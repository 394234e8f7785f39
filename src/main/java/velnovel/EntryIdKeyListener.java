package velnovel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses in the entry field to CreatureTextEditor.entryIdFieldKeyEvent with its editor.
 */
final class EntryIdKeyListener extends KeyAdapter {
    
    private CreatureTextEditor owner;
    
    EntryIdKeyListener(CreatureTextEditor owner){
        this.owner=owner;
    }
    
    /**
     * Only presses are forwarded; releases and typed keys use KeyAdapter's empty defaults.
     */
    @Override
     public final void keyPressed(KeyEvent e) {
        CreatureTextEditor.entryIdFieldKeyEvent(owner, e);
    }
    
}
