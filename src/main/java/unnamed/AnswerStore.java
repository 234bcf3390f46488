package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of saveStyle: the style quiz answers of one user, sent once the last card is swiped. Each
 * answered piece is kept with its isLike flag.
 */
public class AnswerStore {
    String quizId;
    String userId;
    List<ProductModel> pieces = new ArrayList<>();

    public final void setQuizId(String quizId) {
        this.quizId = quizId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void saveAnswer(ProductModel piece) {
        this.pieces.add(piece);
    }
}
