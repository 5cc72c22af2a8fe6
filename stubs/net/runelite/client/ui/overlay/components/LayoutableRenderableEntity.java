// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface LayoutableRenderableEntity {
    /** Draws itself from the top left of the graphics, at most width wide, and returns the height it took. */
    int render(Graphics2D graphics, int width);
}
