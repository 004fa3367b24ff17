/*
 * Tests the mod against the stubs. One test drives two simulated J presses and checks that closing
 * a screen saves the edited JSON and reopens the parent. The other checks every render hook with
 * the config disabled and then enabled, plus the layout offset. Both tests share the static config
 * and screen, so each one points the mod at its own temporary folder first.
 */
package dev.x9x.chatcustomizer;

import static dev.x9x.chatcustomizer.common.render.ChatRenderHooks.*;
import static org.junit.Assert.*;

import dev.x9x.chatcustomizer.common.ChatCustomizer;
import dev.x9x.chatcustomizer.common.config.ChatConfig;
import dev.x9x.chatcustomizer.common.layout.ChatLayout;
import java.nio.file.Files;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChatCustomizerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void jOpensAScreenThatSavesTheEditedConfig() throws Exception {
        Minecraft minecraft = Minecraft.getInstance();
        String[] args = {folder.getRoot().toString()};
        Example.main(args);
        // The test expects the screen opened by the first run to become the parent of the screen
        // the second run opens, as asserted further down.
        var parent = minecraft.screen;
        Example.main(args);
        var file = folder.getRoot().toPath().resolve("config/chatcustomizer.json");
        // The temporary folder starts empty, so the file is expected to hold exactly the defaults
        // as Gson writes them.
        assertEquals(ChatCustomizer.GSON.toJson(ChatConfig.DEFAULTS), Files.readString(file));

        EditBox box = (EditBox) minecraft.screen.children().get(0);
        // Gson writes compact JSON with no spaces, so the default width appears literally as
        // "width":320.
        box.setValue(box.getValue().replace("\"width\":320", "\"width\":250"));
        minecraft.screen.onClose();
        assertTrue(Files.readString(file).contains("\"width\":250"));
        assertSame(parent, minecraft.screen);

        ((EditBox) parent.children().get(0)).setValue("");
        // Gson turns the now empty box into null, so closing the outer screen saves nothing and
        // the width of 250 saved by the inner screen stays.
        parent.onClose();
        assertEquals(250, ChatCustomizer.config().width());
    }

    @Test
    public void hooksKeepVanillaWhileDisabledAndFollowTheConfigWhenEnabled() {
        // Initializing on a fresh folder replaces any config left by the other test with the
        // disabled defaults, so every hook must return its input of 7.
        ChatCustomizer.initialize(folder.getRoot().toPath());
        assertArrayEquals(new double[] {7, 7, 7, 7, 7, 7, 7, 7, 7}, new double[] {customWidth(7),
                customHeight(7, true), customScale(7), customOpacity(7), customBackgroundOpacity(7),
                customLineSpacing(7), customMessageDuration(7), customFadeMultiplier(7),
                tintVanillaBackground(7)}, 0);

        ChatCustomizer.save(new ChatConfig(true, 250, 100, 50, 0.5, 0.75F, 0.25F, 2, 0x336699, 0.25, 0.5, 400, 50));
        // The fade multiplier is 400 / 50 = 8. The literal 0x80336699 is a negative int, and the
        // hook returns that same int, so both widen to the same double.
        assertArrayEquals(new double[] {250, 100, 50, 0.5, 0.75, 0.25, 2, 400, 8, 0x80336699}, new double[] {
                customWidth(320), customHeight(180, true), customHeight(90, false), customScale(1), customOpacity(1),
                customBackgroundOpacity(0.5F), customLineSpacing(0), customMessageDuration(200),
                customFadeMultiplier(10), tintVanillaBackground(0x80000000)}, 0);
        // The expected offsets are 0.25 × 480 = 120 and −(0.5 × 270) = −135, since y is negated.
        assertEquals(new ChatLayout.Translation(120, -135), ChatLayout.translation(ChatCustomizer.config(), 480, 270));
    }
}
