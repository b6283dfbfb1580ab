package commonres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class CommonDrawables {
    public static final int genderFemale = R.drawable.genderFemale;
    public static final int genderMale = R.drawable.genderMale;
    public static final int honorStarFemale = R.drawable.honorStarFemale;
    public static final int honorStarMale = R.drawable.honorStarMale;
    public static final int ipTagBackground = R.drawable.ipTagBackground;

    private CommonDrawables() {
    }
}
