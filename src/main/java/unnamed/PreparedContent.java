/*
 * Abstract base with no members.
 */
package unnamed;

public abstract class PreparedContent {
}
