/*
 * Marker interface with no methods, implemented by InstallReferrerClient.
 */
package unnamed;

public interface InstallReferrerPlugin {
}
