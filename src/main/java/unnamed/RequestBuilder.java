/*
 * Mutable holder for an HTTP request being assembled: URL text, headers, an optional body and body
 * type, a 10000 ms timeout, and GET until setMethod changes it.
 */
package unnamed;

public final class RequestBuilder {
    public final StringBuilder url = new StringBuilder();
    public final HttpHeaders headers = new HttpHeaders();
    public Object body;
    public long timeoutMillis = 10000;
    public HttpVerb method = HttpVerb.GET;
    public BodyTypeInfo bodyType;

    public void setMethod(HttpVerb method) {
        this.method = method;
    }

    public void setBodyType(BodyTypeInfo bodyType) {
        this.bodyType = bodyType;
    }
}
