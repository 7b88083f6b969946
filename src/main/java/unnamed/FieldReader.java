/*
 * Reads protobuf-style field tags from an input, exposing the field number and checking the wire
 * type. nextField must run first, because requireWireType checks the stored tag.
 */
package unnamed;

import ads_mobile_sdk.tu;
import java.io.IOException;

public final class FieldReader {
    public final tu input;
    public int tag;

    public FieldReader(tu input) {
        this.input = input;
    }

    public int nextField() throws IOException {
        tag = input.readTag();
        // A zero tag marks the end of input and maps to Integer.MAX_VALUE; tag 26 gives field 3
        // with wire type 2.
        return tag == 0 ? Integer.MAX_VALUE : tag >>> 3;
    }

    public void requireWireType(int wireType) throws IOException {
        if ((tag & 7) != wireType) {
            WireTypeErrors.invalidWireType();
        }
    }
}
