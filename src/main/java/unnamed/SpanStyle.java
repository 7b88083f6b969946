/*
 * Mutable set of text style attributes. fontSize and background are stored as raw longs, and
 * nothing here validates them or gives them defaults.
 */
package unnamed;

public final class SpanStyle {
    public TextForegroundStyle textForegroundStyle;
    public long fontSize;
    public FontWeight fontWeight;
    public FontStyle fontStyle;
    public TextGeometricTransform textGeometricTransform;
    public TextLocaleList localeList;
    public long background;
    public TextDecoration textDecoration;
    public FontFamilySpec fontFamily;
    public FontSynthesisValue fontSynthesis;
}
