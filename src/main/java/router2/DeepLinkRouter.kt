package router2

import android.net.Uri
import app.common2.AppState
import app.common2.ToastUtils
import app.gift.select.GiftSelectInfo
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import com.alrivio.core.common.data.live.LiveParamsBean
import res2.StringRes2
import version.AppVersion

/**
 * deep link路由
 */
object DeepLinkRouter {

    /**
     * 路由scheme
     */
    private var schemes = arrayListOf("http", "https", "alrivio", "alrivio520")

    /**
     * Allows the link when there is no Uri, no "v" parameter, or AppState.token is null. Otherwise
     * it compares an AppVersion built from AppState.token against one built from "v".
     */
    private fun isVersionAllowed(input: Uri?): Boolean {
        input ?: return true
        val curr = input.getQueryParameter("v")
        return curr.isNullOrBlank() || AppVersion(AppState.token ?: return true) >= AppVersion(curr)
    }

    private fun dispatch(input: Uri?, path: String?, fragment: String?, param: Map<String, String>?): Boolean {
        if (!isVersionAllowed(input)) {
            // The toast appears only when "v" is non-blank, but the link is rejected either way.
            val version = input?.getQueryParameter("v")
            if (!version.isNullOrBlank()) {
                ToastUtils.show(
                    LocaleManager.getFormattedString(
                        StringRes2.version_too_low, version
                    )
                )
            }
            return false
        }
        // Checked after the version gate, so a too-low version toasts even when the path is empty.
        if (path == null || path.isNullish()) return false
        when (path) {
            "/live/room/enter" -> {
                val roomId = input?.getQueryParameter("room_id")
                // A missing room_id routes with room id 0. A present one must parse to a non-zero
                // Int, so "12a" throws, becomes null, falls back to 0 and makes dispatch return
                // false.
                val roomIdInt = if (roomId.isNullish()) {
                    0
                } else {
                    val parsedId = kotlin.runCatching {
                        roomId?.toInt()
                    }.getOrNull() ?: 0
                    if (parsedId == 0) return false
                    parsedId
                }
                val roomType = input?.getQueryParameter("room_type")
                val enterType = input?.getQueryParameter("enter_type")
                val entranceId = input?.getQueryParameter("giftId")
                // An unparsable room_type such as "x" gives null rather than rejecting the link,
                // the same as an absent one.
                val roomTypeInt: Int? = if (roomType.isNullish()) {
                    null
                } else {
                    kotlin.runCatching {
                        roomType?.toInt() ?: 0
                    }.getOrNull()
                }
                // Unlike room_id, a bad giftId falls back to 0 and the link still routes.
                val entranceIdInt: Int = if (entranceId.isNullish()) {
                    0
                } else {
                    kotlin.runCatching {
                        entranceId?.toInt()
                    }.getOrNull() ?: 0
                }
                var comeFrom = input?.getQueryParameter("come_from")
                // Links with no come_from are recorded with this default source.
                if (comeFrom.isNullish()) {
                    comeFrom = "out_setting_jump"
                }

                val liveParamsBean = LiveParamsBean().apply {
                    n_type = 1
                    room_id = roomIdInt
                    room_type = roomTypeInt
                    enter_type = enterType
                    giftSelectInfo = GiftSelectInfo(entranceIdInt)
                    this.come_from = comeFrom
                }


                Router.route(
                    "/friend/live"
                )
                    .addParameter("live_params", liveParamsBean)
                    .build()

            }

            else -> {
                // The extra param entries are added after the Uri's own query parameters. When a
                // key is in both, addParameter is called twice for it.
                Router.route(path)
                    .apply {
                        input?.queryParameterNames?.forEach {
                            this.addParameter(it, input.getQueryParameter(it))
                        }
                        param?.forEach {
                            this.addParameter(it.key, it.value)
                        }
                    }
                    .build()
            }
        }
        // Reached after either branch once a route has been built.
        return true
    }

    private fun openWebView(input: String?, fragment: String?): Boolean {
        if (input.isNullish()) return false
        // The url passed on is the full link, including any fragment.
        val panel = Router.route("/webview")
            .addParameter("url", input)
        // Each check tests the start of the whole fragment, so the prefix the fragment begins with
        // picks the option set. For the boolean options, only "true" or "false" in any case adds a
        // value; "h5_show_title=FALSE" adds show_title=false, while "h5_show_title=yes" adds
        // nothing.
        fragment?.also {
            val title = "h5_title="
            if (it.startsWith(title, ignoreCase = true)) {
                panel.addParameter("title", it.replace(title, ""))
            }
            val jsEnable = "h5_js_enable="
            if (it.startsWith(jsEnable, ignoreCase = true)) {
                val boolean = it.replace(jsEnable, "")
                if (boolean.equals("true", ignoreCase = true)) {
                    panel.addParameter("js_enable", true)
                } else if (boolean.equals("false", ignoreCase = true)) {
                    panel.addParameter("js_enable", false)
                }
            }
            val showLoading = "h5_show_loading="
            if (it.startsWith(showLoading, ignoreCase = true)) {
                val boolean = it.replace(showLoading, "")
                if (boolean.equals("true", ignoreCase = true)) {
                    panel.addParameter("show_loading", true)
                } else if (boolean.equals("false", ignoreCase = true)) {
                    panel.addParameter("show_loading", false)
                }
            }
            val postData = "h5_post_data="
            if (it.startsWith(postData, ignoreCase = true)) {
                panel.addParameter("post_data", it.replace(postData, ""))
            }
            val showTitle = "h5_show_title="
            if (it.startsWith(showTitle, ignoreCase = true)) {
                val boolean = it.replace(showTitle, "")
                if (boolean.equals("true", ignoreCase = true)) {
                    panel.addParameter("show_title", true)
                } else if (boolean.equals("false", ignoreCase = true)) {
                    panel.addParameter("show_title", false)
                }
            }
            val showTitleBar = "h5_show_title_bar="
            if (it.startsWith(showTitleBar, ignoreCase = true)) {
                val boolean = it.replace(showTitleBar, "")
                if (boolean.equals("true", ignoreCase = true)) {
                    panel.addParameter("show_title_bar", true)
                } else if (boolean.equals("false", ignoreCase = true)) {
                    panel.addParameter("show_title_bar", false)
                }
            }

        }
        panel.build()
        return true
    }


    /**
     * 调用本地方法跳转到路由
     *
     */
    fun open(
        jumpPath: String?,
        param: Map<String, String>? = null
    ): Boolean {
        // A null jumpPath becomes empty and is rejected by the nullish check.
        val link = jumpPath ?: ""
        if (link.isNullish()) return false
        // 没有已知scheme前缀时，补上默认scheme
        var input = "alrivio://$link"
        for (prefix in this.schemes) {
            if (link.startsWith(prefix, ignoreCase = true)) {
                input = link
                break
            }
        }

        var result = false
        // Catches exceptions from Uri parsing and from the routing calls, and turns them into a
        // false result.
        kotlin.runCatching {
            val uri = Uri.parse(input)
            val scheme = uri.scheme
            val host = uri.host
            val port = uri.port
            val path = uri.getPath()
            val query = uri.query
            val fragment = uri.fragment
            val authorization = AppState.token


            result = when (scheme) {

                "http" -> {
                    openWebView(input, fragment)
                }

                "https" -> {
                    openWebView(input, fragment)
                }


                "alrivio" -> {
                    dispatch(uri, path, fragment, param)
                }


                "alrivio520" -> {
                    dispatch(uri, path, fragment, param)
                }


                else -> return false
            }
        }.onFailure {
            result = false
        }
        return result
    }
}
