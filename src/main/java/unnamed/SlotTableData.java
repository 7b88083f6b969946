/*
 * Group list that SlotTableWriter.moveFrom takes entries from, plus a writer flag.
 */
package unnamed;

import java.util.ArrayList;

public final class SlotTableData {
    public boolean writerActive;
    public final ArrayList<Object> groups = new ArrayList<>();
}
