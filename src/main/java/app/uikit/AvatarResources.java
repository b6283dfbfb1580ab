/*
 * Gathers the avatar, live-status, page-dot and preview placeholder ids as int constants, so
 * callers reach them through this class instead of R.
 */
package app.uikit;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class AvatarResources {
    /**
     * Fields are kept in ASCII order, capitalised names first, so a new id belongs at its sorted
     * place.
     */
    public static final int C1_CAT = R.drawable.C1_CAT;
    /**
     * A color id, like C1_HOT; both must go to color lookups, while every other field here is a
     * drawable.
     */
    public static final int C1_COLLECT = R.color.C1_COLLECT;
    public static final int C1_EGG = R.drawable.C1_EGG;
    public static final int C1_HOT = R.color.C1_HOT;
    public static final int C1_NORMAL = R.drawable.C1_NORMAL;
    /**
     * DEFAULT_AVATAR and defaultAvatar name two separate drawables, as do the camelCase and
     * snake_case status and placeholder fields, so changing one image leaves its look-alike as it
     * is.
     */
    public static final int DEFAULT_AVATAR = R.drawable.DEFAULT_AVATAR;
    public static final int avatarBorder = R.drawable.avatarBorder;
    public static final int blueStatus = R.drawable.blueStatus;
    public static final int defaultAvatar = R.drawable.defaultAvatar;
    public static final int dotSelected = R.drawable.dotSelected;
    public static final int dotUnselected = R.drawable.dotUnselected;
    public static final int icLiveStatus = R.drawable.icLiveStatus;
    public static final int liveStatePlaceholder = R.drawable.liveStatePlaceholder;
    public static final int liveStatusFallback = R.drawable.liveStatusFallback;
    public static final int live_status_blue = R.drawable.live_status_blue;
    public static final int live_status_fallback = R.drawable.live_status_fallback;
    public static final int live_status_pink = R.drawable.live_status_pink;
    public static final int live_status_purple = R.drawable.live_status_purple;
    public static final int pinkStatus = R.drawable.pinkStatus;
    public static final int placeholderPreview = R.drawable.placeholderPreview;
    public static final int previewPlaceholder = R.drawable.previewPlaceholder;
    public static final int purpleStatus = R.drawable.purpleStatus;

    /**
     * No instances; only the static ids are used.
     */
    private AvatarResources() {
    }
}
