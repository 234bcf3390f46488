package unnamed;

/**
 * Snap callbacks of carousels, by kind. Kind 19 is the search tab's header carousel: the header
 * to show is chosen by a tap (SearchFragment.onCategorySelected), so a swipe that settles on a
 * header changes nothing.
 */
public final class SnapCallback implements CarouselSnapHelper.OnSnapListener {

    public final int kind;

    public SnapCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSnap(int position) {
        switch (kind) {
            case 19:
            default:
                break;
        }
    }
}
