package unnamed;

import java.util.logging.Logger;

public final class JvmOkio {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
