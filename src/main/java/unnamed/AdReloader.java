/*
 * Lets a caller start a reload with a reason text.
 */
package unnamed;

public interface AdReloader {
    void reload(String reason);
}
