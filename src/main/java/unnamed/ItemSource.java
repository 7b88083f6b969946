package unnamed;

public interface ItemSource extends Iterable {
}
