/*
 * Runnable that forwards a main-activity lifecycle event to an AdSessionManager, picking the event
 * by kind.
 */
package unnamed;

// Kind 5: the main activity was created; kind 6: it is finishing.
public final class SessionTask implements Runnable {
    public final AdSessionManager session;
    public final int kind;

    public SessionTask(AdSessionManager session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 5 is handled as teardown.
        if (kind == 5) {
            session.onMainActivityCreated();
        } else {
            // tornDown is set first, so onMainActivityTeardown already sees it as true.
            session.tornDown = true;
            session.onMainActivityTeardown();
        }
    }
}
