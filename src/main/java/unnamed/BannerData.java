package unnamed;

import java.util.List;

/**
 * Reply of the authenticate, newsletter and popup banner calls. The landing, newsletter and popup
 * screens read only getBanners() and show the first entry or page through all of them.
 */
public class BannerData {
    List<BannerItem> banners;

    /**
     * Not part of the reply. ClickHandler's banner-click case reads this field from its payload
     * and hands it to the banner loader; transient keeps Gson from reading or writing it.
     */
    public transient BannerItem item;

    /**
     * May be null when the key is absent. The stored list is returned, not a copy.
     */
    public final List<BannerItem> getBanners() {
        return this.banners;
    }
}
