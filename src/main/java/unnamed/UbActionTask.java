/*
 * Calls one of three static methods of ub on the held target when run. Action 0 and action 1 each
 * select one method, and any other value selects the third.
 */
package unnamed;

public final class UbActionTask implements Runnable {
    public final int action;
    public final com.inmobi.media.ub target;

    public UbActionTask(com.inmobi.media.ub target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                com.inmobi.media.ub.c(this.target);
                return;
            case 1:
                com.inmobi.media.ub.b(this.target);
                return;
            default:
                com.inmobi.media.ub.a(this.target);
                return;
        }
    }
}
