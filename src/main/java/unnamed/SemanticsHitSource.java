package unnamed;

public interface SemanticsHitSource {
    boolean isClearSample(LayoutNode layoutNode);

    int getTrackType();
}
