/*
 * Reports a display density and a font scale as floats.
 */
package unnamed;

public interface Density {
    float getDensity();

    float getFontScale();
}
