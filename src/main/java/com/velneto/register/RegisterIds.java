/*
 * Holds the register module's view ids as static constants, each copied from R.id when the class
 * is initialized. The list is in alphabetical order of field name, which is why wheelThree comes
 * before wheelTwo. Numbered series such as iconImage1 to iconImage8 stand beside their unnumbered
 * names iconImage and labelText as separate ids.
 */
package com.velneto.register;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class RegisterIds {
    public static final int actionButton = R.id.actionButton;
    public static final int actionRow = R.id.actionRow;
    public static final int backImage = R.id.backImage;
    public static final int codeEdit = R.id.codeEdit;
    public static final int confirmButton = R.id.confirmButton;
    public static final int contentLayout = R.id.contentLayout;
    public static final int footerImage = R.id.footerImage;
    public static final int frameLayout = R.id.frameLayout;
    public static final int hintText = R.id.hintText;
    public static final int iconImage = R.id.iconImage;
    /**
     * The icon series runs from 1 to 8 and the label series from 1 to 9, so the two series share
     * indices only up to 8.
     */
    public static final int iconImage1 = R.id.iconImage1;
    public static final int iconImage2 = R.id.iconImage2;
    public static final int iconImage3 = R.id.iconImage3;
    public static final int iconImage4 = R.id.iconImage4;
    public static final int iconImage5 = R.id.iconImage5;
    public static final int iconImage6 = R.id.iconImage6;
    public static final int iconImage7 = R.id.iconImage7;
    public static final int iconImage8 = R.id.iconImage8;
    public static final int labelText = R.id.labelText;
    public static final int labelText1 = R.id.labelText1;
    public static final int labelText2 = R.id.labelText2;
    public static final int labelText3 = R.id.labelText3;
    public static final int labelText4 = R.id.labelText4;
    public static final int labelText5 = R.id.labelText5;
    public static final int labelText6 = R.id.labelText6;
    public static final int labelText7 = R.id.labelText7;
    public static final int labelText8 = R.id.labelText8;
    public static final int labelText9 = R.id.labelText9;
    public static final int listView = R.id.listView;
    public static final int loadingView = R.id.loadingView;
    public static final int optionGroup = R.id.optionGroup;
    public static final int phoneEdit = R.id.phoneEdit;
    /**
     * Although its name says request code, this value comes from R.id like every other field here,
     * so it is a generated resource id and not a chosen number.
     */
    public static final int pickerRequestCode = R.id.pickerRequestCode;
    public static final int sexIconImage = R.id.sexIconImage;
    public static final int spacer = R.id.spacer;
    public static final int submitButton = R.id.submitButton;
    public static final int subtitleText = R.id.subtitleText;
    public static final int svgaImage = R.id.svgaImage;
    public static final int svgaImageSecond = R.id.svgaImageSecond;
    public static final int titleText = R.id.titleText;
    /**
     * These three ids are independent fields. Reading them in the order One, Two, Three must be
     * done by name, not by their position in this list.
     */
    public static final int wheelOne = R.id.wheelOne;
    public static final int wheelThree = R.id.wheelThree;
    public static final int wheelTwo = R.id.wheelTwo;

    /**
     * The private constructor prevents instances, and the ids are only read statically.
     */
    private RegisterIds() {
    }
}
