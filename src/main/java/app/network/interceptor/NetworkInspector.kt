/*
 * Runs each HTTP request and response through an ordered chain of decorators and reports every
 * request to registered callbacks, keyed by its Noncestr header. onRequest rewrites the request,
 * records its non-blank headers and signals the start on a background pool. onResponse rewrites
 * the response and, for JSON bodies, parses a copy of the body off-thread to report the HTTP
 * status and the body's code, error and data fields. onError passes failures straight to the
 * callbacks.
 */
package app.network.interceptor

import app.network.NetworkLoggerHolder
import app.util5.JsonUtils
import network.NetworkInterceptor
import network.callback.RequestCallback
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * 用于检测HTTP请求和响应的拦截器
 * 可以插入一些装饰拦截器
 */
class NetworkInspector : BaseNetworkInterceptor() {

	private val tag: String = NetworkInspector::class.java.simpleName

	/**
	 * 异步执行检测任务
	 * */
	private val executor = Executors.newCachedThreadPool()

	/**
	 * 装饰多个拦截器提供修饰通知方便客户端处理拦截内容
	 * */
	private val decorators = CopyOnWriteArrayList<NetworkInterceptor>()

	/**
	 * 请求检查器
	 * */
	private val inspectors = CopyOnWriteArrayList<RequestCallback>()

	/**
	 * 用于存储请求时的非空请求头信息
	 * */
	private val headers = ConcurrentHashMap<String, String>()

	/**
	 * 添加装饰器
	 * */
	fun addDecorator(decorator: NetworkInterceptor) {
		decorators.add(decorator)
	}

	/**
	 * 添加检查器（每一个请求都会触发返回）
	 * */
	fun addInspector(inspector: RequestCallback) {
		inspectors.add(inspector)
	}

	fun copyUrl(url: HttpUrl) : HttpUrl {
		return url.newBuilder().build()
	}

	/**
	 * 返回已记录的请求头信息
	 * */
	fun getRequestHeaders(): Map<String, String> {
		// The live map is returned, so callers also see headers recorded later.
		return headers
	}

	fun getNoncestr(request: Request): String {
		val noncestr = request.header("Noncestr")
		return noncestr ?: ""
	}

	private fun notifyRequest(inspector: NetworkInspector, uid: String, url: HttpUrl) {
		for (requestCallback in inspector.inspectors) {
			requestCallback.onRequestStart(uid, url)
		}
	}

	override fun onError(request: Request, t: Throwable) {
		for (inspector in inspectors) {
			inspector.onRequestError(getNoncestr(request), copyUrl(request.url()), t)
		}
	}

	override fun onRequest(request: Request): Request {
		var result: Request? = null
		// 从前至后依次应用装饰器
		for (decorator: NetworkInterceptor in decorators) {
			// Every decorator receives the previous decorator's request. A null return keeps the
			// previous request, and with no result the original is used.
			result = decorator.interceptRequest(result ?: request) ?: result
		}
		val newRequest = result ?: request
		val noncestr = getNoncestr(request)
		val url = copyUrl(newRequest.url())
		// Notification runs on the cached pool, so callbacks may run on any thread and after the
		// request is already sent.
		executor.execute {
			notifyRequest(this, noncestr, url)
		}
		// Headers come from the request as passed in, not the decorated one. A later request with
		// the same header name overwrites the stored value.
		for (name in request.headers().names()) {
			val value = request.headers()[name]
			if (!value.isNullOrBlank())
				headers[name] = value
		}
		return result ?: request
	}

	override fun onResponse(request: Request, response: Response): Response {
		var result: Response? = null
		// 从前至后依次应用装饰器
		for (decorator: NetworkInterceptor in decorators) {
			// Chains the same way as onRequest: a null return keeps the previous response.
			result = decorator.interceptResponse(result ?: response) ?: result
		}
		if (result == null) {
			result = response
		}
		val contentType = response.header("content-type")

		// 检测有回应体的响应
		if (contentType != null && contentType.contains("application/json")) {
			// peekBody reads a copy, leaving the original response's body unread.
			val body = response.peekBody(Int.MAX_VALUE.toLong())
			val content = body.string()
			val resultResponse = result
			// The body text is read on the calling thread, so the pool task gets only a string.
			executor.execute {
				dispatchResponse(this, request, response, content, resultResponse)
			}
		}

		return result
	}

	private fun dispatchResponse(
		inspector: NetworkInspector,
		request: Request,
		response: Response,
		body: String,
		resultResponse: Response,
	) {
		NetworkLoggerHolder.logger.verbose(
			inspector.tag, "dispatchResponse :: " +
					"url = ${request.url().encodedPath()} : content-type = ${response.header("content-type")}, code = ${response.code()}, body = $body"
		)

		// 分离不规范类型处理
		val decryptedObject = if (body.startsWith("{")) JsonUtils.toJsonObject(body) else null

		if (decryptedObject != null) {
			for (inspector2 in inspector.inspectors) {
				// Example: an HTTP 200 with body {"code":1,"error":"x"} reports 200, its message,
				// code 1, error x and null data, since optJSONObject gives null when data is
				// missing.
				inspector2.onRequestResult(
					inspector.getNoncestr(request),
					inspector.copyUrl(request.url()),
					resultResponse.code(),
					resultResponse.message(),
					decryptedObject.optInt("code", 0),
					decryptedObject.optString("error"),
					decryptedObject.optJSONObject("data"))
			}
		} else {
			NetworkLoggerHolder.logger.error(inspector.tag, "dispatchResponse :: detach irregular response body from ${request.url()}")
		}
	}
}
