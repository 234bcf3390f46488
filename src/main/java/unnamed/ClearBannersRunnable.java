package unnamed;

import com.cyvabex.app.Main.ui.home.HomeBannerSyncCallback;

/**
 * Kind 10: empties the home-banner database before a new home page is stored
 * (HomeBannerSyncCallback queues it ahead of the inserts on the database's single writer thread).
 */
public final class ClearBannersRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ClearBannersRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 10) {
            ((HomeBannerSyncCallback) target).bannerDao.deleteAll();
        }
    }
}
