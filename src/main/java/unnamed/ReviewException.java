/*
 * Exception that carries a Play services Status and uses its message as the exception message.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ReviewException extends Exception {
    public final Status status;

    public ReviewException(Status status) {
        super(status.message);
        this.status = status;
    }
}
