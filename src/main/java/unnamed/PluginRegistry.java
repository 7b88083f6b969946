/*
 * Collects plugins per init phase and, on freeze, snapshots each phase's list into an unmodifiable
 * copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class PluginRegistry {
    public boolean frozen;
    public final Map<InitPhase, List> frozenPlugins = new EnumMap<>(InitPhase.class);
    public final Map<InitPhase, Collection> plugins = new EnumMap<>(InitPhase.class);

    public PluginRegistry() {
        for (InitPhase phase : InitPhase.values()) {
            // Every phase gets a list up front, so register never meets a missing key.
            plugins.put(phase, new ArrayList());
        }
    }

    public synchronized void register(InitPhase phase, Plugin plugin) {
        plugins.get(phase).add(plugin);
    }

    // After freezing, each phase runs over a fixed list.
    public synchronized void freeze() {
        for (InitPhase phase : InitPhase.values()) {
            // Stores a copy, so later register calls change plugins but not this snapshot until
            // freeze runs again.
            frozenPlugins.put(phase, Collections.unmodifiableList(new ArrayList(plugins.get(phase))));
        }
        frozen = true;
    }
}
