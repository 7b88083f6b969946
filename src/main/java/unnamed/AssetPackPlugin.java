/*
 * Holds the plugin host given at construction as a plain Object.
 */
package unnamed;

public final class AssetPackPlugin {
    public final Object host;

    public AssetPackPlugin(PluginHost host) {
        this.host = host;
    }
}
