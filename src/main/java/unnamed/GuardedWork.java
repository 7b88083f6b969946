/*
 * Runs a unit of work through execute and returns an untyped result.
 */
package unnamed;

public interface GuardedWork {
    Object execute();
}
