package app.setup

import android.app.Application
import android.content.Context
import app.cytebex.DeviceConfig
import app.cytebex.TokenProvider
import app.security.TokenManager
import guard.GuardCallback
import guard.GuardConfig
import guard.GuardServiceConnection
import java.lang.ref.WeakReference
import signing.NsiSigner
import signing.Signer
import signing.SigningConfig

/**
 * App初始化器（单例模式）
 *
 * 负责应用启动时所有核心服务的初始化和管理，包括：
 * - 配置管理：集中管理应用的各类配置信息
 * - 服务实例：维护网络客户端、会话管理器、守护服务等核心实例
 * - 生命周期：提供服务的获取和访问接口
 *
 * 使用单例模式确保全局唯一性
 */
object AppInitializer {

	private val TAG = javaClass.simpleName

	/**
	 * 应用配置数据类
	 *
	 * 集中管理应用中所有可配置的参数，支持动态修改和更新
	 *
	 * @property debug 调试模式开关
	 * @property deviceConfig 设备配置，管理设备相关的参数和状态
	 * @property signingConfig 签名配置
	 * @property guardConfig 守护配置
	 */
	data class Config(
		var debug: Boolean = false,
		var deviceConfig: DeviceConfig = DeviceConfig(),
		var signingConfig: SigningConfig = SigningConfig(),
		var guardConfig: GuardConfig = GuardConfig()
	)

	/** HTTP客户端签名器实例 */
	private var httpClientInstance: Signer? = null

	/** 会话管理器实例 */
	private var sessionManagerInstance: TokenProvider? = null

	/** 守护服务回调实例 */
	private var guardService: GuardCallback? = null

	/** 应用上下文的弱引用（避免内存泄漏） */
	private var appRef: WeakReference<Application>? = null

	/** 当前应用配置实例 */
	private var config = Config()

	/**
	 * 通过配置块初始化应用
	 *
	 * 提供DSL风格的配置方式，通过配置块修改当前配置后再执行初始化
	 *
	 * @param app 应用实例
	 * @param init 配置块，用于修改当前配置
	 */
	fun initializeWith(app: Application, init: Config.() -> Unit) {
		// The block edits the current Config in place, and that same object is passed on, so
		// values set by an earlier call stay unless the block overwrites them.
		config.init()
		initialize(app, config)
	}

	/**
	 * 使用指定配置初始化应用
	 *
	 * 负责初始化所有核心服务组件，包括：
	 * 1. 保存应用上下文和配置
	 * 2. 初始化HTTP客户端和签名器
	 * 3. 创建会话管理器
	 * 4. 初始化守护服务
	 *
	 * @param app 应用实例
	 * @param config 应用配置
	 */
	@JvmStatic
	fun initialize(app: Application, config: Config) {
		SdkDefaults.logConfig.LOG(TAG, "initialize :: config = $config")

		appRef = WeakReference(app)

		// The config is stored before any service is built, so getConfig() returns this object
		// even if a later constructor throws.
		this.config = config

		httpClientInstance = NsiSigner(
			config.signingConfig.version,
			config.signingConfig.key,
			config.signingConfig.verifySign
		)

		// getContext() works here only because appRef was assigned above; moving this line before
		// that assignment makes requireService throw.
		sessionManagerInstance = TokenManager(getContext(), config.deviceConfig)

		guardService = GuardServiceConnection(getContext(), config.guardConfig)
	}

	/**
	 * 获取当前应用配置
	 *
	 * @return 当前配置实例
	 */
	fun getConfig() = config

	/**
	 * 获取应用上下文
	 *
	 * @return 应用上下文
	 * @throws RuntimeException 如果应用未初始化
	 */
	fun getContext(): Context = requireService(appRef?.get())

	/** HTTP客户端访问器 */
	@JvmStatic
	val httpClient: Signer get() = requireService(httpClientInstance)

	/** 会话管理器访问器 */
	@JvmStatic
	val sessionManager: TokenProvider get() = requireService(sessionManagerInstance)

	/**
	 * 安全获取服务实例，确保非空
	 *
	 * 如果服务实例为空，说明应用未初始化，会抛出异常
	 *
	 * @param service 要检查的服务实例
	 * @return 非空的服务实例
	 * @throws RuntimeException 如果服务实例为空
	 */
	fun <T> requireService(service: T?): T {
		// Any null counts as "not initialized", including an Application already cleared from the
		// weak reference.
		if (service == null) {
			val message = "${AppInitializer::class.java.simpleName} has not initialized"
			throw RuntimeException(message)
		}
		return service
	}
}
