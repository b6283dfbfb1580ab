package common;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class StringRes {
    public static final int cancel = R.string.cancel;
    public static final int delete = R.string.delete;
    public static final int deleteMoment = R.string.deleteMoment;
    public static final int deleted = R.string.deleted;
    public static final int ensure = R.string.ensure;
    public static final int notInterested = R.string.notInterested;
    public static final int reportMoment = R.string.reportMoment;

    private StringRes() {
    }
}
