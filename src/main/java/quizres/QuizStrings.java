package quizres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class QuizStrings {
    public static final int entryOpenText = R.string.entryOpenText;

    private QuizStrings() {
    }
}
