/*
 * A slot named by its unit id, pointing to the pool that owns it and, for banners, to a
 * controller.
 */
package unnamed;

public final class AdSlot {
    private final String unitId;
    public BannerController banner;
    public AdProviderPool pool;

    public AdSlot(String unitId) {
        this.unitId = unitId;
    }

    public String unitId() {
        return unitId;
    }
}
