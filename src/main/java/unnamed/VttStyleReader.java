/*
 * An empty class that WebVttParser holds as its styleReader field.
 */
package unnamed;

public final class VttStyleReader {
}
