/*
 * An animatable Property that gives all children of a ViewGroup one alpha value. set records the
 * value in a view tag, and get reads that tag back, so get returns the last value set, not the
 * children's actual alpha.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.cyvabex.ck.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    @Override // android.util.Property
    public final Object get(Object obj) {
        Float f = (Float) ((ViewGroup) obj).getTag(R.id.mtrl_internal_children_alpha_tag);
        // A group that was never set has no tag and reports fully opaque 1.0.
        return f != null ? f : Float.valueOf(1.0f);
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Float value = (Float) obj2;
        float floatValue = value.floatValue();
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, value);
        int childCount = viewGroup.getChildCount();
        // Only the children present now are changed; children added later keep their own alpha.
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }

    public ChildrenAlphaProperty(Class cls, String str) {
        super(cls, str);
    }
}
