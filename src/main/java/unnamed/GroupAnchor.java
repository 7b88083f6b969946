package unnamed;

public final class GroupAnchor {
    // Removing a group sets its anchors to Integer.MIN_VALUE.
    public int location;

    public GroupAnchor(int location) {
        this.location = location;
    }

    public boolean isValid() {
        return location != Integer.MIN_VALUE;
    }
}
