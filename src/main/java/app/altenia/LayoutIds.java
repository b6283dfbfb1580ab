/*
 * Holds layout resource ids, the ints a caller passes to a LayoutInflater or setContentView to
 * build the named screen or list row; each field takes its value from R when the class loads, and
 * nothing else runs here.
 */
package app.altenia;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class LayoutIds {
    public static final int addCardItem = R.layout.addCardItem;
    public static final int addPictureItem = R.layout.addPictureItem;
    public static final int alteNiaItem = R.layout.alteNiaItem;
    public static final int areaSelectItem = R.layout.areaSelectItem;
    public static final int cardItem = R.layout.cardItem;
    public static final int dialogLayoutIcardChoice = R.layout.dialogLayoutIcardChoice;
    public static final int emptyCardItem = R.layout.emptyCardItem;
    public static final int iCardLayoutFragmentCreate = R.layout.iCardLayoutFragmentCreate;
    public static final int iCardLayoutFragmentUse = R.layout.iCardLayoutFragmentUse;
    /**
     * The snake_case fields, like the rest, carry the exact name of their layout resource, so
     * renaming a layout also means renaming its field here.
     */
    public static final int icard_item_double_choice = R.layout.icard_item_double_choice;
    public static final int icard_item_info_double_type = R.layout.icard_item_info_double_type;
    public static final int inputItem = R.layout.inputItem;
    public static final int pictureItem = R.layout.pictureItem;
    public static final int singleChoiceItem = R.layout.singleChoiceItem;
    public static final int textItem = R.layout.textItem;

    private LayoutIds() {
    }
}
