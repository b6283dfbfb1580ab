/*
 * Finds skill effect and buff media files under the app's files directory. The full path is
 * returned only for a non-empty regular file, and an empty string otherwise. The three path
 * helpers build file names under skill_res from the id, and all go through resolveLocalPath.
 * enabled and forceReload are shared mutable flags. getZipName derives an archive name from a
 * download URL.
 */
package skill2

import android.content.Context
import app.common2.AppState
import app.text.isNullish
import java.io.File

object SkillResources{

    /**
     * 检查本地文件是否存在
     * [fp] 相对路径，根据package的filesdir计算
     * @return 文件的路径，如果为空则本地不存在
     */
    @JvmStatic
    fun resolveLocalPath(context: Context?, fp: String): String? {
        if (context == null || isNullish(fp)) {
            return ""
        }
        var filePath = fp
        val parent = context.filesDir
        // Paths already under filesDir are kept as given. Others get it prefixed, so
        // skill_res/a.mp4 becomes filesDir/skill_res/a.mp4.
        filePath = if (filePath.startsWith(parent.absolutePath)) filePath else "${parent.absolutePath}${File.separator}$filePath"
        val file = File(filePath)
        return if (!file.isFile || !file.exists() || file.length() <= 0) "" else filePath
    }

    /**
     * 获取技能的动画，如果本地没有，返回空
     */
    fun skillEffectSvgaPath(skillId: Int?): String? {
        // A null skillId produces the file name skill_effect_id_null.svga, which is then looked up
        // like any other.
        return resolveLocalPath(AppState.context, "skill_res/skill_effect_id_$skillId.svga")
    }

    /**
     * 获取技能的视频路径，如果本地没有，返回空
     */
    fun skillEffectVideoPath(skillId: Int?): String? {
        return resolveLocalPath(AppState.context, "skill_res/skill_effect_id_$skillId.mp4")
    }

    /**
     * 获取buff视频文件的路径
     */
    fun skillBuffVideoPath(effectId: Int?): String? {
        return resolveLocalPath(AppState.context, "skill_res/skill_buff_id_$effectId.mp4")
    }

    /**
     * 是否启用，默认开启
     */
    var enabled = true

    /**
     * 是否强制重新加载，默认关闭
     */
    var forceReload = false

    /**
     * 从下载地址中取出最后一段路径，并去掉 .zip 后缀
     */
    fun getZipName(url: String?): String? {
        // A URL ending in /pack.zip gives pack. Without a slash or .zip, the remaining string is
        // returned unchanged.
        return url?.substringAfterLast("/")?.substringBefore(".zip")
    }
}
