package app.permission4

/**
 * Both checks take a nullable permission name.
 */
interface PermissionPolicy {

    /**
     * 判断是否可以请求权限
     * @param permission 权限名称
     * @return true=可以请求，false=不可以请求
     */
    fun isRequestPermission(permission: String?): Boolean

    /**
     * 判断权限是否已授权
     * @param permission 权限名称
     * @return true=已授权，false=未授权
     */
    fun isPermissionAllowed(permission: String?): Boolean
}
