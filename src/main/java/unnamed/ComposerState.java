package unnamed;

import java.util.ArrayList;
import java.util.Objects;

// Remembers values in slots that each run reads back in the same order.
public final class ComposerState {
    public final Object owner;
    private final ArrayList<Object> slots = new ArrayList<>();
    private int cursor;
    private int last;
    private int depth;

    public ComposerState(Object owner) {
        this.owner = owner;
    }

    // A group keeps its key in a slot; a different key drops the slots from there on, so they
    // are rebuilt.
    public void startGroup(int key) {
        depth++;
        if (changed(key)) {
            slots.subList(cursor, slots.size()).clear();
        }
    }

    public void endGroup(boolean isNode) {
        if (--depth == 0) {
            cursor = 0;
        }
    }

    public Object nextSlot() {
        last = cursor++;
        return last < slots.size() ? slots.get(last) : ComposerConstants.EMPTY;
    }

    public void updateSlot(Object v) {
        if (last < slots.size()) {
            slots.set(last, v);
        } else {
            slots.add(v);
        }
    }

    public boolean changed(Object v) {
        if (Objects.equals(nextSlot(), v)) {
            return false;
        }
        updateSlot(v);
        return true;
    }
}
