/*
 * Pairs an Iterable with a MapperFunction, and each iterator() call builds a new MappingIterator
 * from this pair.
 */
package unnamed;

import java.util.Iterator;

public final class TransformedItems implements Iterable {
    public final Iterable items;
    public final MapperFunction mapper;

    public TransformedItems(Iterable items, MapperFunction mapper) {
        this.items = items;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        return new MappingIterator(this);
    }
}
