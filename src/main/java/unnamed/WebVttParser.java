/*
 * A TextParser that keeps a text input and a style reader as fields.
 */
package unnamed;

public final class WebVttParser implements TextParser {
    public VttInput textInput;
    public VttStyleReader styleReader;
}
