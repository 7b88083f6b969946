/*
 * Factory whose every call returns a new, empty CodecAdapter.
 */
package unnamed;

public final class SyncCodecAdapterFactory implements CodecAdapterFactory {
    public SyncCodecAdapterFactory(int flags) {
    }

    @Override
    public CodecAdapter createCodecAdapter(CodecConfiguration configuration) {
        return new CodecAdapter() {
        };
    }
}
