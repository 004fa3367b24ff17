// Stand-in for Minecraft.
package net.minecraft.client;

public class GuiMessage {
    public record Line(int addedTime) {}
}
