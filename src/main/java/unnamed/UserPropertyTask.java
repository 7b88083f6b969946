/*
 * Carries one user property name and value for an analytics provider, together with the provider's
 * name. It holds the caller's AtomicInteger by reference, so every holder of that counter sees the
 * same count.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class UserPropertyTask {
    public final AtomicInteger pendingCount;
    public final AnalyticsProvider provider;
    public final String providerName;
    public final String propertyName;
    public final Object propertyValue;

    public UserPropertyTask(AtomicInteger pendingCount, AnalyticsProvider provider, String providerName, String propertyName, Object propertyValue) {
        this.pendingCount = pendingCount;
        this.provider = provider;
        this.providerName = providerName;
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
    }
}
