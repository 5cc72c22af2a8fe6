// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Objects;

import lombok.Builder;

/** A centred title; a null text draws as empty. */
@Builder
public class TitleComponent implements LayoutableRenderableEntity {
    private final String text;
    private final Color color;

    @Override
    public int render(Graphics2D graphics, int width) {
        FontMetrics metrics = graphics.getFontMetrics();
        graphics.setColor(color);
        graphics.drawString(toString(), (width - metrics.stringWidth(toString())) / 2, metrics.getAscent());
        return metrics.getHeight();
    }

    @Override
    public String toString() {
        return Objects.toString(text, "");
    }
}
