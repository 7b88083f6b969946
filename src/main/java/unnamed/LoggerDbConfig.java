/*
 * Interface with two configuration accessors, a flag and a string.
 */
package unnamed;

public interface LoggerDbConfig {
    boolean jdl();

    String lej();
}
