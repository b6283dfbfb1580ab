/*
 * Pairs each styleable attribute array from R with the indexes of its attributes, for custom views
 * that read their XML attributes. A view passes an array to obtainStyledAttributes and then reads
 * each value from the returned TypedArray at one of the index fields. An index is only valid
 * against the array it was generated with, which is why each index group follows its array. The
 * TypedArray has to be recycled by the caller after reading.
 */
package app.ids.group2;

import com.cydanix.R;

/**
 * Styleables of the moment views (shadow layout, like button, emoji text view) and the indexes of
 * their attributes.
 */
public final class ShadowStyleable {
    /**
     * Reading cornerRadius or any of the shadow indexes needs a TypedArray obtained with this
     * array.
     */
    public static final int[] attrs = R.styleable.CustomShadowLayout;
    public static final int cornerRadius = R.styleable.CustomShadowLayout_cornerRadius;
    public static final int shadowRadius = R.styleable.CustomShadowLayout_shadowRadius;
    /**
     * The field names drop the shadow prefix that the R entries carry. dx, dy and the padding
     * fields map to CustomShadowLayout_shadowDx, _shadowDy and _shadowPadding*.
     */
    public static final int dx = R.styleable.CustomShadowLayout_shadowDx;
    public static final int dy = R.styleable.CustomShadowLayout_shadowDy;
    public static final int paddingLeft = R.styleable.CustomShadowLayout_shadowPaddingLeft;
    public static final int paddingTop = R.styleable.CustomShadowLayout_shadowPaddingTop;
    public static final int paddingRight = R.styleable.CustomShadowLayout_shadowPaddingRight;
    public static final int paddingBottom = R.styleable.CustomShadowLayout_shadowPaddingBottom;
    public static final int shadowColor = R.styleable.CustomShadowLayout_shadowColor;
    public static final int backgroundColor = R.styleable.CustomShadowLayout_backgroundColor;

    /**
     * Values read at the three likeButton_* indexes are only correct for a TypedArray built from
     * this array.
     */
    public static final int[] likeButton = R.styleable.likeButton;
    public static final int likeButton_background = R.styleable.likeButton_likeBackground;
    public static final int likeButton_icon = R.styleable.likeButton_likeIcon;
    public static final int likeButton_text = R.styleable.likeButton_likeText;

    /**
     * The five indexes below belong to this array. Using them on the shadow or like-button
     * TypedArray reads an unrelated attribute.
     */
    public static final int[] EmojiTextView = R.styleable.EmojiTextView;
    public static final int emojiconSize = R.styleable.EmojiTextView_emojiconSize;
    public static final int emojiconAlignment = R.styleable.EmojiTextView_emojiconAlignment;
    public static final int textStart = R.styleable.EmojiTextView_textStart;
    public static final int textLength = R.styleable.EmojiTextView_textLength;
    public static final int useSystemDefault = R.styleable.EmojiTextView_useSystemDefault;

    private ShadowStyleable() {
    }
}
