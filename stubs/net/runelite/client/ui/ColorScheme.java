// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme {
    public static final Color BRAND_ORANGE = new Color(220, 138, 0);
}
