/*
 * Performs a blocking HTTP request with HttpURLConnection from a RequestBuilder. It applies the
 * method, timeouts and headers, writes a byte-array body for POST, and returns only the status
 * code.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Map;

public final class HttpEngineClient {
    public CallResponse execute(RequestBuilder request) throws IOException {
        HttpURLConnection c = (HttpURLConnection) URI.create(request.url.toString()).toURL().openConnection();
        try {
            c.setRequestMethod(request.method.name());
            // The same long timeout is cast to int for both connect and read; to
            // HttpURLConnection, 0 means no timeout.
            c.setConnectTimeout((int) request.timeoutMillis);
            c.setReadTimeout((int) request.timeoutMillis);
            for (Map.Entry<String, String> h : request.headers.entrySet()) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
            if (request.method == HttpVerb.POST) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    // A POST whose body isn't a byte array still opens the output stream and sends
                    // an empty body.
                    if (request.body instanceof byte[]) {
                        out.write((byte[]) request.body);
                    }
                }
            }
            return new CallResponse(new StatusCode(c.getResponseCode()));
        } finally {
            // The connection is released even when reading the status code throws.
            c.disconnect();
        }
    }
}
