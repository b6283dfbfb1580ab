/*
 * Names the front and back cameras, each with an integer code.
 */
package app.camera

enum class CameraFacing(val value: Int) {
    /** 前置摄像头  */
    FRONT(0),

    /** 后置摄像头  */
    BACK(1),
}
