package resources;

import com.cydanix.R;

/**
 * Resource ids read under short names (face-auth agreement and the playmate list).
 */
public final class GuideTask {
    /** Title of the face-auth agreement page. */
    public static final int a = R.string.face_auth_agreement_title;
    /** Toast when the camera permission is refused. */
    public static final int b = R.string.face_auth_camera_denied;
    /** Template of the agreement line; {} takes the agreement link. */
    public static final int e = R.string.face_auth_agreement_template;
    /** Agreement name when the config has none. */
    public static final int f = R.string.face_auth_agreement_name;
    public static final int agreeButtonBg = R.drawable.agreeButtonBg;

    private GuideTask() {
    }
}
