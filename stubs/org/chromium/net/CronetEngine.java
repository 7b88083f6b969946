// Stand-in for Cronet's CronetEngine: a builder that builds an empty engine.
package org.chromium.net;

public abstract class CronetEngine {
    public static class Builder {
        public CronetEngine build() {
            return new CronetEngine() {
            };
        }
    }
}
