package quizres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class QuizDrawables {
    public static final int entryCountdownBg = R.drawable.entryCountdownBg;
    public static final int entryOpenBg = R.drawable.entryOpenBg;
    public static final int entrySvgaFallback = R.drawable.entrySvgaFallback;

    private QuizDrawables() {
    }
}
