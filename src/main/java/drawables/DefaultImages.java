package drawables;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DefaultImages {
    public static final int coverBackground = R.drawable.coverBackground;

    private DefaultImages() {
    }
}
