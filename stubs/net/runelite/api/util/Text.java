// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.runelite.api.util;

public class Text {
    /** The text with its markup tags, such as <col=ff0000>, taken out. */
    public static String removeTags(String text) {
        return text.replaceAll("<[^>]*>", "");
    }
}
