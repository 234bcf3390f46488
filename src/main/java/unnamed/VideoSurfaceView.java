package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The media player's internal GL video surface view, as the release step that DispatchRunnable
 * kind 4 runs uses it: the texture and surface the video is drawn on (null once released), and
 * the listeners told when that surface goes away.
 */
public final class VideoSurfaceView {

    /** The view's default (mono) stereo mode. */
    public static final int DEFAULT_MODE = 0;

    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    /** Told when the surface the video was drawn on is released. */
    public interface SurfaceListener {
        void onSurfaceDestroyed();
    }
}
