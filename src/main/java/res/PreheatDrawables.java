package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class PreheatDrawables {
    public static final int getFemaleBackground = R.drawable.getFemaleBackground;
    public static final int getGenderFemaleIcon = R.drawable.getGenderFemaleIcon;
    public static final int getGenderMaleIcon = R.drawable.getGenderMaleIcon;
    public static final int getMaleBackground = R.drawable.getMaleBackground;
    public static final int getSubscribeBackground = R.drawable.getSubscribeBackground;
    public static final int getSubscribedBackground = R.drawable.getSubscribedBackground;

    private PreheatDrawables() {
    }
}
