// Stand-in for the ads SDK's static holders: the hashed-id cache and the post-data pattern.
package ads_mobile_sdk;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

public final class rw0 {
    public static final AtomicReference<Object> g = new AtomicReference<>();
    public static final Pattern i = Pattern.compile("(?:^|[?&])ms=([^&]*)");
}
