// Stand-in for the game client (RuneLite client API with unethicalite on top): not the real client, see README.
package net.unethicalite.api.widgets;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.DialogOption;
import net.unethicalite.client.Static;

/** The open dialog: a speaker's name and text, or options to choose from. */
public class Dialog {
    public static boolean isOpen() {
        return Static.getClient().dialogOpen;
    }

    public static String getName() {
        return Static.getClient().dialogName;
    }

    public static String getText() {
        return Static.getClient().dialogText;
    }

    public static boolean canContinue() {
        return isOpen() && Static.getClient().dialogOptions.isEmpty();
    }

    public static void continueSpace() {
        Static.getClient().clicks.add("continue dialog");
    }

    public static boolean hasOption(Predicate<String> filter) {
        return Static.getClient().dialogOptions.stream().anyMatch(filter);
    }

    public static boolean chooseOption(Predicate<String> filter) {
        return Static.getClient().dialogOptions.stream().filter(filter).findFirst()
                .map(option -> Static.getClient().clicks.add("choose " + option)).orElse(false);
    }

    public static void invokeDialog(DialogOption... options) {
        Static.getClient().clicks.add("dialog " + Arrays.toString(options));
    }
}
