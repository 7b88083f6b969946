/*
 * Maps a subscriber-count source to a flow of SharingCommand values.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingCommand;

public interface SharingPolicy {
    Flow<SharingCommand> command(SubscriberCountFlow subscriptionCount);
}
