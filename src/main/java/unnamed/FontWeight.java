/*
 * Value type for a font weight compared by number, with NORMAL fixed at 400.
 */
package unnamed;

public final class FontWeight {
    public static final FontWeight NORMAL = new FontWeight(400);
    public final int weight;

    public FontWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FontWeight && ((FontWeight) o).weight == weight;
    }

    @Override
    public int hashCode() {
        // Equal weights give equal hashes, which keeps HashMap lookups consistent with equals.
        return weight;
    }
}
