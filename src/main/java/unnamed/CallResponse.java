/*
 * Wraps the status code of a call, read through status().
 */
package unnamed;

public final class CallResponse {
    private final StatusCode status;

    public CallResponse(StatusCode status) {
        this.status = status;
    }

    public StatusCode status() {
        return status;
    }
}
