package media.gallery

import android.os.Environment

/**
 * 工具类，用于存储相关的实用方法。
 */
object StorageUtil {
    /**
     * 检查外部存储是否已挂载。
     * @return 如果外部存储已挂载则返回 true，否则返回 false。
     */
    fun isExternalStorageMounted(): Boolean = 
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
