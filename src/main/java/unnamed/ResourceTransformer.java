package unnamed;

import android.content.Context;

/**
 * A transformation of a decoded resource (crop, round corners) to the size the request asked for;
 * the answer is a new resource, or the same one where nothing changes.
 */
public interface ResourceTransformer {

    ResourceHolder transform(Context context, ResourceHolder resource, int width, int height);
}
