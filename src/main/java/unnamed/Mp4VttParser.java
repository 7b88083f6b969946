/*
 * TextParser implementation with no members beyond its flags constructor.
 */
package unnamed;

public final class Mp4VttParser implements TextParser {
    public Mp4VttParser(int flags) {
    }
}
