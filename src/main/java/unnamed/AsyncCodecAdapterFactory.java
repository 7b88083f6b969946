/*
 * Keeps a track type and answers each createCodecAdapter call with a new anonymous CodecAdapter
 * that adds no members.
 */
package unnamed;

public final class AsyncCodecAdapterFactory implements CodecAdapterFactory {
    public final int trackType;

    public AsyncCodecAdapterFactory(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public CodecAdapter createCodecAdapter(CodecConfiguration configuration) {
        return new CodecAdapter() {
        };
    }
}
