/*
 * A TextParser implementation declaring no members of its own.
 */
package unnamed;

public final class TtmlParser implements TextParser {
}
