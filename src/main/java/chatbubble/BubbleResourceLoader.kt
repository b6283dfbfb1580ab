/*
 * Callback-based contract for checking and downloading a chat-bubble resource by id.
 */
package chatbubble

/** 气泡资源加载监听 */
interface BubbleResourceLoader {
    fun checkResource(resId: Int, callback: (Boolean) -> Unit)
    fun downloadResource(resId: Int, callback: (Boolean) -> Unit)
}
