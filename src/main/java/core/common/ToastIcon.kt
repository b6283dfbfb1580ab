package core.common

import com.cydanix.R

/**
 * The icons a toast shows for a successful and for a failed action.
 */
object ToastIcon {
    @JvmField
    val SUCCESS: Int = R.drawable.core_common_toast_success

    @JvmField
    val FAIL: Int = R.drawable.core_common_toast_fail
}
