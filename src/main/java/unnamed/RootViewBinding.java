package unnamed;

import android.view.View;

/**
 * The view binding of a small layout whose code needs the root and two or three of its views
 * (first, second, third, in the order the layout's code names them); kind tells the layouts
 * apart: 8 the web page screen, 13 its close bar (root, close button), 18 the "invoice in
 * process" notice, 22 the video banner.
 */
public final class RootViewBinding {

    public final View root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public RootViewBinding(View root, Object first, Object second, Object third, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public RootViewBinding(View root, Object first, Object second, int kind) {
        this(root, first, second, null, kind);
    }

    public View getRoot() {
        return root;
    }
}
