/*
 * Callback that receives the permission lists that ended up granted or denied after a request.
 */
package app.permission4

interface PermissionCallback {

    /**
     * 自定义权限授予成功回调
     */
    fun onGranted(permissions: List<String>?): Boolean

    /**
     * 自定义权限授予失败回调
     */
    fun onDenied(permissions: List<String>?): Boolean

}
