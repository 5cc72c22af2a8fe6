// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** Draws the lines it holds one under the other on a dark background. */
@Getter
public class PanelComponent {
    private static final int BORDER = 4;
    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    @Setter
    private Dimension preferredSize = new Dimension(129, 0);

    public Dimension render(Graphics2D graphics) {
        int width = preferredSize.width - 2 * BORDER;
        int height = children.size() * graphics.getFontMetrics().getHeight() + 2 * BORDER;
        graphics.setColor(new Color(30, 30, 30, 200));
        graphics.fillRect(0, 0, preferredSize.width, height);
        Graphics2D line = (Graphics2D) graphics.create();
        line.translate(BORDER, BORDER);
        for (LayoutableRenderableEntity child : children) {
            line.translate(0, child.render(line, width));
        }
        line.dispose();
        return new Dimension(preferredSize.width, height);
    }
}
