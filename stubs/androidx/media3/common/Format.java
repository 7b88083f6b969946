// Stand-in for media3's Format: the MIME type and initialization data.
package androidx.media3.common;

import java.util.Collections;
import java.util.List;

public final class Format {
    public String sampleMimeType;
    public List<byte[]> initializationData = Collections.emptyList();
}
