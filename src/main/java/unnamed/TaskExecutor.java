package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Posts to the main looper (consent). background() gives a serial worker on a daemon thread.
public final class TaskExecutor implements Executor {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable r) {
        main.post(r);
    }

    public static Executor background() {
        return Executors.newSingleThreadExecutor(new WorkerThreadFactory(true));
    }
}
