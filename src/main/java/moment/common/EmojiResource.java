/*
 * Sixteen emoji name string ids, emojiName1 to emojiName16, are gathered for lookup by name, and
 * the fields are sorted as text, so emojiName10 to emojiName16 come before emojiName2.
 */
package moment.common;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class EmojiResource {
    public static final int emojiName1 = R.string.emojiName1;
    public static final int emojiName10 = R.string.emojiName10;
    public static final int emojiName11 = R.string.emojiName11;
    public static final int emojiName12 = R.string.emojiName12;
    public static final int emojiName13 = R.string.emojiName13;
    public static final int emojiName14 = R.string.emojiName14;
    public static final int emojiName15 = R.string.emojiName15;
    public static final int emojiName16 = R.string.emojiName16;
    /**
     * From here the single-digit names follow in numeric order.
     */
    public static final int emojiName2 = R.string.emojiName2;
    public static final int emojiName3 = R.string.emojiName3;
    public static final int emojiName4 = R.string.emojiName4;
    public static final int emojiName5 = R.string.emojiName5;
    public static final int emojiName6 = R.string.emojiName6;
    public static final int emojiName7 = R.string.emojiName7;
    public static final int emojiName8 = R.string.emojiName8;
    public static final int emojiName9 = R.string.emojiName9;

    /**
     * There are no instances, and the class serves only its static fields.
     */
    private EmojiResource() {
    }
}
