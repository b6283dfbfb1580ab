package resources;

import com.cydanix.R;

/**
 * Resource ids read by name on the "my" page (MemberMineFragmentV2). Each field points at the
 * resource of the same name in R.
 */
public final class R2 {
    public static final class string {
        public static final int mine_party_last_hour = R.string.mine_party_last_hour;
        public static final int action_face_identified = R.string.action_face_identified;
        public static final int face_identification_tip = R.string.face_identification_tip;
        public static final int lord_star_level_mine = R.string.lord_star_level_mine;
        public static final int copy_to_copy_board = R.string.copy_to_copy_board;
        public static final int mine_center_language_subtitle = R.string.mine_center_language_subtitle;
    }

    public static final class drawable {
        public static final int mine_page_background = R.drawable.mine_page_background;
    }
}
