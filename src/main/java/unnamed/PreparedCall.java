/*
 * Binds a request builder to a client; each execute hands the same builder to client.execute and
 * lets its IOException propagate.
 */
package unnamed;

import java.io.IOException;

public final class PreparedCall {
    private final RequestBuilder builder;
    private final HttpEngineClient client;

    public PreparedCall(RequestBuilder builder, HttpEngineClient client) {
        this.builder = builder;
        this.client = client;
    }

    public Object execute() throws IOException {
        return client.execute(builder);
    }
}
