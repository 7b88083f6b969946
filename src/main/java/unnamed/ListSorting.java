package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListSorting {
    public static <T> void sortByComparator(List<T> list, Comparator<? super T> order) {
        Collections.sort(list, order);
    }
}
