package moment;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Drawables {
    public static final int commentBackground = R.drawable.commentBackground;
    public static final int commentHighlightBackground = R.drawable.commentHighlightBackground;

    private Drawables() {
    }
}
