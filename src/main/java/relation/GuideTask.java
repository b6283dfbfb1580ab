/*
 * Holds eleven drawable resource ids for the relation screens as public static int constants set
 * from R.drawable at class initialization.
 */
package relation;

import com.cydanix.R;

/**
 * Resource ids read by name (relation screens). Each field points at the resource of the same name in R.
 */
public final class GuideTask {
    /**
     * This is the one field whose name differs from its resource: backgroundRes holds the id of
     * R.drawable.inviteNewStarTrainingBackground, so a search by resource name will not find this
     * field.
     */
    public static final int backgroundRes = R.drawable.inviteNewStarTrainingBackground;
    public static final int playmateBackground = R.drawable.playmateBackground;
    public static final int femaleIcon = R.drawable.femaleIcon;
    public static final int femaleTagBackground = R.drawable.femaleTagBackground;
    public static final int maleIcon = R.drawable.maleIcon;
    public static final int maleTagBackground = R.drawable.maleTagBackground;
    public static final int relationLevel1Background = R.drawable.relationLevel1Background;
    public static final int relationLevel2Background = R.drawable.relationLevel2Background;
    public static final int relationLevel3Background = R.drawable.relationLevel3Background;
    public static final int relationLevel4Background = R.drawable.relationLevel4Background;
    public static final int agreeButtonBackground = R.drawable.agreeButtonBackground;

    /**
     * The private constructor keeps the class from being instantiated, so the ids are read only as
     * static fields.
     */
    private GuideTask() {
    }
}
