// Stand-in for the ads SDK's registry of pending requests behind a mutex.
package ads_mobile_sdk;

import java.util.HashMap;
import java.util.Map;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public class RequestRegistry {
    public final Mutex mutex = MutexKt.Mutex(false);
    public final Map<Object, Object> pending = new HashMap<>();
}
