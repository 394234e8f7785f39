package velnovel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Generate SQL button's action to CreatureTextEditor.generateSqlButtonActionPerformed with its editor.
 */
final class GenerateSqlButtonListener implements ActionListener {

    private CreatureTextEditor owner;
    
    GenerateSqlButtonListener(CreatureTextEditor owner){
        this.owner = owner;
    }

    @Override
     public final void actionPerformed(ActionEvent e) {
        // The handler is static, so the owning editor is passed explicitly with every event.
        CreatureTextEditor.generateSqlButtonActionPerformed(owner, e);
    }
}
