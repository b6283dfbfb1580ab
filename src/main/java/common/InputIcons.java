package common;

import com.cydanix.R;

/**
 * Icons of the input bar's keyboard/emoji toggle: the keyboard icon while the emoji panel is open
 * (softKeyboard), the emoji icon while the soft keyboard is (emoji).
 */
public final class InputIcons {
    public static final int softKeyboard = R.drawable.keyboard_icon;
    public static final int emoji = R.drawable.emoji_icon;

    private InputIcons() {
    }
}
