/*
 * Empty class with no fields or methods; instances carry only their type.
 */
package unnamed;

public final class PickResult {
}
