/*
 * Forge entrypoint that initializes the shared mod with Forge's config directory, registers a key
 * mapping on the mod bus, and polls that key after every client tick to open the settings screen.
 */
package dev.x9x.chatcustomizer.forge;

import com.mojang.blaze3d.platform.InputConstants;

import dev.x9x.chatcustomizer.common.ChatCustomizer;
import dev.x9x.chatcustomizer.common.screen.ChatCustomizerScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Forge mod construction and client-event entrypoint.
 */
@Mod("chatcustomizer")
public final class ChatCustomizerForge {
    /**
     * Defaults to the J key; the two strings are translation keys for the binding name and its
     * controls category.
     */
    private static final KeyMapping OPEN_SETTINGS = new KeyMapping(
            "key.chatcustomizer.open",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_J,
            "key.categories.chatcustomizer"
    );

    public ChatCustomizerForge(FMLJavaModLoadingContext context) {
        // Initialization runs first so the config is loaded before any tick or render hook reads
        // it.
        ChatCustomizer.initialize(FMLPaths.CONFIGDIR.get());
        // Key mappings must be added through this mod-bus event rather than at construction time.
        RegisterKeyMappingsEvent.getBus(context.getModBusGroup())
                .addListener(ChatCustomizerForge::registerKeyMappings);
        TickEvent.ClientTickEvent.Post.BUS.addListener(ChatCustomizerForge::onClientTick);
        ChatCustomizer.LOGGER.info("Chat Customizer initialized on Forge");
    }

    private static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_SETTINGS);
    }

    private static void onClientTick(TickEvent.ClientTickEvent.Post event) {
        // The loop drains every queued press, so several presses within one tick each open a new
        // screen.
        while (OPEN_SETTINGS.consumeClick()) {
            Minecraft client = Minecraft.getInstance();
            // The current screen is handed to the settings screen as its constructor argument.
            client.setScreen(new ChatCustomizerScreen(client.screen));
        }
    }
}
