// Stand-in for the ads SDK's signal store: a keyed map behind a mutex, with an event sink provider.
package ads_mobile_sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public class SignalStore {
    public final Dependencies dependencies = new Dependencies();
    public final Mutex mutex = MutexKt.Mutex(false);
    public final Map<String, Object> entries = new HashMap<>();

    public void removeEntry(String key) {
        entries.remove(key);
    }

    public static class Dependencies {
        public Supplier<Object> provider;
    }
}
