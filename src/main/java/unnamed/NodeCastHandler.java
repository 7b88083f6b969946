/*
 * Single-method callback that receives one node element to flush its output.
 */
package unnamed;

public interface NodeCastHandler {
    void flushOutput(NodeElement node);
}
