package msgapi;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StyleableIds {
    public static final int[] MessageInputView = R.styleable.MessageInputView;
    public static final int MessageInputView_cursorColor = R.styleable.MessageInputView_cursorColor;
    public static final int MessageInputView_showCoinEmoj = R.styleable.MessageInputView_showCoinEmoj;

    private StyleableIds() {
    }
}
