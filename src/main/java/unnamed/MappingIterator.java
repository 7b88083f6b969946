/*
 * Wraps an iterator so each element passes through its source's mapping function before it is
 * returned. Kind 0 iterates a TransformingSequence's sequence and forwards remove to it. Kind 1
 * iterates the items of a TransformedItems source and refuses removal.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, IteratorMarker {
    public final int kind;
    public final Iterator iterator;
    public final Object source;
    
    public MappingIterator(final TransformingSequence source) {
        this.kind = 0;
        this.source = source;
        this.iterator = source.sequence.iterator();
    }
    
    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            default: {
                return this.iterator.hasNext();
            }
            case 0: {
                return this.iterator.hasNext();
            }
        }
    }
    
    @Override
    public final Object next() {
        // Each call pulls exactly one underlying element and maps it, so the function runs lazily,
        // once per element returned.
        switch (this.kind) {
            default: {
                return ((TransformedItems)this.source).mapper.invoke(this.iterator.next());
            }
            case 0: {
                return ((TransformingSequence)this.source).transformer.invoke(this.iterator.next());
            }
        }
    }
    
    @Override
    public final void remove() {
        switch (this.kind) {
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 0: {
                // This removes the underlying element last fetched by next, not the mapped value
                // that was returned.
                this.iterator.remove();
            }
        }
    }
    
    public MappingIterator(final TransformedItems source) {
        this.kind = 1;
        this.source = source;
        this.iterator = source.items.iterator();
    }
}
