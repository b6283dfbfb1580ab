package moment.common;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R (the icons of
 * the friend-state emojis, EmojiCatalog).
 */
public final class EmojiType {
    public static final int emoji1 = R.drawable.emoji1;
    public static final int emoji2 = R.drawable.emoji2;
    public static final int emoji3 = R.drawable.emoji3;
    public static final int emoji4 = R.drawable.emoji4;
    public static final int emoji5 = R.drawable.emoji5;
    public static final int emoji6 = R.drawable.emoji6;
    public static final int emoji7 = R.drawable.emoji7;
    public static final int emoji8 = R.drawable.emoji8;
    public static final int emoji9 = R.drawable.emoji9;
    public static final int emoji10 = R.drawable.emoji10;
    public static final int emoji11 = R.drawable.emoji11;
    public static final int emoji12 = R.drawable.emoji12;
    public static final int emoji13 = R.drawable.emoji13;
    public static final int emoji14 = R.drawable.emoji14;
    public static final int emoji15 = R.drawable.emoji15;
    public static final int emoji16 = R.drawable.emoji16;

    private EmojiType() {
    }
}
