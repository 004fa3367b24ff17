// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed here; Minecraft's follows the real window.
     */
    public int getGuiScaledWidth() {
        return 480;
    }

    public int getGuiScaledHeight() {
        return 270;
    }
}
