package unnamed;

public interface HitTestHandler {
    void writeSampleData(LayoutNode node, long position, HitTestResult result, boolean isTouchEvent, boolean isInLayer);
}
