/*
 * Mutable status code and ad pool, with no behaviour of its own.
 */
package unnamed;

public final class RewardedAdState {
    public int status;
    public AdPool pool;
}
