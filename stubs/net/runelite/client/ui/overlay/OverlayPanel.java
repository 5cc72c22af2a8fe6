// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.ui.overlay.components.PanelComponent;

@Getter
public abstract class OverlayPanel {
    protected final PanelComponent panelComponent = new PanelComponent();
    @Setter
    private OverlayPosition position;

    public Dimension render(Graphics2D graphics) {
        return panelComponent.render(graphics);
    }
}
