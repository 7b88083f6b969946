/*
 * Moves groups out of a SlotTableData into an insertion point and counts nested inserts. moveFrom
 * puts each group at groupEnd and shrinks the gap. When the outermost insert closes, endInsert
 * recomputes groupEnd from the end stack.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

// groups hold the written groups, followed by gapLength free places; inserts go at groupEnd.
public final class SlotTableWriter {
    public final ArrayList<Object> groups = new ArrayList<>();
    public final ArrayDeque<Integer> endStack = new ArrayDeque<>();
    public int insertDepth;
    public int gapLength;
    public int groupEnd;

    public int capacity() {
        return groups.size() + gapLength;
    }

    public void moveFrom(SlotTableData table, int location) {
        // The group is removed from the source and inserted in one step. groupEnd then advances,
        // so the next move lands after it.
        groups.add(groupEnd++, table.groups.remove(location));
        if (gapLength > 0) {
            gapLength--;
        }
    }

    public void endInsert() {
        if (insertDepth == 0) {
            throw new IllegalStateException("Unbalanced begin/end insert");
        }
        if (--insertDepth == 0) {
            // capacity minus gapLength is groups.size(); for example, 10 groups and a popped 3
            // give groupEnd 7. endStack must not be empty here, or pop throws.
            groupEnd = capacity() - gapLength - endStack.pop();
        }
    }
}
