package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

// Custom keys of one session; the mark on keysRef flags keys not yet written.
public final class SerializableKeys {
    public final AtomicReference<Runnable> pendingWrite = new AtomicReference<>();
    public final AtomicMarkableReference<KeyMap> keysRef = new AtomicMarkableReference<>(new KeyMap(), false);
    public final MetadataOwner owner;
    public final boolean internal;

    public SerializableKeys(MetadataOwner owner, boolean internal) {
        this.owner = owner;
        this.internal = internal;
    }
}
