package unnamed;

public interface SharingPolicy {
    CommandFlow command(SubscriberCountFlow subscriptionCount);
}
