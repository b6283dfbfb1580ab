/*
 * Creates views for XML inflation by trying a previously installed Factory2 first, then the
 * AppCompat delegate, then the inflater's own createView with the name as given or with
 * android.widget, android.view and android.webkit prefixes. Once a view exists it restores a
 * missing id from the XML, replaces resource-referenced text and hint on TextViews with
 * I18NDynamicUpdater.getI18NText, forwards three custom attributes to I18nTextListener views, and
 * applies an attribute handler while flagSupplier returns true. Any Throwable in that chain falls
 * back to the delegate alone. Outside first launch, creations slower than 10 ms are reported to
 * Analytics with the view name, id entry name, creation path and a summary of drawable-related
 * attribute resources. The main thread uses the constructor inflater, while other threads use a
 * per-thread clone.
 */
package com.alrivio.language.update.factory

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import analytics.Analytics
import app.common2.AppState
import com.alrivio.language.I18NDynamicUpdater
import i18n.I18nTextListener
import app.resources.ResourcesProvider

/**
 * 适用于XML 而非通过代码添加的IView
 */
class I18NFactory2(
    private var tag: String? = null,
    private var layoutInflater: LayoutInflater? = null,
    private var delegate: AppCompatDelegate? = null,
    private var existingFactory2: LayoutInflater.Factory2? = null
) : LayoutInflater.Factory2 {

    /**
     * Holds one cloned inflater per worker thread, so the constructor inflater is handed out only
     * on the main thread.
     */
    private val threadLocal = ThreadLocal<LayoutInflater>()

    /**
     * Created on first use; the !! throws if ResourcesProvider.getInstance() returns null, which
     * inside onCreateViewImpl is caught and leads to the delegate fallback.
     */
    private val xmlDrawableOptimizer by lazy { ResourcesProvider.getInstance()!!.createAttributeHandler() }

    /**
     * createView埋点 APM
     */
    private fun apmCreateViewCost(name: String, idName: String, type: String, costTs: Long, costTs2: Long, resSummary: String) {
        // costTs is the whole creation time and costTs2 the time spent after the view was
        // obtained, both in milliseconds; res is added only when the summary is non-empty.
        val params = HashMap<String, String>()
        params["name"] = name
        params["idName"] = idName
        params["type"] = type
        params["costTs"] = costTs.toString()
        params["costTs2"] = costTs2.toString()
        params["android_version"] = Build.VERSION.RELEASE
        params["android_device_model"] = Build.MODEL
        if (resSummary.isNotEmpty()) {
            params["res"] = resSummary
        }
        Analytics.getInstance().track("/factory/create/time/cost", params)
        I18NDynamicUpdater.logDebug("$TAG apmCreateViewCost $params")

    }

    /**
     * 构建属性资源摘要 e.g "background:xxxid,src:xxxx"
     */
    private fun buildAttrResourceSummary(attrs: AttributeSet, res: Resources?): String {
        // Without Resources no entry names can be resolved, so the summary is empty.
        if (res == null) {
            return ""
        }
        // Matching is on the attribute name exactly as the AttributeSet returns it.
        val targets = listOf(
            "background",
            "src",
            "foreground",
            "srcCompat",
            "tint",
            "backgroundTint",
            "drawableLeft",
            "drawableTop",
            "drawableRight",
            "drawableBottom",
            "drawableStart",
            "drawableEnd"
        )
        val map = LinkedHashMap<String, String>()
        for (i in 0 until attrs.attributeCount) {
            val attrName = attrs.getAttributeName(i)
            if (targets.contains(attrName)) {
                // With the default -1, a literal or non-reference value is skipped; only positive
                // resource ids are looked up.
                val resId = attrs.getAttributeResourceValue(i, -1)
                if (resId > 0) {
                    // If the entry name lookup throws, the numeric id is used instead, e.g. an
                    // unresolvable id 12345 gives background:12345.
                    val resName = try {
                        res.getResourceEntryName(resId)
                    } catch (e: Exception) {
                        resId.toString()
                    }
                    if (resName.isNotEmpty()) {
                        // LinkedHashMap keeps attribute order; a repeated attribute name keeps its
                        // last value.
                        map[attrName] = resName
                    }
                }
            }
        }
        if (map.isNullOrEmpty()) {
            return ""
        }
        // e.g. background=ic_bg and src=ic_star give "background:ic_bg,src:ic_star".
        return map.entries.joinToString(",") {
            "${it.key}:${it.value}"
        }
    }

    /**
     * Builds a fresh inflater by cloning the one obtained from the given context into that same
     * context.
     */
    fun cloneInflater(context: Context): LayoutInflater {
        return LayoutInflater.from(context).cloneInContext(context)
    }

    /**
     * Off the main thread, the clone is created from the first context seen on that thread and
     * reused afterwards, even for later calls with other contexts; on the main thread the result
     * may be null.
     */
    fun getLayoutInflater(context: Context): LayoutInflater? {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return layoutInflater
        }
        // create a cloned one in work thread.
        var clone = threadLocal.get()
        if (clone == null) {
            clone = cloneInflater(context)
            threadLocal.set(clone)
        }
        return clone
    }

    private fun onCreateViewImpl(parent: View?, name: String, attrs: AttributeSet, context: Context): View? {
        // Start time for the cost reported in finally.
        val beforeCreatedTs = System.currentTimeMillis()
        // Label of the path that produced the view, reported as type; if no path produces a view
        // it remains delegate.
        var apmViewType = "delegate"
        // Stays 0 when an exception interrupts creation, which makes costTs2 report 0.
        var afterCreatedTs = 0L
        var view: View? = null
        try {
            var inflater: LayoutInflater? = getLayoutInflater(context)
            // Order matters: an existing factory gets the first chance, so its views bypass the
            // delegate and the inflater.
            var activeFactory2 = existingFactory2
            if (activeFactory2 != null) {
                view = activeFactory2.onCreateView(parent, name, context, attrs)
                if (view != null) {
                    apmViewType = "existingFactory2"
                }
            }
            if (view == null) {
                view = delegate?.createView(parent, name, context, attrs)
                if (view != null) {
                    apmViewType = "delegate"
                }
            }
            // This path needs a non-null inflater; on the main thread a null constructor inflater
            // skips it.
            if (view == null && inflater != null) {
                // Dotted names are treated as fully qualified classes and loaded with no prefix; a
                // missing class only leaves view null.
                if (name.contains(".")) {
                    try {
                        view = inflater.createView(name, null, attrs)
                    } catch (ignore: ClassNotFoundException) {}
                    if (view != null) {
                        apmViewType = "custom"
                    }
                }
                if (view == null) {
                    // We are not using a package or we just failed to find it. This means the
                    // developer didn't specify a package, so check a couple of the common
                    // library class prefixes and use the class as an argument to createView
                    val libraryPackages: List<String> = listOf(
                        "android.widget.", "android.view.", "android.webkit."
                    )
                    // e.g. Button is tried as android.widget.Button, android.view.Button and
                    // android.webkit.Button, and each missing class is skipped.
                    for (libPkg in libraryPackages) {
                        try {
                            view = inflater.createView(name, libPkg, attrs)
                        } catch (ignored: ClassNotFoundException) {
                        }
                    }
                    if (view != null) {
                        apmViewType = "system"
                    }
                }
            }
            // Marks the end of creation; the id, text and handler work below counts toward
            // costTs2.
            afterCreatedTs = System.currentTimeMillis()
            if (view != null) {
                var id = view.id
                // -1 is View.NO_ID; the XML id is applied only when the created view has none and
                // the XML declares a resource id.
                val idFromAttr: Int = getId(attrs)
                if (idFromAttr != -1 && id == -1) {
                    I18NDynamicUpdater.logDebug("$TAG onCreateView emptyId id:$id, $view")
                    view.id = idFromAttr
                }

                // update TextView
                if (view is TextView) {
                    // Both bare and namespaced forms such as android:text match, and only resource
                    // references are replaced, so literal text stays as inflated.
                    for (i in 0 until attrs.attributeCount) {
                        val attrName = attrs.getAttributeName(i)
                        val isTextAttr = attrName == "text" || attrName.endsWith(":text")
                        val isHintAttr = attrName == "hint" || attrName.endsWith(":hint")
                        if (isTextAttr) {
                            val srcIdValue = attrs.getAttributeResourceValue(i, -1)
                            if (srcIdValue > 0) {
                                view.text = I18NDynamicUpdater.getI18NText(context, srcIdValue)
                            }
                        }
                        if (isHintAttr) {
                            val srcIdValue = attrs.getAttributeResourceValue(i, -1)
                            if (srcIdValue > 0) {
                                view.hint = I18NDynamicUpdater.getI18NText(context, srcIdValue)
                            }
                        }
                    }
                }

                // itemMoreTitle and itemEditTitle both go to dynamicUpdateI18NText, each call made
                // in attribute order, while itemEditHint goes to dynamicUpdateI18NHintText.
                if (view != null && view is I18nTextListener) {
                    for (i in 0 until attrs.attributeCount) {
                        val attrName = attrs.getAttributeName(i)
                        if (attrName == "itemMoreTitle") {
                            val srcIdValue = attrs.getAttributeResourceValue(i, -1)
                            if (srcIdValue > 0) {
                                (view as I18nTextListener).dynamicUpdateI18NText(I18NDynamicUpdater.getI18NText(context, srcIdValue))
                            }
                        }
                        if (attrName == "itemEditTitle") {
                            val srcIdValue = attrs.getAttributeResourceValue(i, -1)
                            if (srcIdValue > 0) {
                                (view as I18nTextListener).dynamicUpdateI18NText(I18NDynamicUpdater.getI18NText(context, srcIdValue))
                            }
                        }
                        if (attrName == "itemEditHint") {
                            val srcIdValue = attrs.getAttributeResourceValue(i, -1)
                            if (srcIdValue > 0) {
                                (view as I18nTextListener).dynamicUpdateI18NHintText(I18NDynamicUpdater.getI18NText(context, srcIdValue))
                            }
                        }
                    }
                }

                // 尝试优化 xmlDrawable
                if (I18NDynamicUpdater.flagSupplier.invoke() && view != null) {
                    // A null handler is skipped.
                    xmlDrawableOptimizer?.apply(view, context, attrs)
                }
            }
            return view
        } catch (ignore: Throwable) {
            // fall back to the AppCompat delegate
            return try {
                // Any Throwable above, including from the id, text or handler steps, discards that
                // view and retries with the delegate alone; a second failure returns null.
                delegate?.createView(parent, name, context, attrs)
            } catch (ignored: Throwable) {
                null
            }
        } finally {
            // Runs after either return path; nothing is measured or reported on first launch.
            if (!AppState.isFirstLaunch) {
                val afterCreateImplTs = System.currentTimeMillis()
                val costTs = afterCreateImplTs - beforeCreatedTs
                // e.g. a creation of 25 ms with 5 ms after the view was obtained reports costTs 25
                // and costTs2 5; 10 ms or less reports nothing.
                if (costTs > 10) { // create item 耗时 > 10ms 才记录
                    val costTsImpl = if (afterCreatedTs > 0) afterCreateImplTs - afterCreatedTs else 0L
                    val res = view?.resources
                    var resName = ""
                    // The id entry name stays empty when the view has no id, no resources, or the
                    // lookup throws.
                    if (view != null && view?.id != -1 && res != null) {
                        try {
                            resName = view.id.let { res.getResourceEntryName(it) }
                        } catch (e: Exception) {
                        }
                    }
                    val resSummary = buildAttrResourceSummary(attrs, res)
                    apmCreateViewCost(name, resName, apmViewType, costTs, costTsImpl, resSummary)
                }
            }
        }
    }

    /**
     * Returns the resource id of the first attribute named exactly id, or -1 when there is none or
     * its value is not a resource reference.
     */
    private fun getId(attrs: AttributeSet): Int {
        for (i in 0 until attrs.attributeCount) {
            val attrName = attrs.getAttributeName(i)
            if ("id" == attrName) {
                return attrs.getAttributeResourceValue(i, -1)
            }
        }
        return -1
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Delegates to the four-argument form with no parent.
        return onCreateView(null, name, context, attrs)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return onCreateViewImpl(parent, name, attrs, context)
    }

    companion object {
        private const val TAG = "I18NFactory2"
    }
}
