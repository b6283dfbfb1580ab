package dl;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class MiningGameUiBean {
    public static final int mediaTypeMismatchTip = R.string.mediaTypeMismatchTip;
    public static final int singleMediaLimitTip = R.string.singleMediaLimitTip;
    public static final int selectLimitTip = R.string.selectLimitTip;

    private MiningGameUiBean() {
    }
}
