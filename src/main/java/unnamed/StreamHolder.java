/*
 * Per-stream state: a sample list, a fixed listener, and a dispatcher, callback and format that
 * can be replaced. reset(false) clears the samples but leaves format set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StreamHolder {
    public final List<Object> samples = new ArrayList<>();
    public final Object listener;
    public EventDispatcher dispatcher;
    public Object callback;
    public Object format;

    public StreamHolder(Object listener, EventDispatcher dispatcher, Object callback) {
        this.listener = listener;
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    // A full reset also forgets the format.
    public void reset(boolean full) {
        samples.clear();
        if (full) {
            format = null;
        }
    }
}
