/*
 * Supplies the string used as an SQLite table name.
 */
package unnamed;

public interface EventTableSpec {
    String jdl();
}
