/*
 * Forwards analytics events and user properties to Firebase Analytics, turning parameter maps into
 * a Bundle through EventUtils.toBundle.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public final class FirebaseAnalyticsPlugin implements AnalyticsSink, AnalyticsProvider {
    public final FirebaseAnalytics analytics;

    public FirebaseAnalyticsPlugin(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logEvent(String name, Map params) {
        analytics.logEvent(name, EventUtils.toBundle(params));
    }

    @Override
    public void setUserProperty(String name, Object value) {
        // Every value is sent as text, so a null value becomes the string "null".
        analytics.setUserProperty(name, String.valueOf(value));
    }
}
