/*
 * Keeps a reference to its owning AdReloader.
 */
package unnamed;

public final class ConsentListener {
    public final AdReloader owner;

    public ConsentListener(AdReloader owner) {
        this.owner = owner;
    }
}
