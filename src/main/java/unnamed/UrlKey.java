/*
 * Identifies a frame by id, an optional tag and a url. Two keys are equal only when they are the
 * same class and all three fields match, and a null tag matches only another null tag.
 */
package unnamed;

import java.util.Objects;

public final class UrlKey extends FrameBase {
    public final String tag;
    public final String url;

    public UrlKey(String id, String tag, String url) {
        super(id);
        this.tag = tag;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || UrlKey.class != other.getClass()) {
            return false;
        }
        UrlKey urlKey = (UrlKey) other;
        return this.id.equals(urlKey.id) && Objects.equals(this.tag, urlKey.tag) && this.url.equals(urlKey.url);
    }

    @Override
    public final int hashCode() {
        // The hash starts from HashUtils.mixHash(527, 31, id), then folds in the tag (0 when null)
        // and the url with the usual multiply-by-31 step. It uses the same three fields as equals.
        int hash = HashUtils.mixHash(527, 31, this.id);
        String tag = this.tag;
        return this.url.hashCode() + ((hash + (tag != null ? tag.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return this.id + ": url=" + this.url;
    }
}
