package unnamed;

/**
 * The screen behind a BannerPagerAdapter: a newsletter page answers the opt-in question (true for
 * yes, false for no); a popup page's close button answers false.
 */
public interface BannerPagerListener {
    void onOptInResult(Boolean accepted);
}
