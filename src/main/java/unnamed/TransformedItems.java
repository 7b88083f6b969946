package unnamed;

import java.util.Iterator;

public final class TransformedItems implements Iterable {
    public final ItemSource items;
    public final MapperFunction mapper;

    public TransformedItems(ItemSource items, MapperFunction mapper) {
        this.items = items;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        return new MappingIterator(this);
    }
}
