package unnamed;

import java.util.List;

/**
 * One node of the getCategoryTree reply (a list of these). The shop screens show the title and
 * first image, open a search with otherText, and walk children for the sub-levels. The category
 * is also handed between fragments as Gson JSON.
 */
public class Category {
    String title;
    String otherText;
    List<Category.Image> images;
    List<Category> children;

    public final String getTitle() {
        return this.title;
    }

    public final String getOtherText() {
        return this.otherText;
    }

    public final List<Category.Image> getImages() {
        return this.images;
    }

    /**
     * May be null for a leaf; use hasChildren() to test.
     */
    public final List<Category> getChildren() {
        return this.children;
    }

    public final boolean hasChildren() {
        return this.children != null && !this.children.isEmpty();
    }

    public static class Image {
        String url;

        public final String getUrl() {
            return this.url;
        }
    }
}
