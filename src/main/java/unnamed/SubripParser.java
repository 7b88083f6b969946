/*
 * A TextParser with no members of its own.
 */
package unnamed;

public final class SubripParser implements TextParser {
}
