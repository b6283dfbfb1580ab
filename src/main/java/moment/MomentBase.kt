package moment

import app.event.EventBase
import com.cydanix.R

/** moment 模块 base */
open class MomentBase : EventBase() {
    companion object {
        /** Background image loaded behind a list page (the badge list) while it loads. */
        @JvmField
        val DEFAULT_SOURCE = R.drawable.moment_base_default_source
    }
}
