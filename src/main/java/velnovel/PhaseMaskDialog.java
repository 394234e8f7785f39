/*
 * Lets the user pick flag bits from a multi-select list and turns them into an integer mask. The
 * constructor fills the list by mode (0 for phases, 1 for event flags). It then reads the current
 * number from the matching MainWindow field and preselects the items that maskToIndices maps its
 * bits to. On OK, PhaseMaskOkListener reads maskList and mode, calls indicesToMask and writes the
 * result back to that field; Cancel only disposes the dialog.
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

public final class PhaseMaskDialog extends JFrame {

    /**
     * Backs maskList; the order of its items decides which bit each list index stands for.
     */
    private DefaultListModel listModel = new DefaultListModel();
    /**
     * Subtracted from a selected index to get its bit number, so index 1 maps to bit 0.
     */
    private int bitOffset = 0;
    /**
     * Added to a bit number to get its list index; it equals bitOffset in both modes, which keeps
     * the two conversions inverse to each other.
     */
    private int valueOffset = 0;
    /**
     * Read by PhaseMaskOkListener to choose which MainWindow field receives the result.
     */
    int mode = 0;

    //Default mode: 0 = phasemask
    // 1 = event flags
    public PhaseMaskDialog(int mode) {

        this.mode = mode;

        maskPanel = new JPanel();
        listScroll = new JScrollPane();
        maskList = new JList<>();
        hintLabel = new JLabel();
        cancelButton = new JButton();
        okButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Select Phasemask");
        setAlwaysOnTop(true);
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        maskPanel.setBorder(BorderFactory.createTitledBorder(null, "  Phase Mask  ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        maskPanel.setLayout(new AbsoluteLayout());

        getContentPane().add(maskPanel, new AbsoluteConstraints(30, 40, -1, -1));

        maskList.setModel(listModel);
        
        listScroll.setViewportView(maskList);

        getContentPane().add(listScroll, new AbsoluteConstraints(20, 40, 220, 200));

        hintLabel.setText("Hold [CTRL] + Click to select multiple items.");
        getContentPane().add(hintLabel, new AbsoluteConstraints(20, 10, 250, 20));

        cancelButton.setText("Cancel");

        PhaseMaskCancelListener pc = new PhaseMaskCancelListener(this);
        cancelButton.addActionListener(pc);

        getContentPane().add(cancelButton, new AbsoluteConstraints(130, 250, 80, -1));

        okButton.setText("OK");

        PhaseMaskOkListener pm = new PhaseMaskOkListener(this);

        okButton.addActionListener(pm);

        getContentPane().add(okButton, new AbsoluteConstraints(40, 250, 80, -1));

        pack();

        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

        // In either mode item 0 stands for the value zero and owns no bit, while items 1 onward
        // map to bits 0 upward. A mode other than 0 or 1 leaves the list empty and the title
        // unchanged.
        switch(this.mode)
        {
            case 0:
                this.bitOffset = 1;
                this.valueOffset = 1;
                
                listModel.addElement("   PHASE ALWAYS");
                listModel.addElement("   PHASE 1");
                listModel.addElement("   PHASE 2");
                listModel.addElement("   PHASE 3");
                listModel.addElement("   PHASE 4");
                listModel.addElement("   PHASE 5");
                listModel.addElement("   PHASE 6");

                setTitle("Select Phasemask");
                break;
            case 1:
                this.bitOffset = 1;
                this.valueOffset = 1;

                listModel.addElement("   ZERO (0)");
                listModel.addElement("   NOT REPEATABLE");
                listModel.addElement("   DIFFICULTY 0");
                listModel.addElement("   DIFFICULTY 1");
                listModel.addElement("   DIFFICULTY 2");
                listModel.addElement("   DIFFICULTY 3");
                listModel.addElement("   RESERVE 5");
                listModel.addElement("   RESERVE 6");
                listModel.addElement("   DEBUG ONLY");

                setTitle("Select Event Flag");
                break;
        }

        // Any exception here, for example non-numeric field text, is swallowed and the list stays
        // unselected.
        try
        {
            int number = 0;

            if (this.mode == 0) {
                number = Integer.parseInt(MainWindow.phaseMaskField.getText());
            }
            else if (this.mode == 1) {
                number = Integer.parseInt(MainWindow.eventFlagsField.getText());
            }

            maskList.clearSelection();

            // Field text 0 selects item 0 only; text 5 selects items 3 and 1.
            int[] indices = maskToIndices(number, 12);

            maskList.setSelectedIndices(indices);
        }
        catch(Exception exx){}



        Integer width = this.getSize().width;
        Integer height = this.getSize().height;

        // Centres the window using the packed size, then fixes it at 273 by 330 pixels.
        setBounds((dim.width-width)/2, (dim.height-height)/2, 273, 330);
    }

    // Builds the bit mask from the selected list indices; index 0 adds nothing
    final int indicesToMask(int[] indices)
    {
        int val = 0;

        for(int index = 0; index < indices.length;index++)
        {
            // Example: indices {0, 1, 3} give 2^0 + 2^2 = 5.
            if (indices[index] != 0)
                val += (int)Math.pow(2, indices[index] - bitOffset);
        }

        return val;
    }

    // Splits a bit mask (12 bits) into list indices, highest bit first
    private int[] maskToIndices(int mask, int l) {

        // Zero has no set bits, so it maps to the first list item rather than to an empty
        // selection.
        if (mask == 0) {
            int[] r = new int[1];

            r[0] = 0;

            return r;
        }
        int tmp = 1;
        // dataList holds the twelve powers of two 1, 2, 4 ... 2048, one for each bit.
        int[] dataList = new int[12];
        ArrayList<Object> indices = new ArrayList<>();

        for (int x = 0; x < 12; x++)
        {
            if (x == 0)
                dataList[x] = tmp;
            else
            {
                tmp = tmp << 1;
                dataList[x] = tmp;
            }
        }
        // Greedy subtraction from the largest power down takes out each set bit once; mask 6 picks
        // 4 (index 3) and then 2 (index 2). A negative mask matches nothing and yields an empty
        // array.
        for(int x = 11; x >= 0; x--)
        {
            if (mask >= dataList[x])
            {
                mask = mask - dataList[x];
                indices.add(this.valueOffset + x);
            }
        }

        int[] r = new int[indices.size()];

        for(int index = 0; index < indices.size();index++)
        {
            // The list holds boxed integers, which are converted back to int through their text.
            r[index] = Integer.parseInt(indices.get(index).toString());
        }
        return r;
    }

    private JButton cancelButton;
    private JButton okButton;
    private JLabel hintLabel;
    private JScrollPane listScroll;
    /**
     * Package-visible so PhaseMaskOkListener can read the selected indices.
     */
    JList maskList;
    private JPanel maskPanel;
}
