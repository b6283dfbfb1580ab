package fn;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ViewResIds {
    public static final int constraintContainer = R.id.constraintContainer;
    public static final int firstImage = R.id.firstImage;
    public static final int firstText = R.id.firstText;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int hrefTextView = R.id.hrefTextView;
    public static final int imageView = R.id.imageView;
    public static final int labelText = R.id.labelText;
    public static final int linearContainer = R.id.linearContainer;
    public static final int loadingView = R.id.loadingView;
    public static final int secondImage = R.id.secondImage;
    public static final int secondText = R.id.secondText;
    public static final int thirdImage = R.id.thirdImage;

    private ViewResIds() {
    }
}
