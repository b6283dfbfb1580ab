/*
 * Gathers lower-cased text from views for keyword matching. collectTexts walks a subtree for
 * TextView text, collectChildTexts applies it to the other children of the group
 * ViewUtils.getViewGroup returns, and getViewKeywords takes label, tag, content description and id
 * name. The match helpers test substring or regex hits. Every method first checks CrashGuard,
 * returning null or false when disabled, and reports any thrown error before returning that same
 * fallback.
 */
package app.viewscan

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import crashguard.CrashGuard
import java.util.Locale
import viewutils.ViewUtils

/**
 * Collects textual descriptors (text content, labels, tags, ids) from a view tree.
 */
object ViewTextCollector {

    /**
     * Collect the texts of the views in the view group of [view], skipping [view] itself.
     * Texts are lower-cased.
     */
    @JvmStatic
    fun collectChildTexts(view: View): List<String>? {
        if (CrashGuard.isDisabled(ViewTextCollector::class.java)) return null
        return try {
            val result = ArrayList<String>()
            // A missing group gives an empty list, not null.
            val viewGroup = ViewUtils.getViewGroup(view) ?: return result
            for (child in ViewUtils.getChildViews(viewGroup)) {
                if (view == child) continue
                // If collectTexts returns null, !! throws, and the catch turns the whole result
                // into null.
                result.addAll(collectTexts(child)!!)
            }
            result
        } catch (t: Throwable) {
            CrashGuard.report(t, ViewTextCollector::class.java)
            null
        }
    }

    /**
     * Collect label, tag, contentDescription and id-name tokens for a view.
     * Empty tokens and tokens longer than 100 characters are dropped; the rest are lower-cased.
     */
    @JvmStatic
    fun getViewKeywords(view: View): List<String>? {
        if (CrashGuard.isDisabled(ViewTextCollector::class.java)) return null
        return try {
            val candidates = ArrayList<String>()
            // The label always enters; an empty one is removed by the filter below.
            candidates.add(ViewUtils.getViewLabel(view))
            view.tag?.let { candidates.add(it.toString()) }
            view.contentDescription?.let { candidates.add(it.toString()) }
            // An id with no resource name throws NotFoundException, which skips only the id token.
            try {
                if (view.id != View.NO_ID) {
                    val fullName = view.resources.getResourceName(view.id)
                    // Example: 'app:id/login_button' splits into two parts and keeps
                    // 'login_button'; other shapes add nothing.
                    val parts = Regex("/").split(fullName, 0).toTypedArray()
                    if (parts.size == 2) candidates.add(parts[1])
                }
            } catch (ignore: Resources.NotFoundException) {
                // ignore
            }
            val filtered = ArrayList<String>()
            for (token in candidates) {
                // Example: 'Sign In' becomes 'sign in'; a 150-character tag is dropped.
                if (token.isNotEmpty() && token.length <= 100) {
                    filtered.add(token.lowercase(Locale.getDefault()))
                }
            }
            filtered
        } catch (t: Throwable) {
            CrashGuard.report(t, ViewTextCollector::class.java)
            null
        }
    }

    /** Returns true if any [indicators] entry contains any of the [keys]. */
    @JvmStatic
    fun anyIndicatorMatches(indicators: List<String>, keys: List<String>): Boolean {
        if (CrashGuard.isDisabled(ViewTextCollector::class.java)) return false
        return try {
            for (indicator in indicators) {
                // Stops at the first indicator that holds a key.
                if (containsAnyKey(indicator, keys)) return true
            }
            false
        } catch (t: Throwable) {
            CrashGuard.report(t, ViewTextCollector::class.java)
            false
        }
    }

    @JvmStatic
    fun matchesRule(text: String, rule: String): Boolean {
        if (CrashGuard.isDisabled(ViewTextCollector::class.java)) return false
        return try {
            // An invalid pattern throws, is reported and gives false; a match may sit anywhere, so
            // 'log.?in' matches 'please login'.
            Regex(rule).containsMatchIn(text)
        } catch (t: Throwable) {
            CrashGuard.report(t, ViewTextCollector::class.java)
            false
        }
    }

    fun collectTexts(view: View): List<String>? {
        if (CrashGuard.isDisabled(this)) return null
        return try {
            val texts = ArrayList<String>()
            // EditText is a TextView, so it is excluded first to keep typed input out.
            if (view is EditText) return texts
            when (view) {
                is TextView -> {
                    val text = view.text.toString()
                    if (text.isNotEmpty()) {
                        // Here the limit is strictly under 100, so a 100-character text is
                        // dropped.
                        if (text.length < 100) texts.add(text.lowercase(Locale.getDefault()))
                    }
                }

                else -> for (child in ViewUtils.getChildViews(view)) {
                    // Other views contribute only their descendants' texts, gathered depth first.
                    texts.addAll(collectTexts(child)!!)
                }
            }
            texts
        } catch (t: Throwable) {
            CrashGuard.report(t, this)
            null
        }
    }

    fun containsAnyKey(indicator: String, keys: List<String>): Boolean {
        if (CrashGuard.isDisabled(this)) return false
        return try {
            for (keyword in keys) {
                // Case-sensitive substring test; an empty keyword matches every indicator.
                if (indicator.contains(keyword)) return true
            }
            false
        } catch (t: Throwable) {
            CrashGuard.report(t, this)
            false
        }
    }
}
