/*
 * A WebViewStartUpResult that only stores an int kind.
 */
package unnamed;

import androidx.webkit.WebViewStartUpResult;

public final class StartUpResultStub implements WebViewStartUpResult {
    public final int kind;

    public StartUpResultStub(int kind) {
        this.kind = kind;
    }
}
