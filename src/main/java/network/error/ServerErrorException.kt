package network.error

import com.alrivio.base.network.converter.bean.ResultBean
import java.io.IOException

/**
 *
 * 服务器返回错误信息
 */
class ServerErrorException(val errorBean: ResultBean<*>?, message: String?, cause: Throwable? = null) : IOException(message, cause)
