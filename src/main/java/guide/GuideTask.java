package guide;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R (DEFAULT:
 * the nameplate text of a fish-PK room that sends none).
 */
public final class GuideTask {
    public static final int DEFAULT = R.string.fish_pk_default_nameplate;
    public static final int fragment_add_tags = R.layout.fragment_add_tags;
    public static final int fragment_avatar_edit = R.layout.fragment_avatar_edit;
    public static final int fragment_edit_nickname = R.layout.fragment_edit_nickname;
    public static final int fragment_edit_profile = R.layout.fragment_edit_profile;
    public static final int fragment_interest_tag_common = R.layout.fragment_interest_tag_common;
    public static final int fragment_member_edit_info = R.layout.fragment_member_edit_info;
    public static final int fragment_picture_selector = R.layout.fragment_picture_selector;
    public static final int label_phone_authentication = R.string.label_phone_authentication;
    public static final int label_number_security = R.string.label_number_security;

    private GuideTask() {
    }
}
