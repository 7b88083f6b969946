/*
 * Empty marker interface; SessionInstallations extends it.
 */
package unnamed;

public interface SessionSource {
}
