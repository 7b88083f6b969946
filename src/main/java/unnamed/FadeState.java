/*
 * Groups three AnimatedFloat values, each starting at 0.
 */
package unnamed;

public final class FadeState {
    public final AnimatedFloat primary = new AnimatedFloat(0f);
    public final AnimatedFloat secondary = new AnimatedFloat(0f);
    public final AnimatedFloat tertiary = new AnimatedFloat(0f);
}
