package unnamed;

import java.util.concurrent.Executor;

// One serial worker per attribution plugin.
public final class AttributionTracker implements Executor {
    public Executor executor = TaskExecutor.background();

    @Override
    public void execute(Runnable r) {
        executor.execute(r);
    }
}
