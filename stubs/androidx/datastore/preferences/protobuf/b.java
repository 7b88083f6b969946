// Stand-in for DataStore's obfuscated protobuf-lite message type (b): no members are used.
package androidx.datastore.preferences.protobuf;

public class b {
}
