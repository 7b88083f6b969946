/*
 * A member-less type used as the value of AdManager's per-type map.
 */
package unnamed;

public interface AdController {
}
