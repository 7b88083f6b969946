/*
 * A reported ad event: fixed type and kind, plus mutable ids, placement, format, network and
 * extras filled in after construction.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AdEvent {
    public final int type;
    public final AdKind kind;
    public String instanceId;
    public String placement;
    public String format;
    public String network;
    public Map extras;

    public AdEvent(int type, AdKind kind) {
        this.type = type;
        this.kind = kind;
    }

    /**
     * Extras get a new HashMap, so the copy's map can change apart from the original, though the
     * values inside stay shared.
     */
    public AdEvent(AdEvent other) {
        this(other.type, other.kind);
        instanceId = other.instanceId;
        placement = other.placement;
        format = other.format;
        network = other.network;
        extras = other.extras == null ? null : new HashMap(other.extras);
    }
}
