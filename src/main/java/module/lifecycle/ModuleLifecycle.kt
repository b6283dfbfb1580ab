package module.lifecycle

import android.content.Context
import statistics.BaseEvent

/** 组件生命周期定义接口 */
interface ModuleLifecycle {
    /**
     * 关联的应用程序上下文对象。
     * @param context 应用程序上下文对象 [Context]。
     */
    fun attachContext(context: Context?) {

    }

    /**
     * 组件初始化方法，主要用于进行App启动逻辑代码
     * @param context 应用程序上下文对象 [Context]
     * @return `true` - 初始化成功 `false` - 初始化失败
     */
    fun initialize(context: Context?): Boolean

    /**
     * 回收组件对象所持有的相关资源
     */
    fun releaseResources() {

    }

    /***
     * 处理组件运行时界面生命周期回调事件
     */
    fun handleEvent(event: BaseEvent?)

}
