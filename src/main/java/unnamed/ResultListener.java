/*
 * Callback that receives an EventRecord when a result arrives.
 */
package unnamed;

public interface ResultListener {
    void onResult(EventRecord record);
}
