// Stand-in for the ads SDK's Fire TV attestation mechanism.
package ads_mobile_sdk;

import android.content.Context;

public final class lm0 {
    public lm0(Context context) {
    }
}
