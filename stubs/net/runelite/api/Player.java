// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Player extends Actor {
    private boolean moving, animating;
}
