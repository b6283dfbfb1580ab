package guide2

import androidx.lifecycle.Lifecycle

/**
 * 引导系统对应的组件 Manager 创建的组件的生命周期要与 fragment 或者 activity 一致
 */
class GuideLifecycle {

    /**
     * Takes the fragment or activity lifecycle that guide-created components are meant to follow.
     */
    fun bind(lifecycle: Lifecycle) {
    }

    companion object
}
