package unnamed;

import com.cyvabex.app.Main.ui.home.HomeBannerSyncCallback;
import com.cyvabex.app.Main.ui.home.SliderTextFragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;

/**
 * Home-screen work handed to another thread or a handler, told apart by kind:
 * 20 (HomeBannerSyncCallback, on the banner database's single writer thread) stores one banner of
 * the home page (target the callback, payload the banner); the ClearBannersRunnable queued ahead
 * of the inserts has emptied the table by then.
 * 27 (SliderTextFragment's handler) moves the text slider on to the next slide, back to the first
 * after the last, and schedules the step after it (target the fragment).
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnable(int kind, Object target) {
        this(kind, target, null);
    }

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20:
                ((HomeBannerSyncCallback) target).bannerDao.insert((HomeBanner) payload);
                return;
            case 27: {
                SliderTextFragment fragment = (SliderTextFragment) target;
                // startAutoSlide times the next step by the duration of the slide shown here.
                fragment.showSlide((fragment.currentIndex + 1) % fragment.slides.size());
                fragment.startAutoSlide();
                return;
            }
            default:
                throw new IllegalStateException("No work of kind " + kind);
        }
    }
}
