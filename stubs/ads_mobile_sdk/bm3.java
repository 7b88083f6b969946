// Stand-in for the ads SDK's protobuf UnknownFieldSetLite: keeps the fields in wire order.
package ads_mobile_sdk;

import java.util.Arrays;

public final class bm3 {
    public static final bm3 f = new bm3();
    public boolean e;
    public int count;
    public int[] tags = new int[8];
    public Object[] objects = new Object[8];

    public static bm3 b() {
        bm3 set = new bm3();
        set.e = true;
        return set;
    }

    public void a(int tag, Object value) {
        if (!e) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            tags = Arrays.copyOf(tags, count * 2);
            objects = Arrays.copyOf(objects, count * 2);
        }
        tags[count] = tag;
        objects[count++] = value;
    }
}
