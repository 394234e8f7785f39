/*
 * Tests that the settings window writes its choices to save.dat in the working directory and
 * restores them when reopened, and that a malformed file brings up an error dialog. Each test
 * drives the Swing UI through the Gui helpers, changing components inside Gui.edt.
 */
package velnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SettingsFrameTest {

    private static final Path SAVE = Path.of("save.dat");

    /**
     * Runs after every test so that open windows and the save file do not carry over into the next
     * test.
     */
    @AfterEach
    void close() throws Exception {
        Gui.disposeAll();
        Files.deleteIfExists(SAVE);
    }

    @Test
    void saveWritesSaveDatAndANewSettingsFrameShowsIt() throws Exception {
        // Starts with no save file, so the checked contents come only from this test's Save click.
        Files.deleteIfExists(SAVE);
        MainWindow main = Gui.mainWindow("0");
        Gui.menu(main, "Settings");
        SettingsFrame settings = Gui.window(SettingsFrame.class);
        Gui.edt(() -> {
            settings.structureCombo.setSelectedIndex(2);
            settings.phaseHighlightBox.setSelected(false);
        });
        Gui.click(Gui.button(settings, "Save"));
        assertEquals(List.of("2:#:0:#:0:#:1"), Files.readAllLines(SAVE));

        // Opens a second frame and reads its controls, so the check covers values loaded back from
        // the file; the untouched safety box is expected to stay checked.
        Gui.menu(main, "Settings");
        SettingsFrame again = Gui.window(SettingsFrame.class);
        assertEquals(List.of(2, false, true), Gui.read(() -> List.of(again.structureCombo.getSelectedIndex(),
                again.phaseHighlightBox.isSelected(), again.safetyMessagesBox.isSelected())));
    }

    @Test
    void corruptedSaveDatShowsTheErrorDialog() throws Exception {
        // Writes a short, malformed line that the settings frame cannot load.
        Files.writeString(SAVE, "2:#:x");
        Gui.menu(Gui.mainWindow("0"), "Settings");
        assertEquals("Missing or corrupted settings save data.", Gui.answer("OK"));
    }
}
