/*
 * Immutable pair holding an installation id and a token string.
 */
package unnamed;

public final class AuthInfo {
    public final String installationId;
    public final String token;

    public AuthInfo(String installationId, String token) {
        this.installationId = installationId;
        this.token = token;
    }
}
