/*
 * Lets the player edit the whole config as raw JSON in one text box. init fills the box from the
 * current config, and onClose parses the box, saves the result unless it is null, then returns to
 * the parent screen.
 */
package dev.x9x.chatcustomizer.common.screen;

import dev.x9x.chatcustomizer.common.ChatCustomizer;
import dev.x9x.chatcustomizer.common.config.ChatConfig;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ChatCustomizerScreen extends Screen {
    private final Screen parent;
    private EditBox box;

    public ChatCustomizerScreen(Screen parent) {
        super(Component.translatable("chatcustomizer.screen.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        box = addRenderableWidget(new EditBox(font, 10, 30, width - 20, 20, title));
        // This must run before setValue, which truncates to the length cap; lifting the cap keeps
        // the full JSON text.
        box.setMaxLength(Integer.MAX_VALUE);
        box.setValue(ChatCustomizer.GSON.toJson(ChatCustomizer.config()));
    }

    @Override
    public void onClose() {
        // An empty box reads as null.
        ChatConfig edited = ChatCustomizer.GSON.fromJson(box.getValue(), ChatConfig.class);
        if (edited != null) {
            ChatCustomizer.save(edited);
        }
        minecraft.setScreen(parent);
    }
}
