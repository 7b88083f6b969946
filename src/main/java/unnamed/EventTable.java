/*
 * Wraps the EventTableSpec whose jdl value names one SQL table.
 */
package unnamed;

public final class EventTable {
    public final EventTableSpec definition;

    public EventTable(EventTableSpec definition) {
        this.definition = definition;
    }
}
