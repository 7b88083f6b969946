/*
 * Failure callback extended with onSuccess, which receives a result map.
 */
package unnamed;

import java.util.Map;

public interface ResultCallback extends FailureCallback {
    void onSuccess(Map result);
}
