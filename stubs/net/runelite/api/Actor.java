// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public abstract class Actor {
    private String name;
    private WorldPoint worldLocation;
    private Actor interacting;
}
