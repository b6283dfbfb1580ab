package app.strings;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AppStrings {
    public static final int codeLabel534 = R.string.codeLabel534;
    public static final int codeLabel535 = R.string.codeLabel535;
    public static final int codeLabel536 = R.string.codeLabel536;
    public static final int codeLabel537 = R.string.codeLabel537;
    public static final int codeLabel538 = R.string.codeLabel538;
    public static final int codeLabel539 = R.string.codeLabel539;
    public static final int codeLabel540 = R.string.codeLabel540;
    public static final int codeLabel541 = R.string.codeLabel541;
    public static final int codeLabel542 = R.string.codeLabel542;
    public static final int codeLabel543 = R.string.codeLabel543;
    public static final int codeLabel544 = R.string.codeLabel544;

    private AppStrings() {
    }
}
