/*
 * Contract for anything that releases its held resources when asked.
 */
package unnamed;

public interface StreamResource {
    void release();
}
