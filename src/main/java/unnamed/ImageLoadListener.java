package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Watches the product image a size sheet loads when another colour or size is chosen. The kind
 * tells the sheets apart (0 the home carousels, 1 the search results, 2 the product sliders). A
 * failed load is logged; either way Glide goes on to show the image or its placeholder.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {

    public final int kind;

    public ImageLoadListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        android.util.Log.w("ImageLoadListener", "Sheet image " + model + " failed to load (kind " + kind + ")", e);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
