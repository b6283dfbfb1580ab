/*
 * Holds only resource ids as static int constants, with no behaviour: mostly view ids from R.id,
 * mixed with layout ids from R.layout and two drawable ids. Fields are in ASCII name order
 * regardless of kind, so the kind of each must be read from its initializer. Each value must go to
 * the API for its kind: view ids to view lookups, layout ids to inflation and drawable ids to
 * drawable loading. The int type does not check that pairing.
 */
package res;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class FriendLivePresenter {
    /**
     * addImage and selectedBackground are the only R.drawable fields in this holder.
     */
    public static final int addImage = R.drawable.addImage;
    /**
     * Reads the same R.id.container as FragmentContainer.container and Id.container, so all three
     * are equal. A view id need only be unique within the hierarchy being searched, so one value
     * can name containers in different layouts.
     */
    public static final int container = R.id.container;
    /**
     * One of five R.layout fields here, together with the fragment_face_auth entries. These are
     * for inflating layouts, not for finding views inside them.
     */
    public static final int dialog_face_auth_agreement = R.layout.dialog_face_auth_agreement;
    public static final int divider_bottom = R.id.divider_bottom;
    public static final int divider_top = R.id.divider_top;
    public static final int first_container = R.id.first_container;
    public static final int first_divider = R.id.first_divider;
    public static final int first_label = R.id.first_label;
    public static final int first_switch = R.id.first_switch;
    public static final int footer_text = R.id.footer_text;
    public static final int fragment_face_auth = R.layout.fragment_face_auth;
    public static final int fragment_face_auth_agreement = R.layout.fragment_face_auth_agreement;
    public static final int fragment_face_auth_ali = R.layout.fragment_face_auth_ali;
    public static final int fragment_face_auth_result = R.layout.fragment_face_auth_result;
    public static final int icon = R.id.icon;
    public static final int language_container = R.id.language_container;
    public static final int loading_view = R.id.loading_view;
    public static final int notification_content = R.id.notification_content;
    public static final int notification_icon = R.id.notification_icon;
    public static final int primary_text = R.id.primary_text;
    public static final int privacy_icon = R.id.privacy_icon;
    public static final int privacy_layout = R.id.privacy_layout;
    public static final int second_container = R.id.second_container;
    public static final int second_divider = R.id.second_divider;
    public static final int second_label = R.id.second_label;
    public static final int second_switch = R.id.second_switch;
    public static final int secondary_text = R.id.secondary_text;
    public static final int selectedBackground = R.drawable.selectedBackground;
    /**
     * String ordering puts setting_item_10 through setting_item_14 between setting_item_1 and
     * setting_item_2. Each is a separate R.id entry, so refer to it by its field rather than
     * computing it from the number in its name.
     */
    public static final int setting_item_1 = R.id.setting_item_1;
    public static final int setting_item_10 = R.id.setting_item_10;
    public static final int setting_item_11 = R.id.setting_item_11;
    public static final int setting_item_12 = R.id.setting_item_12;
    public static final int setting_item_13 = R.id.setting_item_13;
    public static final int setting_item_14 = R.id.setting_item_14;
    public static final int setting_item_2 = R.id.setting_item_2;
    public static final int setting_item_3 = R.id.setting_item_3;
    public static final int setting_item_4 = R.id.setting_item_4;
    public static final int setting_item_6 = R.id.setting_item_6;
    public static final int setting_item_7 = R.id.setting_item_7;
    public static final int setting_item_8 = R.id.setting_item_8;
    public static final int setting_item_9 = R.id.setting_item_9;
    public static final int setting_title_text = R.id.setting_title_text;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int switch_item = R.id.switch_item;
    public static final int title_bar = R.id.title_bar;
    public static final int title_text = R.id.title_text;
    public static final int value_text = R.id.value_text;

    /**
     * No instances can be made; the class serves only as a namespace for its constants.
     */
    private FriendLivePresenter() {
    }
}
