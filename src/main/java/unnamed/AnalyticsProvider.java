/*
 * Sets one named user property to any value.
 */
package unnamed;

public interface AnalyticsProvider {
    void setUserProperty(String name, Object value);
}
