package dev.x9x.chatcustomizer.common.layout;

import dev.x9x.chatcustomizer.common.config.ChatConfig;

/**
 * Offsets are fractions of the screen; a positive offsetY moves the chat up.
 */
public final class ChatLayout {
    public record Translation(double x, double y) {}

    /**
     * Y is negated so a positive offsetY moves up: offsetY 0.5 at height 270 gives -135.
     */
    public static Translation translation(ChatConfig config, int width, int height) {
        return new Translation(config.offsetX() * width, -config.offsetY() * height);
    }
}
