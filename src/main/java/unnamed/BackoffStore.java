/*
 * Holds the current backoff metadata in a volatile field for cross-thread reads; it starts with an
 * end time at the epoch, Date(0).
 */
package unnamed;

import java.util.Date;

public final class BackoffStore {
    public volatile BackoffMetadata metadata = new BackoffMetadata(new Date(0));

    public BackoffMetadata getBackoffMetadata() {
        return metadata;
    }
}
