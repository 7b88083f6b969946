/*
 * Marker interface shared by SsaParser, SubripParser and the factory's create result.
 */
package unnamed;

public interface TextParser {
}
