package uikit;

import com.cydanix.R;

/**
 * Drawables of the emoji pager's page dots: the current page and the other pages.
 */
public final class UikitR {
    public static final int UIKIT_VECTOR_BUBBLE_DOT_ON_BG = R.drawable.dot_selected;
    public static final int UIKIT_VECTOR_BUBBLE_DOT_BG = R.drawable.dot_unselected;

    private UikitR() {
    }
}
