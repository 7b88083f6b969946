package unnamed;

import java.util.Map;

public interface AdReporter {
    // Events: 2 shown, 6 closed, 7 show failed, 9 not visible.
    void report(int event, String instanceId, String scene, String tag, Map extras, AdError error);
}
