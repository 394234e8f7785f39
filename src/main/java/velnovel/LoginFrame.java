/*
 * Shows the login window that collects MySQL connection details, remembers them between runs and,
 * on success, replaces itself with the main window. Pressing Connect, or Enter in any text field
 * except the port, calls startConnecting. That method can write login.log, swaps the form for the
 * connecting panel and starts a timer, whose event then calls connect to open the JDBC connection.
 * The constructor reads login.log after building the form, so saved values replace the built-in
 * defaults. The password is never saved.
 */
package velnovel;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public final class LoginFrame extends JFrame {
    /**
     * A Swing timer repeats by default, firing every 10 ms once started; connect stops it first,
     * so one start leads to a single call of connect.
     */
    private Timer connectTimer = new Timer(10, new ConnectTimerListener(this));
    private JCheckBox rememberCheckBox;
    private JButton connectButton;
    private JLabel worldLabel;
    private JLabel connectingImageLabel;
    private JLabel usernameLabel;
    private JLabel passwordLabel;
    private JLabel worldDatabaseLabel;
    private JLabel hostnameLabel;
    private JLabel versionLabel;
    private JLabel backgroundLabel;
    private JLabel backgroundPublicBetaLabel;
    private JLabel publicBetaLabel;
    private JLabel connectingLabel;
    private JPanel connectingPanel;
    private JPanel loginPanel;
    private JTextField worldField;
    private JTextField hostnameField;
    private JPasswordField passwordField;
    private JTextField portField;
    private JTextField usernameField;
    
    public LoginFrame() {
        loginPanel = new JPanel();
        connectButton = new JButton();
        portField = new JTextField();
        hostnameField = new JTextField();
        worldField = new JTextField();
        usernameField = new JTextField();
        passwordField = new JPasswordField();
        passwordLabel = new JLabel();
        usernameLabel = new JLabel();
        worldLabel = new JLabel();
        hostnameLabel = new JLabel();
        publicBetaLabel = new JLabel();
        versionLabel = new JLabel();
        rememberCheckBox = new JCheckBox();
        connectingPanel = new JPanel();
        connectingImageLabel = new JLabel();
        connectingLabel = new JLabel();
        backgroundLabel = new JLabel();
        worldDatabaseLabel = new JLabel();
        backgroundPublicBetaLabel = new JLabel();

        // Closing this window exits the application, whereas the settings window only disposes
        // itself.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);
        // Absolute layout puts each component at fixed pixel coordinates, which is why the login
        // and connecting panels below can occupy the same area.
        getContentPane().setLayout(new AbsoluteLayout());

        // Login panel
        loginPanel.setOpaque(false);
        loginPanel.setLayout(new AbsoluteLayout());

        connectButton.setText("Connect");
        // Explicit focus order: hostname to world to username to password and back to username,
        // and Connect to username; the port field keeps the default order.
        connectButton.setNextFocusableComponent(usernameField);
        connectButton.addActionListener(new ConnectListener(this));
        loginPanel.add(connectButton, new AbsoluteConstraints(240, 100, 100, 30));

        portField.setBackground(new java.awt.Color(241, 248, 250));
        // 3306 is the usual MySQL port; loadLoginLog replaces it when login.log holds a saved
        // port.
        portField.setText("3306");
        loginPanel.add(portField, new AbsoluteConstraints(240, 20, 40, -1));

        hostnameField.setBackground(new java.awt.Color(241, 248, 250));
        hostnameField.setForeground(new java.awt.Color(51, 51, 51));
        hostnameField.setText("localhost");
        hostnameField.setNextFocusableComponent(worldField);
        hostnameField.addKeyListener(new HostnameKeyListener(this));
        loginPanel.add(hostnameField, new AbsoluteConstraints(110, 20, 120, -1));

        worldField.setBackground(new java.awt.Color(241, 248, 250));
        worldField.setForeground(new java.awt.Color(51, 51, 51));
        worldField.setText("world");
        worldField.setNextFocusableComponent(usernameField);
        worldField.addKeyListener(new WorldKeyListener(this));
        loginPanel.add(worldField, new AbsoluteConstraints(110, 50, 120, -1));

        usernameField.setBackground(new java.awt.Color(241, 248, 250));
        usernameField.setNextFocusableComponent(passwordField);
        usernameField.addKeyListener(new UsernameKeyListener(this));
        loginPanel.add(usernameField, new AbsoluteConstraints(110, 80, 120, -1));

        passwordField.setBackground(new java.awt.Color(241, 248, 250));
        passwordField.setNextFocusableComponent(usernameField);
        passwordField.addKeyListener(new PasswordKeyListener(this));
        loginPanel.add(passwordField, new AbsoluteConstraints(110, 110, 120, -1));

        passwordLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        passwordLabel.setText("Password");
        loginPanel.add(passwordLabel, new AbsoluteConstraints(20, 110, 90, 20));

        usernameLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        usernameLabel.setText("Username");
        loginPanel.add(usernameLabel, new AbsoluteConstraints(20, 80, 90, 20));

        worldLabel.setForeground(new java.awt.Color(51, 51, 51));
        worldLabel.setText("World Database");
        loginPanel.add(worldLabel, new AbsoluteConstraints(20, 50, 90, 20));

        hostnameLabel.setForeground(new java.awt.Color(51, 51, 51));
        hostnameLabel.setText("Hostname");
        loginPanel.add(hostnameLabel, new AbsoluteConstraints(20, 20, 90, 20));

        publicBetaLabel.setBackground(new java.awt.Color(51, 51, 51));
        publicBetaLabel.setFont(new java.awt.Font("Verdana", 0, 10));
        publicBetaLabel.setText("Public Beta Edition");
        loginPanel.add(publicBetaLabel, new AbsoluteConstraints(0, 150, 120, 30));

        versionLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        versionLabel.setForeground(new java.awt.Color(51, 51, 51));
        versionLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        versionLabel.setText("0.9");
        loginPanel.add(versionLabel, new AbsoluteConstraints(250, 160, 100, 10));

        rememberCheckBox.setSelected(true);
        rememberCheckBox.setText("  Remember");
        rememberCheckBox.setOpaque(false);
        loginPanel.add(rememberCheckBox, new AbsoluteConstraints(240, 70, 100, -1));
        getContentPane().add(loginPanel, new AbsoluteConstraints(0, 10, 370, 180));

        connectingPanel.setOpaque(false);
        connectingPanel.setLayout(new AbsoluteLayout());

        connectingImageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        connectingImageLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/velnovel/img/con_0.png")));
        connectingPanel.add(connectingImageLabel, new AbsoluteConstraints(-10, 0, 370, 150));

        connectingLabel.setBackground(new java.awt.Color(204, 204, 204));
        connectingLabel.setFont(new java.awt.Font("Verdana", 1, 12));
        connectingLabel.setForeground(new java.awt.Color(51, 51, 51));
        connectingLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        connectingLabel.setText("Connecting...");
        connectingPanel.add(connectingLabel, new AbsoluteConstraints(-10, 150, 370, 20));
        getContentPane().add(connectingPanel, new AbsoluteConstraints(10, 10, 350, 180));

        backgroundLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/velnovel/img/sub-bg1.jpg")));
        backgroundLabel.setText("jLabel7");
        // Added after the panels so it is drawn beneath them, because in Swing the components
        // added earlier sit on top.
        getContentPane().add(backgroundLabel, new AbsoluteConstraints(0, 0, 370, -1));

        worldDatabaseLabel.setText("World Database");
        getContentPane().add(worldDatabaseLabel, new AbsoluteConstraints(40, 80, -1, 20));

        backgroundPublicBetaLabel.setForeground(new java.awt.Color(0, 51, 51));
        backgroundPublicBetaLabel.setText("Public Beta Edition");
        getContentPane().add(backgroundPublicBetaLabel, new AbsoluteConstraints(10, 170, 120, -1));

        // pack sizes the frame while both panels are still visible; only afterwards is the
        // connecting panel hidden until startConnecting shows it.
        pack();

        connectingPanel.setVisible(false);

        // Set bounds
        setBounds(200, 200, 378, 225);
        
        // Center the frame
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int w = getSize().width;
        int h = getSize().height;
        // Centers the frame using the size set just above, so the location given to setBounds is
        // replaced; on a 1920x1080 screen, x = (1920 - 378) / 2 = 771 and y = (1080 - 225) / 2 =
        // 427.
        int x = (dim.width - w) / 2;
        int y = (dim.height - h) / 2;
        setLocation(x, y);

        // Runs last so the saved values overwrite the defaults set above.
        loadLoginLog();
    }

    // Methods
    public final void connect() {
        // Stopped before the blocking connection attempt so that the repeating timer cannot call
        // connect again.
        connectTimer.stop();
        String worldDatabase = worldField.getText();
        String username = usernameField.getText();
        String password = passwordField.getText();
        String hostname = hostnameField.getText();
        String port = portField.getText();
        try {
            // Loads the MySQL driver class by name; if it is not on the classpath, the exception
            // reaches the error dialog below.
            Class.forName("com.mysql.jdbc.Driver").newInstance();
            Connection c = DriverManager.getConnection("jdbc:mysql://" + hostname + ":" + port + "/" + worldDatabase, username, password);
            // On success the main window takes over the open connection along with the details
            // used to make it, and this frame is disposed once that window is shown.
            if (!c.isClosed()) {
                // Connection succeeded.
                MainWindow mainWindow = new MainWindow(c, hostname, port, worldDatabase, username);
                mainWindow.setDefaultLookAndFeelDecorated(false);
                mainWindow.setVisible(true);
                dispose();
            }
        } catch (Exception ex) {
            // Any failure, from a missing driver to a refused login, is shown with the exception's
            // message, and the form comes back through the finally block.
            JOptionPane.showMessageDialog(this, ex.getMessage(), "", JOptionPane.ERROR_MESSAGE);
            ex.printStackTrace();
        } finally {
            // Runs on success and failure alike; after a success the frame has already been
            // disposed.
            loginPanel.setVisible(true);
            connectingPanel.setVisible(false);
        }
    }

    /**
     * Saves the form if Remember is ticked, then hides the form and shows the connecting panel
     * before starting the timer. Because connect runs in the timer's later event, the panel can be
     * painted before connect blocks.
     */
    final void startConnecting() {
        if (rememberCheckBox.isSelected()) {
            // Rewrites login.log each time: a header line, then hostname, port, world and
            // username, one per line; for example, [ LOGIN ], localhost, 3306, world, admin.
            try (FileOutputStream fos = new FileOutputStream("login.log");
                    OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8")) {
                String hostname = hostnameField.getText();
                String port = portField.getText();
                String world = worldField.getText();
                String user = usernameField.getText();
                osw.write("[ LOGIN ]\n" + hostname + "\n" + port + "\n" + world + "\n" + user + "\n");
            } catch (IOException ex) {
                // A failed write only prints a stack trace; connecting still goes ahead.
                ex.printStackTrace();
            }
        }
        loginPanel.setVisible(false);
        connectingPanel.setVisible(true);
        connectTimer.start();
    }

    private void loadLoginLog() {
        // Read as UTF-8, the charset that startConnecting writes.
        try (FileInputStream fstream = new FileInputStream("login.log");
                DataInputStream in = new DataInputStream(fstream);
                BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String strLine;
            // n is the index of the current line, counted from the header at 0.
            int n = 0;
            while ((strLine = br.readLine()) != null) {
                switch (n) {
                    case 1:
                        hostnameField.setText(strLine.toString());
                        break;
                    case 2:
                        portField.setText(strLine.toString());
                        break;
                    case 3:
                        worldField.setText(strLine.toString());
                        break;
                    case 4:
                        usernameField.setText(strLine.toString());
                        // Focus moves to the password field, the one value login.log never holds.
                        passwordField.requestFocusInWindow();
                }
                n++;
            }
        } catch (Exception ex) {
            // This includes a missing login.log; whatever fields were set before the error keep
            // their values.
            ex.printStackTrace();
        }
    }
}
