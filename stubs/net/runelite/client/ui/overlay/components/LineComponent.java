// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Objects;

import lombok.Builder;
import lombok.Getter;

/** A line with a text on the left and one on the right; a null text draws as empty. */
@Builder
@Getter
public class LineComponent implements LayoutableRenderableEntity {
    private final String left;
    private final String right;

    @Override
    public int render(Graphics2D graphics, int width) {
        FontMetrics metrics = graphics.getFontMetrics();
        String right = Objects.toString(this.right, "");
        graphics.setColor(Color.WHITE);
        graphics.drawString(Objects.toString(left, ""), 0, metrics.getAscent());
        graphics.drawString(right, width - metrics.stringWidth(right), metrics.getAscent());
        return metrics.getHeight();
    }

    @Override
    public String toString() {
        return Objects.toString(left, "") + " | " + Objects.toString(right, "");
    }
}
