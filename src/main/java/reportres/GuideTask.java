package reportres;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class GuideTask {
    public static final int itemAddImg = R.layout.itemAddImg;
    public static final int reportCenterFragment = R.layout.reportCenterFragment;

    private GuideTask() {
    }
}
