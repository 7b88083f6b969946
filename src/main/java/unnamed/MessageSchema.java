/*
 * Declares the operations a protobuf runtime performs on one message type: copying, hashing,
 * making immutable, checking initialization, creating a new instance, parsing from a reader,
 * writing, sizing and comparing.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void copyInto(Object target, Object source);

    int computeHash(androidx.datastore.preferences.protobuf.b message);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    androidx.datastore.preferences.protobuf.b newBuilder();

    /**
     * mergeFrom and writeTo are the only members declared to throw IOException.
     */
    void mergeFrom(Object message, ProtoInputReader reader, ExtensionLookup extensions) throws IOException;

    void writeTo(Object message, ProtoOutputWriter writer) throws IOException;

    int getSerializedSize(androidx.datastore.preferences.protobuf.b message);

    boolean isEqual(androidx.datastore.preferences.protobuf.b first, androidx.datastore.preferences.protobuf.b second);
}
