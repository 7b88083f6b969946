/*
 * Writes per-session key maps as JSON, each into its own file under the store's directory.
 */
package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

public final class MetadataStore {
    public final File dir;

    public MetadataStore(File dir) {
        this.dir = dir;
    }

    public File keysFile(String sessionId, boolean internal) {
        // For session s1, internal gives dir/s1/internal-keys and otherwise dir/s1/keys.
        return new File(new File(dir, sessionId), internal ? "internal-keys" : "keys");
    }

    public void writeKeyData(String sessionId, Map keys, boolean internal) {
        File file = keysFile(sessionId, internal);
        // Creates the session folder first; FileWriter then replaces any earlier contents of the
        // file.
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(new JSONObject(keys).toString());
        } catch (IOException e) {
            // An IO failure is logged, not thrown, so callers cannot tell the write failed.
            AdLog.error("Keys", "writeKeyData failed for " + sessionId, e);
        }
    }
}
