/*
 * Pairs a target class with the BaseInjection class to inject for it, keeping both names as
 * strings so the injection class can be reloaded with Class.forName when its reference is null.
 */
package landevo

import injection.BaseInjection

/**
 * 注入元数据
 */
class InjectionInfo<T>(
    targetClazz: Class<T>, injectionClazz: Class<out BaseInjection<T>>
) {
    /**
     * 目标类信息
     */
    var targetClazz: Class<T>? = targetClazz
    /**
     * Captured at construction, so the name survives if targetClazz is later set to null.
     */
    var targetClassName: String = this.targetClazz!!.name

    /**
     * 需要注入的实现类信息
     */
    var injectionClazz: Class<out BaseInjection<T>>? = injectionClazz
    var injectionClassName: String = this.injectionClazz!!.name

    /**
     * 获取需要注入的类信息
     */
    fun getInjectionClass(): Class<out BaseInjection<T>> {
        // Class.forName throws ClassNotFoundException if the stored name no longer resolves.
        if (injectionClazz == null) {
            @Suppress("UNCHECKED_CAST") injectionClazz =
                (Class.forName(injectionClassName) as Class<out BaseInjection<T>>)
        }
        return injectionClazz!!
    }

    override fun toString(): String {
        return "InjectionInfo(targetClazz=$targetClassName, injectionClass=$injectionClassName)"
    }
}
