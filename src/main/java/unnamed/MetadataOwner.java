/*
 * Pairs a MetadataStore with one session id.
 */
package unnamed;

public final class MetadataOwner {
    public final MetadataStore store;
    public final String sessionId;

    public MetadataOwner(MetadataStore store, String sessionId) {
        this.store = store;
        this.sessionId = sessionId;
    }
}
