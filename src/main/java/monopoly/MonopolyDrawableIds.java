package monopoly;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MonopolyDrawableIds {
    public static final int genderFemale = R.drawable.genderFemale;
    public static final int genderFemaleBackground = R.drawable.genderFemaleBackground;
    public static final int genderMale = R.drawable.genderMale;
    public static final int genderMaleBackground = R.drawable.genderMaleBackground;
    public static final int rankDefault = R.drawable.rankDefault;
    public static final int rankFirst = R.drawable.rankFirst;
    public static final int rankSecond = R.drawable.rankSecond;
    public static final int rankThird = R.drawable.rankThird;

    private MonopolyDrawableIds() {
    }
}
