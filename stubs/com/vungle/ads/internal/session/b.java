// Stand-in for Vungle's session helper: a deferred call on a session file.
package com.vungle.ads.internal.session;

import java.io.File;

public class b {
    public static File last;

    public static void b(File file) {
        last = file;
    }
}
