// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_J = 74;
    public enum Type { KEYSYM }
}
