package momentkit;

import com.cydanix.R;

/**
 * Resource ids read by name. Each field points at the resource of the same name in R.
 */
public final class IdRes2 {
    public static final int tv_reply = R.id.tv_reply;
    public static final int tv_reply_nick_name = R.id.tv_reply_nick_name;
    public static final int tv_subject = R.id.tv_subject;

    private IdRes2() {
    }
}
