package unnamed;

/**
 * Reply of getSizes, the size guide of a catalogue: the guide as an HTML page, which the product
 * screen shows in its web view (SizeGuideCallback, tag "getGuiaDeTallas").
 */
public class SizesResponse {
    /**
     * Null or empty when the catalogue has no guide.
     */
    String html;

    public final String getHtml() {
        return this.html;
    }
}
