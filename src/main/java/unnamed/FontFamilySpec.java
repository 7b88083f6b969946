package unnamed;

public final class FontFamilySpec {
    // null means the default family.
    public final String name;

    public FontFamilySpec(String name) {
        this.name = name;
    }
}
