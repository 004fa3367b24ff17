// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Screen {
    private final List<Object> children = new ArrayList<>();
    protected final Minecraft minecraft = Minecraft.getInstance();
    protected final Font font = new Font();
    protected final Component title;
    public int width;

    protected Screen(Component title) {
        this.title = title;
    }

    /**
     * This stub ignores the height, unlike Minecraft, which stores it as the screen's height.
     */
    public final void init(int width, int height) {
        this.width = width;
        children.clear();
        init();
    }

    protected void init() {}

    protected <T> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public List<Object> children() {
        return children;
    }

    public void onClose() {
        minecraft.setScreen(null);
    }
}
