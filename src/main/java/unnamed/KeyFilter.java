/*
 * Predicate over values; ListCollector keeps only the values it accepts.
 */
package unnamed;

public interface KeyFilter {
    boolean accept(Object value);
}
