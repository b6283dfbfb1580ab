package app.container

/**
 * ContainerLauncher fills -1 for colors absent from the route.
 */
class ContainerOptions(
    //容器窗口模式
    val mode: Int,
    //是否启用沉浸式窗口
    val isImmersive: Boolean,
    //状态栏颜色
    val statusColor: Int,
    //状态栏字体黑色
    val isLightStatus: Boolean,
    //窗口背景色
    val windowColor: Int,
)
