/*
 * Collects the results of each plugin init phase. sortedCopy and logPhaseStart prepare and log a
 * phase, recordResult keeps and logs each plugin's note, and reportStatus and finishPhase gather
 * failed names and mark phases done. The recording methods share the instance lock, so results
 * arriving from different threads do not race on the collections.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PluginInitializer {
    public final PluginRegistry registry;
    public final Context context;
    public final Map<String, String> notes = new LinkedHashMap<>();
    public final List<String> failed = new ArrayList<>();
    public final Set<InitPhase> finished = EnumSet.noneOf(InitPhase.class);

    public PluginInitializer(PluginRegistry registry, Context context) {
        this.registry = registry;
        this.context = context;
    }

    public static ArrayList sortedCopy(List plugins) {
        ArrayList<Plugin> sorted = new ArrayList<>(plugins);
        // The comparison is case-sensitive, so "Zed" sorts before "abc"; the list passed in is
        // left untouched.
        sorted.sort((a, b) -> a.name().compareTo(b.name()));
        return sorted;
    }

    public static void logPhaseStart(InitPhase phase, int count, ArrayList sorted) {
        StringBuilder names = new StringBuilder();
        for (Object plugin : sorted) {
            // Each name gets a leading space, so plugins a and b yield "start plugins=2 a b".
            names.append(' ').append(((Plugin) plugin).name());
        }
        AdLog.debug("Init", JsonUtils.phaseMessage(phase, "start plugins=" + count + names));
    }

    public synchronized void recordResult(InitPhase phase, Plugin plugin, String note, long ms, Object detail, Throwable error) {
        // Keyed by name, so a later result for the same plugin replaces its note but keeps the
        // entry's first position.
        notes.put(plugin.name(), note);
        // Without an error, note must be non-null; an empty note then logs nothing.
        if (error != null) {
            AdLog.error("Init", phase + " " + plugin.name() + " threw after " + ms + "ms", error);
        } else if (!note.isEmpty()) {
            AdLog.debug("Init", phase + " " + plugin.name() + " " + note + " " + ms + "ms");
        }
    }

    public synchronized void reportStatus(InitPhase phase, Plugin plugin, boolean ok, List failedNames) {
        failed.addAll(failedNames);
    }

    public synchronized void finishPhase(InitPhase phase, List failedNames) {
        failed.addAll(failedNames);
        finished.add(phase);
    }
}
