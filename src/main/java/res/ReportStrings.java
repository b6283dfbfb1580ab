/*
 * Binds string ids whose names cover category and sub-category choice, amount, contact and detail
 * input, photo selection and loading errors, and submission, each to the R string of the same
 * name. Values are fixed when the class initializes, and the private constructor keeps the class
 * from being instantiated.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class ReportStrings {
    public static final int amountHint = R.string.amountHint;
    public static final int blindDateLabel = R.string.blindDateLabel;
    public static final int defaultLabel = R.string.defaultLabel;
    public static final int loadPhotoFailed = R.string.loadPhotoFailed;
    public static final int moneyLabel = R.string.moneyLabel;
    public static final int moneySwindled = R.string.moneySwindled;
    public static final int noPhotoSelected = R.string.noPhotoSelected;
    public static final int photoDecodeFailed = R.string.photoDecodeFailed;
    public static final int pleaseAddPhoto = R.string.pleaseAddPhoto;
    public static final int pleaseInputAmount = R.string.pleaseInputAmount;
    public static final int pleaseInputContact = R.string.pleaseInputContact;
    public static final int pleaseInputDetail = R.string.pleaseInputDetail;
    public static final int pleaseSelectCategory = R.string.pleaseSelectCategory;
    public static final int pleaseSelectSubCategory = R.string.pleaseSelectSubCategory;
    public static final int reportSubmitted = R.string.reportSubmitted;
    /**
     * Prefix and suffix are two separate resources; these ids hold only the two ends, and nothing
     * here supplies the part that goes between them.
     */
    public static final int selectedPrefix = R.string.selectedPrefix;
    public static final int selectedSuffix = R.string.selectedSuffix;
    public static final int trumpetBlindDate = R.string.trumpetBlindDate;
    public static final int uploadLabel = R.string.uploadLabel;

    private ReportStrings() {
    }
}
