/*
 * Exposes view ids from R.id as static final int fields with the same names, so views can be
 * looked up through this holder.
 */
package app.relation;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ViewIds {
    /**
     * Each value is an int id to pass to findViewById or a view binding lookup. The lookup finds
     * the view only in a layout that declares this id.
     */
    public static final int ageText = R.id.ageText;
    public static final int avatar = R.id.avatar;
    public static final int bigTitleText = R.id.bigTitleText;
    public static final int divider = R.id.divider;
    public static final int fifthImage = R.id.fifthImage;
    public static final int firstFrame = R.id.firstFrame;
    public static final int firstImage = R.id.firstImage;
    public static final int firstText = R.id.firstText;
    public static final int footerView = R.id.footerView;
    public static final int fourthImage = R.id.fourthImage;
    public static final int fourthText = R.id.fourthText;
    /**
     * This field keeps the snake_case name that R.id uses, unlike its camelCase neighbours.
     */
    public static final int fragment_container = R.id.fragment_container;
    public static final int infoText = R.id.infoText;
    public static final int nameText = R.id.nameText;
    public static final int progressBar = R.id.progressBar;
    public static final int recommendAvatar = R.id.recommendAvatar;
    public static final int recommendPlaymateContainer = R.id.recommendPlaymateContainer;
    /**
     * An id is resolved against whatever view tree it is looked up in, so the same id can match
     * views in several layouts.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int roundedFrame = R.id.roundedFrame;
    public static final int secondFrame = R.id.secondFrame;
    public static final int secondImage = R.id.secondImage;
    public static final int secondText = R.id.secondText;
    public static final int svgaImage = R.id.svgaImage;
    public static final int tagContainer = R.id.tagContainer;
    public static final int thirdImage = R.id.thirdImage;
    public static final int thirdText = R.id.thirdText;
    public static final int titleText = R.id.titleText;

    /**
     * The private constructor leaves the class with no instances.
     */
    private ViewIds() {
    }
}
