/*
 * Loops taking due AsyncTimeout nodes from the shared queue and calling timedOut on each. The wait
 * happens under AsyncTimeout.lock, but timedOut runs only after the lock is released. An interrupt
 * just restarts the wait, and the thread ends only when the wait hands back the head node.
 */
package unnamed;

public final class WatchdogThread extends Thread {
    public WatchdogThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            try {
                AsyncTimeout node;
                AsyncTimeout.lock.lock();
                try {
                    node = CompositeAdapter.awaitTimeout();
                    // Head back means the queue stayed idle; the next schedule starts a new thread.
                    if (node == AsyncTimeout.head) {
                        AsyncTimeout.head = null;
                        return;
                    }
                } finally {
                    AsyncTimeout.lock.unlock();
                }
                if (node != null) {
                    node.timedOut();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
