/*
 * Immutable pair of a connect flag and a revenue ratio, both set once in the constructor.
 */
package unnamed;

public final class RemotePolicy {
    public final boolean connect;
    public final double revenueRatio;

    public RemotePolicy(boolean connect, double revenueRatio) {
        this.connect = connect;
        this.revenueRatio = revenueRatio;
    }
}
