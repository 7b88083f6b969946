/*
 * Empty marker interface that serves as SharingPolicy's input type.
 */
package unnamed;

public interface SubscriberCountFlow {
}
