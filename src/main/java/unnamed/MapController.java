package unnamed;

/**
 * A small holder R8 merged from several library classes, told apart by kind, as the code that
 * still names it uses it: kind 22 is the cross-fade factory behind ScalarValue's image transition
 * (flag: whether the old image is faded out as well), and ComponentBundle keeps one as its logger.
 * It holds the two values only.
 */
public final class MapController {

    public final int kind;
    public final boolean flag;

    public MapController(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
