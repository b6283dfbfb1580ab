/*
 * Holds a replaceable ApmConfig factory; until it is reassigned, each call returns a new default
 * ApmConfig().
 */
package app.media

import com.alrivio.core.common.bean.config.ApmConfig

object ApmConfigHolder {

    /** 默认实现：返回一个初始的 ApmConfig 对象 */
    private object DefaultApmConfigProvider : () -> ApmConfig {
        override fun invoke(): ApmConfig {
            return ApmConfig()
        }
    }

    /**
     * 获取当前 ApmConfig 的函数
     * 外部可以通过覆盖此变量来自定义配置提供逻辑
     */
    var configProvider: () -> ApmConfig = DefaultApmConfigProvider
}
