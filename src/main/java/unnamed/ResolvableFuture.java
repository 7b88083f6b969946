/*
 * CompletableFuture with set and setException aliases; each returns true only when that call
 * completed the future.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class ResolvableFuture extends CompletableFuture {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
