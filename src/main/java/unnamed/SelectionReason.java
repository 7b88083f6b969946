/*
 * Immutable record of source, rule and note strings plus a boxed bucket number that can be null.
 */
package unnamed;

public final class SelectionReason {
    public final String source;
    public final String rule;
    public final String note;
    public final Integer bucket;

    public SelectionReason(String source, String rule, String note, Integer bucket) {
        this.source = source;
        this.rule = rule;
        this.note = note;
        this.bucket = bucket;
    }
}
