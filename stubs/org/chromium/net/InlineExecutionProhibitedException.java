// Stand-in for Cronet's InlineExecutionProhibitedException.
package org.chromium.net;

import java.util.concurrent.RejectedExecutionException;

public final class InlineExecutionProhibitedException extends RejectedExecutionException {
}
