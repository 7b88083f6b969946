/*
 * Serializable key whose equality and hash depend only on its id, so two keys with the same id
 * match in hash maps and sets.
 */
package unnamed;

import java.io.Serializable;

public final class RequestKey implements Serializable {
    public final String id;

    public RequestKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RequestKey && id.equals(((RequestKey) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
