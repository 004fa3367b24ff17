/*
 * Mixin into the vanilla chat component that routes its width, height and scale getters, several
 * render locals (two opacities and line spacing), text and first background colours, and the
 * fade-timing constants through ChatRenderHooks. Render is bracketed: at its start a custom
 * background is drawn in unshifted screen space, then the pose stack is pushed and shifted by the
 * configured layout offset, and the matching pop runs when render returns, so everything vanilla
 * draws in between moves together. The background's alpha comes from newestMessageVisibility,
 * which recomputes the fade curve itself and must track the same duration and multiplier values
 * the constant hooks substitute.
 */
package dev.x9x.chatcustomizer.common.mixin;

import dev.x9x.chatcustomizer.common.ChatCustomizer;
import dev.x9x.chatcustomizer.common.config.ChatConfig;
import dev.x9x.chatcustomizer.common.layout.ChatLayout;
import dev.x9x.chatcustomizer.common.render.ChatRenderHooks;

import java.util.List;

import net.minecraft.client.GuiMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adjusts vanilla chat size, opacity, position, colours and fade timing from the mod's config.
 */
@Mixin(ChatComponent.class)
public abstract class ChatComponentMixin {
    @Shadow @Final private Minecraft minecraft;
    @Shadow @Final private List<GuiMessage.Line> trimmedMessages;

    @Shadow public abstract boolean isChatFocused();

    /**
     * Each getter hook takes the value vanilla computed at return and lets ChatRenderHooks replace
     * it; the height hook also passes the focus state so open and closed chat can be sized
     * differently.
     */
    @Inject(method = "getWidth", at = @At("RETURN"), cancellable = true)
    private void chatcustomizer$width(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(ChatRenderHooks.customWidth(cir.getReturnValue()));
    }

    @Inject(method = "getHeight", at = @At("RETURN"), cancellable = true)
    private void chatcustomizer$height(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(ChatRenderHooks.customHeight(cir.getReturnValue(), this.isChatFocused()));
    }

    @Inject(method = "getScale", at = @At("RETURN"), cancellable = true)
    private void chatcustomizer$scale(CallbackInfoReturnable<Double> cir) {
        cir.setReturnValue(ChatRenderHooks.customScale(cir.getReturnValue()));
    }

    /**
     * Rewrites the float stored into local slot 14 of render; these slot indices depend on
     * render's exact local layout, so any change there moves what slots 14 to 16 hold.
     */
    @ModifyVariable(method = "render(Lnet/minecraft/client/gui/GuiGraphics;IIIZ)V", at = @At("STORE"), index = 14)
    private float chatcustomizer$opacity(float original) {
        return ChatRenderHooks.customOpacity(original);
    }

    @ModifyVariable(method = "render(Lnet/minecraft/client/gui/GuiGraphics;IIIZ)V", at = @At("STORE"), index = 15)
    private float chatcustomizer$backgroundOpacity(float original) {
        return ChatRenderHooks.customBackgroundOpacity(original);
    }

    @ModifyVariable(method = "render(Lnet/minecraft/client/gui/GuiGraphics;IIIZ)V", at = @At("STORE"), index = 16)
    private double chatcustomizer$lineSpacing(double original) {
        return ChatRenderHooks.customLineSpacing(original);
    }

    @Inject(method = "render(Lnet/minecraft/client/gui/GuiGraphics;IIIZ)V", at = @At("HEAD"))
    private void chatcustomizer$beforeRender(GuiGraphics graphics, int tickCount, int mouseX, int mouseY, boolean focused, CallbackInfo ci) {
        if (!this.trimmedMessages.isEmpty()) {
            // Open chat gets a fully opaque background; closed chat fades it with the most visible
            // checked line.
            float alpha = focused ? 1.0F : this.newestMessageVisibility(tickCount);
            // Drawn before the push and translate below, so the custom background is not moved by
            // the layout offset.
            ChatRenderHooks.drawCustomBackground(
                    graphics,
                    graphics.guiWidth(),
                    graphics.guiHeight(),
                    alpha
            );
        }
        // Pushed even when the config is disabled so the pop in afterRender always has a matching
        // push.
        graphics.pose().pushMatrix();
        ChatConfig config = ChatCustomizer.config();
        if (config.enabled()) {
            // The offset is computed from the GUI-scaled window size, the same coordinate space
            // the chat is drawn in.
            ChatLayout.Translation translation = ChatLayout.translation(config,
                    this.minecraft.getWindow().getGuiScaledWidth(),
                    this.minecraft.getWindow().getGuiScaledHeight());
            graphics.pose().translate((float) translation.x(), (float) translation.y());
        }
    }

    @Inject(method = "render(Lnet/minecraft/client/gui/GuiGraphics;IIIZ)V", at = @At("RETURN"))
    private void chatcustomizer$afterRender(GuiGraphics graphics, int tickCount, int mouseX, int mouseY, boolean focused, CallbackInfo ci) {
        graphics.pose().popMatrix();
    }

    @ModifyArg(method = "method_71991", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;drawString(Lnet/minecraft/client/gui/Font;Lnet/minecraft/util/FormattedCharSequence;III)V"), index = 1)
    private FormattedCharSequence chatcustomizer$textColor(FormattedCharSequence original) {
        return ChatRenderHooks.tintText(original);
    }

    /**
     * Only the first fill call (ordinal 0) is targeted, and argument index 4 is its colour.
     */
    @ModifyArg(method = "method_71992", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;fill(IIIII)V", ordinal = 0), index = 4)
    private int chatcustomizer$backgroundColor(int original) {
        return ChatRenderHooks.tintVanillaBackground(original);
    }

    /**
     * Replaces the lifetime literal in getTimeFactor; newestMessageVisibility falls back to the
     * same 200.0 when the config is disabled, so the two must change together.
     */
    @ModifyConstant(method = "getTimeFactor", constant = @Constant(doubleValue = 200.0))
    private static double chatcustomizer$messageDuration(double original) {
        return ChatRenderHooks.customMessageDuration(original);
    }

    @ModifyConstant(method = "getTimeFactor", constant = @Constant(doubleValue = 10.0))
    private static double chatcustomizer$fadeMultiplier(double original) {
        return ChatRenderHooks.customFadeMultiplier(original);
    }

    /**
     * Strongest fade value among the most recent lines, used to fade the custom background when chat is unfocused.
     */
    private float newestMessageVisibility(int tickCount) {
        ChatConfig config = ChatCustomizer.config();
        // When enabled the multiplier is duration divided by fade length, so a line stays at full
        // strength until its last fadeDurationTicks ticks and then ramps down to zero.
        double duration = config.enabled() ? config.messageDurationTicks() : 200.0;
        double fadeMultiplier = config.enabled() ? duration / config.fadeDurationTicks() : 10.0;
        float strongest = 0.0F;
        // At most the first 40 entries are checked, bounding the loop cost per frame.
        int limit = Math.min(this.trimmedMessages.size(), 40);
        for (int index = 0; index < limit; index++) {
            int age = tickCount - this.trimmedMessages.get(index).addedTime();
            double fade = 1.0 - age / duration;
            // Example with duration 200 and multiplier 10: age 190 gives 1 - 0.95 = 0.05, times 10
            // is 0.5, squared 0.25; age 100 gives 5, clamped to 1.
            fade = Mth.clamp(fade * fadeMultiplier, 0.0, 1.0);
            // Keeping the maximum leaves the background visible as long as any checked line still
            // is; with no line in view the result stays 0.
            strongest = Math.max(strongest, (float) (fade * fade));
        }
        return strongest;
    }
}
