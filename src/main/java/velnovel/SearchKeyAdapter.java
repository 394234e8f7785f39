package velnovel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses to searchTextFieldKeyPressed on its ConditionEditor.
 */
final class SearchKeyAdapter extends KeyAdapter {
    
    private ConditionEditor owner;
    
    SearchKeyAdapter(ConditionEditor owner){
        this.owner=owner;
    }
    
    @Override
     public final void keyPressed(KeyEvent e) {
        owner.searchTextFieldKeyPressed(e);
    }
    
}
