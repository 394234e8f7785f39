/*
 * Lets the user pick one script to link from those shown in MainWindow's script table. The
 * constructor copies each row whose column-0 id is positive, showing column 3 as the list text and
 * storing the id in scriptIds at the same position. ScriptLinkOkListener maps the selected list
 * index to an id through scriptIds and writes it to MainWindow's link field.
 * ScriptLinkCancelListener only disposes the dialog.
 */
package velnovel;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public final class ScriptLinkDialog extends JFrame {

    private DefaultListModel listModel = new DefaultListModel();
    /**
     * Parallel to listModel: entry i is the id of list item i, so both must be appended together.
     */
    ArrayList scriptIds = new ArrayList();

    public ScriptLinkDialog() {

        borderPanel = new JPanel();
        listScroll = new JScrollPane();
        scriptList = new JList();
        titleLabel = new JLabel();
        cancelButton = new JButton();
        okButton = new JButton();
        noteLabel = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The title set after pack() replaces this one.
        setTitle("Select Phasemask");
        setAlwaysOnTop(true);
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        borderPanel.setBorder(BorderFactory.createTitledBorder(null, "  Phase Mask  ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        borderPanel.setLayout(new AbsoluteLayout());

        getContentPane().add(borderPanel, new AbsoluteConstraints(30, 40, -1, -1));

        scriptList.setModel(listModel);
        // Single selection, because exactly one id is written to the link field.
        scriptList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        listScroll.setViewportView(scriptList);

        getContentPane().add(listScroll, new AbsoluteConstraints(20, 60, 420, 270));

        titleLabel.setFont(new java.awt.Font("Verdana", 1, 11));
        titleLabel.setText("Select a script to link.");
        getContentPane().add(titleLabel, new AbsoluteConstraints(20, 10, 420, 20));

        cancelButton.setText("Cancel");

        ScriptLinkCancelListener lc = new ScriptLinkCancelListener(this);
        cancelButton.addActionListener(lc);

        getContentPane().add(cancelButton, new AbsoluteConstraints(110, 340, 80, -1));

        okButton.setText("OK");

        ScriptLinkOkListener lo = new ScriptLinkOkListener(this);

        okButton.addActionListener(lo);

        getContentPane().add(okButton, new AbsoluteConstraints(20, 340, 80, -1));

        noteLabel.setText("The selected script will be executed after this one regardless of its event.");
        getContentPane().add(noteLabel, new AbsoluteConstraints(20, 30, 420, 20));

        pack();

        setTitle("Script Link");

        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

        // Column 0 must hold integer text, otherwise parseInt throws out of the constructor. Rows
        // with an id of 0 or below are left out, so a list position can differ from its table row.
        for (int x = 0; x < MainWindow.scriptTable.getRowCount();x++)
        {
            if (Integer.parseInt(MainWindow.scriptTable.getValueAt(x, 0).toString()) > 0)
            {
                scriptIds.add(MainWindow.scriptTable.getValueAt(x,0));
                // Wrapping the text in html tags makes the list render the column-3 text as HTML.
                listModel.addElement("<html>" + MainWindow.scriptTable.getValueAt(x,3) + "</html> ");
            }
        }

        Integer width = getSize().width;
        Integer height = getSize().height;

        // Centres the window from the packed size, then fixes it at 465 by 420 pixels.
        setBounds((dim.width-width)/2, (dim.height-height)/2, 465, 420);
    }

    private JButton cancelButton;
    private JButton okButton;
    private JLabel noteLabel;
    private JLabel titleLabel;
    private JScrollPane listScroll;
    /**
     * Package-visible so ScriptLinkOkListener can read the selection.
     */
    JList scriptList;
    private JPanel borderPanel;
}
