/*
 * Holds the time at which a backoff period ends.
 */
package unnamed;

import java.util.Date;

public final class BackoffMetadata {
    public final Date backoffEndTime;

    public BackoffMetadata(Date backoffEndTime) {
        this.backoffEndTime = backoffEndTime;
    }
}
