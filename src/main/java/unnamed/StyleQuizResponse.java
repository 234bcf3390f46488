package unnamed;

import java.util.List;

/**
 * Reply of getStyle: the style quizzes for a user; the questionnaire shows only the first.
 */
public class StyleQuizResponse {
    List<StyleQuiz> quizzes;

    public final List<StyleQuiz> getQuizzes() {
        return this.quizzes;
    }
}
