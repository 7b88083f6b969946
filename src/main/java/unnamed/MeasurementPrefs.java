/*
 * Consent and app instance id state; consentSettings returns this same object, and every type
 * starts granted because the denied set starts empty.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzjk;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementPrefs {
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
    public final Set<zzjk> denied = EnumSet.noneOf(zzjk.class);

    public MeasurementPrefs consentSettings() {
        return this;
    }

    // Whether the consent type is granted.
    public boolean i(zzjk type) {
        return !denied.contains(type);
    }
}
