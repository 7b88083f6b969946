/*
 * Immutable name and encrypt flag; sh returns the name and no returns the flag.
 */
package unnamed;

public final class LoggerSettings {
    public final String name;
    public final boolean encrypt;

    public LoggerSettings(String name, boolean encrypt) {
        this.name = name;
        this.encrypt = encrypt;
    }

    public String sh() {
        return name;
    }

    public boolean no() {
        return encrypt;
    }
}
