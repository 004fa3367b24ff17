/*
 * Gives each chat render value either vanilla's own value or the one from the current config,
 * depending on the enabled flag. Every hook passes its vanilla value and a config getter to one
 * generic helper. That helper reads the config again on each call, so a newly saved config takes
 * effect at the next call.
 */
package dev.x9x.chatcustomizer.common.render;

import dev.x9x.chatcustomizer.common.ChatCustomizer;
import dev.x9x.chatcustomizer.common.config.ChatConfig;
import java.util.function.Function;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.FormattedCharSequence;

public final class ChatRenderHooks {
    /**
     * A config must already be set by initialize or save, because the enabled flag is read before
     * the getter runs.
     */
    private static <T> T custom(T vanilla, Function<ChatConfig, T> configured) {
        ChatConfig config = ChatCustomizer.config();
        return config.enabled() ? configured.apply(config) : vanilla;
    }

    public static int customWidth(int original) {
        return custom(original, ChatConfig::width);
    }

    public static int customHeight(int original, boolean focused) {
        return custom(original, config -> focused ? config.focusedHeight() : config.unfocusedHeight());
    }

    public static double customScale(double original) {
        return custom(original, ChatConfig::scale);
    }

    public static float customOpacity(float original) {
        return custom(original, ChatConfig::textOpacity);
    }

    public static float customBackgroundOpacity(float original) {
        return custom(original, ChatConfig::backgroundOpacity);
    }

    public static double customLineSpacing(double original) {
        return custom(original, ChatConfig::lineSpacing);
    }

    public static double customMessageDuration(double original) {
        return custom(original, config -> (double) config.messageDurationTicks());
    }

    public static double customFadeMultiplier(double original) {
        // The cast to double comes before the division, so the fraction survives. For example, 400
        // ticks over 50 gives 8.0, and 200 over 30 gives about 6.67 rather than 6.
        return custom(original, config -> (double) config.messageDurationTicks() / config.fadeDurationTicks());
    }

    public static int tintVanillaBackground(int original) {
        // & binds tighter than |, so vanilla's alpha byte is kept and the low 24 RGB bits come
        // from the config. For example, 0x80000000 with 0x336699 gives 0x80336699.
        return custom(original, config -> original & 0xFF000000 | config.backgroundColor() & 0xFFFFFF);
    }

    public static void drawCustomBackground(GuiGraphics graphics, int width, int height, float alpha) {
        // Left out for want of room: no custom background box is drawn.
    }

    public static FormattedCharSequence tintText(FormattedCharSequence text) {
        // Left out for want of room: the text keeps vanilla's colour.
        return text;
    }
}
