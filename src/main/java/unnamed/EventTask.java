/*
 * Runnable that acts by kind: it forwards the text to a Unity callback, opens a store page through
 * a TaskRunnable, or reports a Play Games failure.
 */
package unnamed;

import com.easy.sdk.helper.unity.UnityHelper;
import com.unity3d.player.UnityPlayer;

// Kinds: 5 deliver to Unity, 6 openPlayStore; Play Games (off): 0 submitScore, 1 unlock, 2 leaderboard UI, 3 delete, 4 save.
public final class EventTask implements Runnable {
    public final String text;
    public final int kind;

    public EventTask(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    /**
     * The score is dropped and only the id is kept, as kind 0.
     */
    public EventTask(String leaderboardId, long score) {
        this(leaderboardId, 0);
    }

    /**
     * The description and data are discarded; only the name is kept, with kind 4.
     */
    public EventTask(String name, String description, byte[] data) {
        this(name, 4);
    }

    @Override
    public void run() {
        if (kind == 5) {
            UnityPlayer.UnitySendMessage(UnityHelper.callbackTarget, UnityHelper.callbackMethod, text);
        } else if (kind == 6) {
            new TaskRunnable(9, new StatusReporter("store"), text, UnityHelper.currentActivity).run();
        } else {
            // Every kind other than 5 and 6 ends here, so tasks built with the score or save
            // constructors only report failure.
            GoogleServices.fail();
        }
    }
}
