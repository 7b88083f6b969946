/*
 * Supplies a Context to whichever code holds an implementation.
 */
package unnamed;

import android.content.Context;

public interface ActivityProvider {
    Context getContext();
}
