/*
 * Holds drawable ids as public static final ints for callers in package res2. Each value is the id
 * R.drawable holds under the same name, so renaming or deleting one of these drawables stops the
 * build here rather than failing at run time.
 */
package res2;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class DrawableRes2 {
    public static final int leftBubbleDrawable = R.drawable.leftBubbleDrawable;
    /**
     * Fields are sorted by name, so level10 sits before level2; the plain levels run 1 to 10 with
     * no gap.
     */
    public static final int level1 = R.drawable.level1;
    public static final int level10 = R.drawable.level10;
    public static final int level2 = R.drawable.level2;
    public static final int level3 = R.drawable.level3;
    public static final int level4 = R.drawable.level4;
    public static final int level5 = R.drawable.level5;
    public static final int level6 = R.drawable.level6;
    public static final int level7 = R.drawable.level7;
    public static final int level8 = R.drawable.level8;
    public static final int level9 = R.drawable.level9;
    public static final int rightBubbleDrawable = R.drawable.rightBubbleDrawable;
    /**
     * The wealth levels run 1 to 7 and are a separate series from the ten plain levels.
     */
    public static final int wealthLevel1 = R.drawable.wealthLevel1;
    public static final int wealthLevel2 = R.drawable.wealthLevel2;
    public static final int wealthLevel3 = R.drawable.wealthLevel3;
    public static final int wealthLevel4 = R.drawable.wealthLevel4;
    public static final int wealthLevel5 = R.drawable.wealthLevel5;
    public static final int wealthLevel6 = R.drawable.wealthLevel6;
    public static final int wealthLevel7 = R.drawable.wealthLevel7;

    /**
     * Private, so the holder cannot be instantiated from outside; callers only read its static
     * fields.
     */
    private DrawableRes2() {
    }
}
