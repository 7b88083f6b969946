/*
 * An empty class that WebVttParser holds as its textInput field.
 */
package unnamed;

public final class VttInput {
}
