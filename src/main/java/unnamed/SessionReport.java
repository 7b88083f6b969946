/*
 * Immutable value that carries one session id string.
 */
package unnamed;

public final class SessionReport {
    public final String sessionId;

    public SessionReport(String sessionId) {
        this.sessionId = sessionId;
    }
}
