package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class SkillDrawables {
    public static final int rewardBackground = R.drawable.rewardBackground;

    private SkillDrawables() {
    }
}
