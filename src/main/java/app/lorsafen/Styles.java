/*
 * Holds drawable resource ids as int fields copied from R.drawable, ready for a view's image or
 * background setter.
 */
package app.lorsafen;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class Styles {
    public static final int SPEED_BG = R.drawable.SPEED_BG;
    public static final int SPEED_PAID_BG = R.drawable.SPEED_PAID_BG;
    public static final int backgroundRes = R.drawable.backgroundRes;
    public static final int bgTopLorsaFen = R.drawable.bgTopLorsaFen;
    public static final int btnBgRes = R.drawable.btnBgRes;
    public static final int cardBgRes = R.drawable.cardBgRes;
    public static final int cpMatchImage = R.drawable.cpMatchImage;
    public static final int feedbackItemNormalBg = R.drawable.feedbackItemNormalBg;
    public static final int feedbackItemSelectedBg = R.drawable.feedbackItemSelectedBg;
    /**
     * icFemale and icMale read the same R.drawable entries as the fields of those names in
     * AppResIds, so both classes give the same ids.
     */
    public static final int icFemale = R.drawable.icFemale;
    public static final int icMale = R.drawable.icMale;

    private Styles() {
    }
}
