/*
 * Runs one simulated session through the stubs, with the game directory taken from the first
 * argument. Each run builds the mod on a new loading context and posts key registration on that
 * context's mod bus. It then counts a press of key 74, posts one client tick and prints the open
 * screen. Registered key mappings, tick listeners and the current screen all live in static stub
 * state, so they carry over from one run to the next.
 */
package dev.x9x.chatcustomizer;

import dev.x9x.chatcustomizer.forge.ChatCustomizerForge;
import java.nio.file.Path;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

// Forge's and the game's part: starts the mod, presses J, prints the screen.
public final class Example {
    public static void main(String[] args) {
        FMLPaths.gameDir = Path.of(args[0]);
        var context = new FMLJavaModLoadingContext();
        new ChatCustomizerForge(context);
        RegisterKeyMappingsEvent.getBus(context.getModBusGroup()).post(new RegisterKeyMappingsEvent());
        // This counts one click on each registered mapping bound to code 74, which is KEY_J in the
        // stubs.
        KeyMapping.click(74);
        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        var screen = Minecraft.getInstance().screen;
        // Nothing in this method opens a screen, so this line relies on some listener having
        // opened one with an EditBox as its first child.
        System.out.println(screen.getClass().getSimpleName() + ": " + ((EditBox) screen.children().get(0)).getValue());
    }
}
