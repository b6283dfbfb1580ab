/*
 * Abstract HTTP client base: subclasses build the OkHttpClient and supply timeout and base URL,
 * while shared headers, decorators and inspectors all go through the single NetworkInspector held
 * in commonInterceptors.
 */
package httpclient

import network.NetworkInterceptor
import app.config.HttpClientConfig
import app.network.interceptor.BaseNetworkInterceptor
import app.network.interceptor.NetworkInspector
import network.callback.RequestCallback
import app.token.TokenSource
import okhttp3.OkHttpClient

/**
 * 网络请求客户端定义，接口
 */
abstract class NetworkClient(val config: HttpClientConfig,val tokenProvider: TokenSource?) {
    private val commonInterceptors = NetworkInspector()
    private val networkInterceptors = NetworkInspector()
    /*
        网络请求初始化：OkHttpClient
     */
    abstract fun createHttpClient(): OkHttpClient


    /*
        获取 header 中的公共参数
     */
    fun getCommonHeaders(): Map<String, String> {
        return commonInterceptors.getRequestHeaders()
    }

    /**
     * 添加拦截器
     */
    fun addDecorator(decorator: NetworkInterceptor) {
        // Decorators and inspectors go into the same commonInterceptors registry that
        // getCommonHeaders reads.
        commonInterceptors.addDecorator(decorator)
    }
    /**
     * 添加检查器
     */
    fun addInspector(inspector: RequestCallback) {
        commonInterceptors.addInspector(inspector)
    }

    /**
     * 获取公用的拦截器
     */
    fun getInterceptorRegistry(): BaseNetworkInterceptor {
        // Returns the same commonInterceptors instance as getRegistryHolder, typed as its
        // BaseNetworkInterceptor supertype.
        return commonInterceptors
    }

    // 返回 获取公用的header 中的信息的注册表
    fun getRegistryHolder(): NetworkInspector {
        return  commonInterceptors
    }


    // 网络请求的超时时间
    abstract val timeout: Long
    /**
     * Abstract with no default, so every subclass must supply it.
     */
    abstract val baseUrl: String
}
