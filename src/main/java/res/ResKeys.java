/*
 * Maps short field names onto string resources with a preheat_ prefix, so unlike most classes here
 * a field's name differs from its resource. Renaming a resource means editing only the right-hand
 * side.
 */
package res;

import com.cydanix.R;

/**
 * String ids of the activity pre-heat screens (subscribe button, start notice).
 */
public final class ResKeys {
    public static final int subscribe = R.string.preheat_subscribe;
    public static final int subscribed = R.string.preheat_subscribed;
    public static final int subscribeSuccess = R.string.preheat_subscribe_success;
    public static final int preheatStartTitle = R.string.preheat_start_title;
    public static final int preheatJoinRoomTip = R.string.preheat_join_room_tip;
    public static final int remindSubscribed = R.string.preheat_remind_subscribed;
    public static final int remindUnsubscribed = R.string.preheat_remind_unsubscribed;

    private ResKeys() {
    }
}
