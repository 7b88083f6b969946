/*
 * Enum with a single constant, REGISTER.
 */
package unnamed;

public enum InitPhase {
    REGISTER
}
