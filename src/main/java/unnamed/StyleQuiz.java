package unnamed;

import java.util.List;

/**
 * One style quiz: the pieces are shown as swipeable cards, one answer each.
 */
public class StyleQuiz {
    String id;
    List<ProductModel> pieces;

    public final String getId() {
        return this.id;
    }

    public final List<ProductModel> getPieces() {
        return this.pieces;
    }
}
