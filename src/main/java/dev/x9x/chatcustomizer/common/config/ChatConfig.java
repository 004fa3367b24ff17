/*
 * Holds every chat setting in one immutable record that Gson maps by component name. DEFAULTS
 * starts disabled, so the hooks keep vanilla values until a saved config enables them.
 */
package dev.x9x.chatcustomizer.common.config;

public record ChatConfig(boolean enabled, int width, int focusedHeight, int unfocusedHeight, double scale,
        float textOpacity, float backgroundOpacity, double lineSpacing, int backgroundColor,
        double offsetX, double offsetY, int messageDurationTicks, int fadeDurationTicks) {
    public static final ChatConfig DEFAULTS = new ChatConfig(false, 320, 180, 90, 1.0, 1.0F, 0.5F, 0.0, 0x000000,
            0.0, 0.0, 200, 20);
}
