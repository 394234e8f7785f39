/*
 * Builds the settings window, with a database structure list, an internet database list and two
 * display checkboxes, and fills these controls from save.dat. SaveListener reads the four
 * package-private controls to write that file, and CancelListener only disposes the window. The
 * window stays on top of others, and closing it disposes it without exiting. The controls start
 * with both boxes ticked and the first entry of each list selected, and loadSettings then
 * overrides those defaults.
 */
package velnovel;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public final class SettingsFrame extends JFrame {
    // Variable declarations
    JCheckBox phaseHighlightBox;
    /**
     * These two checkboxes and the two lists are package-private so that SaveListener can read
     * them directly.
     */
    JCheckBox safetyMessagesBox;
    private JButton cancelButton;
    private JButton saveButton;
    private JLabel internetDatabaseLabel;
    private JLabel restartNoticeLabel;
    private JLabel databaseStructureLabel;
    private JPanel databasePanel;
    private JPanel visualPanel;
    /**
     * Indexes are saved, not labels: Not Specified, Skyfire DB 406 and TDB 335 are 0, 1 and 2, so
     * inserting an entry would change what older save files select.
     */
    JComboBox structureCombo;
    JComboBox internetCombo;
    private JPanel phaseMaskPanel;
    
    public SettingsFrame() {
        phaseMaskPanel = new JPanel();
        cancelButton = new JButton();
        saveButton = new JButton();
        databasePanel = new JPanel();
        internetCombo = new JComboBox<>();
        structureCombo = new JComboBox<>();
        databaseStructureLabel = new JLabel();
        internetDatabaseLabel = new JLabel();
        visualPanel = new JPanel();
        phaseHighlightBox = new JCheckBox();
        safetyMessagesBox = new JCheckBox();
        restartNoticeLabel = new JLabel();

        // Closing disposes only this window instead of exiting, unlike the login window.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Event Horizon Settings");
        setAlwaysOnTop(true);
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        // Phase Mask Panel
        phaseMaskPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "  Phase Mask  ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        phaseMaskPanel.setLayout(new AbsoluteLayout());
        getContentPane().add(phaseMaskPanel, new AbsoluteConstraints(0, 0, -1, -1));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelListener(this));
        getContentPane().add(cancelButton, new AbsoluteConstraints(140, 240, 70, 30));

        saveButton.setFont(new java.awt.Font("Tahoma", 1, 11));
        saveButton.setText("Save");
        saveButton.addActionListener(new SaveListener(this));
        getContentPane().add(saveButton, new AbsoluteConstraints(60, 240, 70, 30));

        // Database Panel
        databasePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "  Database  ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        databasePanel.setLayout(new AbsoluteLayout());

        // There is a single entry, so 0 is the only internet index that loads without error.
        internetCombo.setModel(new DefaultComboBoxModel<String>(new String[] { "Wowhead.com" }));
        databasePanel.add(internetCombo, new AbsoluteConstraints(150, 60, 110, -1));

        structureCombo.setModel(new DefaultComboBoxModel<String>(new String[] { "Not Specified", "Skyfire DB 406", "TDB 335" }));
        databasePanel.add(structureCombo, new AbsoluteConstraints(150, 30, 110, -1));

        databaseStructureLabel.setFont(new java.awt.Font("Verdana", 0, 10));
        databaseStructureLabel.setText("Database Structure");
        databasePanel.add(databaseStructureLabel, new AbsoluteConstraints(10, 30, 110, 20));

        internetDatabaseLabel.setFont(new java.awt.Font("Verdana", 0, 10));
        internetDatabaseLabel.setText("Internet Database");
        databasePanel.add(internetDatabaseLabel, new AbsoluteConstraints(10, 60, 110, 20));
        getContentPane().add(databasePanel, new AbsoluteConstraints(10, 30, 270, 100));

        // Visual Panel
        visualPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "  Visual  ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        visualPanel.setLayout(new AbsoluteLayout());

        phaseHighlightBox.setFont(new java.awt.Font("Verdana", 0, 10));
        // Both boxes start ticked; loadSettings overrides them when save.dat holds a usable line.
        phaseHighlightBox.setSelected(true);
        phaseHighlightBox.setText("  Enable Phase highlight.");
        visualPanel.add(phaseHighlightBox, new AbsoluteConstraints(10, 30, 230, -1));

        safetyMessagesBox.setFont(new java.awt.Font("Verdana", 0, 10));
        safetyMessagesBox.setSelected(true);
        safetyMessagesBox.setText("  Enable Safety & Information Messages.");
        visualPanel.add(safetyMessagesBox, new AbsoluteConstraints(10, 50, -1, -1));
        getContentPane().add(visualPanel, new AbsoluteConstraints(10, 140, 270, 90));

        restartNoticeLabel.setFont(new java.awt.Font("Tahoma", 1, 10));
        restartNoticeLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        restartNoticeLabel.setText("Restart Event Horizon for your settings to take effect.");
        getContentPane().add(restartNoticeLabel, new AbsoluteConstraints(8, 290, 280, -1));

        pack();

        // Center the frame
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int w = getSize().width;
        int h = getSize().height;
        // Centers the packed frame: a 290x330 frame on a 1920x1080 screen lands at x = 815, y =
        // 375.
        int x = (dim.width - w) / 2;
        int y = (dim.height - h) / 2;
        setLocation(x, y);

        // Called after layout and centering so the loaded values replace the defaults set above.
        loadSettings();
    }

    /**
     * Reads save.dat line by line; each line with four or five fields overwrites the controls, so
     * the last such line wins, and any fields after the fourth are ignored.
     */
    private void loadSettings() {
        try (BufferedReader br = new BufferedReader(new FileReader("save.dat"))) {
            String strLine;
            while ((strLine = br.readLine()) != null) {
                String[] data;
                data = strLine.split(":#:");
                // split always returns at least one element, so the first test always holds. A
                // line with one to three fields throws ArrayIndexOutOfBoundsException in the reads
                // below and reaches the dialog branch; lines with six or more fields are skipped.
                if (data.length > 0 && data.length < 6) {
                    // Text that is not a number throws NumberFormatException, which is reported as
                    // corrupted data. For example, 2:#:0:#:1:#:0 gives structure 2, internet 0,
                    // phase 1 and safety 0.
                    int structureCFG = Integer.parseInt(data[0]);
                    int internetCFG = Integer.parseInt(data[1]);
                    int phaseCFG = Integer.parseInt(data[2]);
                    int safetyCFG = Integer.parseInt(data[3]);
                    // Only the value 1 ticks a box; any other number, such as 0 or 2, unticks it.
                    if (safetyCFG == 1) {
                        safetyMessagesBox.setSelected(true);
                    } else {
                        safetyMessagesBox.setSelected(false);
                    }
                    if (phaseCFG == 1) {
                        phaseHighlightBox.setSelected(true);
                    } else {
                        phaseHighlightBox.setSelected(false);
                    }
                    // An index outside the list, such as 3 here or 1 for the internet list, throws
                    // IllegalArgumentException and is reported as corrupted data; the boxes set
                    // above keep their new state.
                    structureCombo.setSelectedIndex(structureCFG);
                    internetCombo.setSelectedIndex(internetCFG);
                }
            }
        } catch (IOException ex) {
            // A missing file throws FileNotFoundException, which is an IOException, so it only
            // prints a stack trace and shows no dialog; the defaults remain.
            ex.printStackTrace();
        } catch (Exception ex) {
            // Parse errors, missing fields and out-of-range indexes end up here; controls already
            // changed before the error keep their new values.
            JOptionPane.showMessageDialog(this, "Missing or corrupted settings save data.", "There was an error.", JOptionPane.ERROR_MESSAGE);
        }
    }
}
