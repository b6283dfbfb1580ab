/*
 * Bundles optional navigation parameters such as tag, transition effect, request code, result
 * receiver and FragmentManager. The untyped fields accept any object, and toString summarizes
 * them.
 */
package app.navigation

/**
 * 界面跳转附加参数
 */
open class NavExtra(

    /**
     * 标签
     */
    var tag: String? = null,

    /**
     * 动画
     */
    var effect: Effect? = null,

    /**
     * 指定下页界面回调的标记码
     */
    var requestCode:Int = -1,

    /**
     * 界面跳转回调接收器
     */
    var resultReceiver: Any? = null,

    var transitions: Any? = null,

    /**
     * 附带数据
     */
    val intent: Any? = null,

    /**
     * 打开弹窗时使用的FragmentManager
     */
    var fragmentManager: androidx.fragment.app.FragmentManager? = null){

    override fun toString(): String {
        // Object fields print only their class simple name, or null when unset; effect prints
        // Effect whenever present, never its field values.
        return "Extra(" +
                "tag=${tag}," +
                "effect=${effect?.let { Effect::class.java.simpleName }}," +
                "requestCode=${requestCode}," +
                "resultReceiver=${resultReceiver?.let { it::class.java.simpleName }}," +
                "transitions=${transitions?.let { it::class.java.simpleName }}," +
                "intent=${intent?.let { it::class.java.simpleName }}," +
                "fragmentManager=${fragmentManager?.let { it::class.java.simpleName }})"
    }

}
