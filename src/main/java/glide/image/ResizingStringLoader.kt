package glide.image

import app.text.isNullish
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream

class ResizingStringLoader(
    concreteLoader: ModelLoader<GlideUrl?, InputStream?>?, modelCache: ModelCache<String?, GlideUrl?>? = null
) : BaseGlideUrlLoader<String?>(
    concreteLoader, modelCache
) {

    val tag = ResizingStringLoader::class.java.simpleName

    /**
     * 处理字符串类型的 URL，根据情况添加调整大小的参数
     *
     * @param model 原始 URL
     * @param width 目标宽度
     * @param height 目标高度
     * @param options 加载选项
     * @return 处理后的 URL
     */
    override fun getUrl(
        model: String?, width: Int, height: Int, options: Options?
    ): String? {
        // Only http and https URLs get resize parameters. Any other model, including null, is
        // returned unchanged.
        return if (model != null && model.startsWith("http://") || model != null && model.startsWith(
                "https://"
            )
        ) {
            appendResizeParams(model, width, height)
        } else {
            model
        }
    }

    /**
     * 检查是否可以处理给定的 URL
     *
     * @param model 要检查的 URL
     * @return 如果可以处理则返回 true，否则返回 false
     */
    override fun handles(model: String): Boolean {
        return model.startsWith("http://") || model.startsWith("https://")
    }

    /**
     * 为图片 URL 添加调整大小的参数
     *
     * @param originalUrl 原始图片 URL
     * @param width 目标宽度
     * @param height 目标高度
     * @return 添加参数后的 URL
     */
    fun appendResizeParams(originalUrl: String?, width: Int, height: Int): String? {
        // 定义一个变量来存储调整后的 URL，初始值为原始 URL
        var resizedUrl = originalUrl

        // 检查是否满足不添加调整参数的条件
        when {
            // These checks run in order, and any match returns the original URL untouched. The
            // "x-oss-process" check stops the parameter from being appended twice.
            resizedUrl?.contains("@!checking") == true -> return originalUrl
            width <= 0 || height <= 0 -> return originalUrl
            isNullish(resizedUrl) -> return originalUrl
            resizedUrl == null -> return originalUrl
            resizedUrl?.contains("x-oss-process") == true -> return originalUrl
            resizedUrl?.contains("@") == true -> {
                // 如果 URL 包含 "@" 符号，则只取 "@" 之前的部分
                resizedUrl = resizedUrl.split("@".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0]
            }
        }

        // 根据 URL 是否包含 "?" 来选择正确的分隔符
        val separator = if (resizedUrl?.contains("?") == true) "&" else "?"

        // 拼接要添加的图像处理参数
        val resizeParam = "${separator}x-oss-process=image/resize,m_lfit,h_${height},w_${width}"

        // 返回拼接后的 URL
        return resizedUrl + resizeParam
    }

    /**
     * 支持OSS图片缩放
     */
    class ModelLoaderFactory : com.bumptech.glide.load.model.ModelLoaderFactory<String?, InputStream?> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String?, InputStream?> {
            // The loader delegates to whatever multiFactory.build returns for GlideUrl and InputStream.
            return ResizingStringLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java))
        }

        override fun teardown() {
        }
    }
}
