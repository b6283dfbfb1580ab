/*
 * Wraps an app's Resources in a subclass that sends nearly every lookup to the wrapped instance
 * first and retries on the superclass when that call throws. The superclass is built from the
 * wrapped instance's assets, display metrics and configuration. The companion's wrap hands out one
 * wrapper per original instance, cached under a lock, and only while
 * I18NDynamicUpdater.useNewResource is true. Text goes through getText, which can swap in an
 * updated string keyed by entry name; both getString overloads build on it. Drawable lookups first
 * try ResourcesProvider when flagSupplier returns true.
 */
package app.resources2

import app.common2.AppState
import app.resources.ResourcesProvider
import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Movie
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.LocaleList
import android.util.Log
import android.util.TypedValue
import androidx.annotation.RequiresApi
import com.alrivio.language.I18NDynamicUpdater
import java.io.InputStream
import java.util.Locale

/**
 * The superclass is built from the same AssetManager and configuration as originResource, so the
 * super calls in the fallbacks resolve ids against the same resource tables, through this object's
 * own Resources state.
 */
class I18nResources(originResource: Resources) :
    Resources(
        originResource.assets,
        originResource.displayMetrics,
        originResource.configuration
    ) {


    companion object Factory {
        /**
         * Keyed by the original Resources and holding strong references to keys and wrappers;
         * nothing in this code removes entries.
         */
        private val cache = hashMapOf<Resources, Resources>()

        /**
         * Locks on the companion, so two threads wrapping the same original cannot each build and
         * cache a separate wrapper.
         */
        @Synchronized
        fun wrap(originResource: Resources): Resources {
            // Runs before the flag check, so the original's configuration gets fontScale 1.0 even
            // when no wrapper is returned.
            originResource.configuration.fontScale = 1.0f //避免增加字体
            // With the flag off, the original is returned as is and nothing is cached.
            if (!I18NDynamicUpdater.useNewResource) return originResource

            // Starts as the original so that a failure while building the wrapper still returns
            // something usable.
            var result = originResource
            try {
                // A cache hit returns the earlier wrapper; on a miss a new wrapper is built.
                result = cache[originResource] ?: let {
                    I18nResources(originResource).apply {
                        this.configuration.fontScale = 1.0f //避免增加字体

                        // Stored only after construction succeeds, so a failing constructor leaves
                        // no cache entry and the next call tries again.
                        cache[originResource] = this
                    }
                }
            } catch (ex: Throwable) {
                // Catches any Throwable, Errors included, logs its stack trace and lets the caller
                // get the original Resources.
                I18NDynamicUpdater.logDebug("getResource ${Log.getStackTraceString(ex)}")
            }

            return result
        }
    }

    /**
     * The wrapped instance that every accessor asks first.
     */
    private val origin: Resources = originResource


    /**
     * Reads the system Resources, not origin, so the app's own configuration locale plays no part.
     * On API 24+ it takes the first locale in the list, or the JVM default when the list is empty.
     */
    fun getLocale(): Locale? {
        val locale: Locale? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locales: LocaleList = Resources.getSystem().configuration.locales
            if (locales.isEmpty) Locale.getDefault() else locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }

        return locale
    }

    /**
     * If origin throws, such as Resources.NotFoundException for an unknown id, the superclass
     * lookup is tried. An exception from that second call reaches the caller. Most accessors below
     * follow this same two-step pattern.
     */
    override fun getAnimation(id: Int): XmlResourceParser {
        return try {
            origin.getAnimation(id)
        } catch (e: Throwable) {
            super.getAnimation(id)
        }
    }

    override fun getBoolean(id: Int): Boolean {
        return try {
            origin.getBoolean(id)
        } catch (e: Throwable) {
            super.getBoolean(id);
        }
    }

    override fun getColor(id: Int): Int {
        return try {
            origin.getColor(id)
        } catch (e: Throwable) {
            super.getColor(id)
        }
    }

    override fun getColorStateList(id: Int): ColorStateList {
        return try {
            origin.getColorStateList(id)
        } catch (e: Throwable) {
            super.getColorStateList(id)
        }
    }

    override fun getDimension(id: Int): Float {
        return try {
            origin.getDimension(id)
        } catch (e: Throwable) {
            super.getDimension(id)
        }
    }

    override fun getDimensionPixelOffset(id: Int): Int {
        return try {
            origin.getDimensionPixelOffset(id)
        } catch (e: Throwable) {
            super.getDimensionPixelOffset(id)
        }
    }

    override fun getDimensionPixelSize(id: Int): Int {
        return try {
            origin.getDimensionPixelSize(id)
        } catch (e: Throwable) {
            super.getDimensionPixelSize(id)
        }
    }

    /**
     * With flagSupplier true, ResourcesProvider's drawable wins; a null provider or a null
     * drawable falls back to origin. The supplier call is inside the try, so a throwing supplier
     * also leads to the super lookup. Unlike most accessors, this one returns null instead of
     * throwing when both lookups fail.
     */
    override fun getDrawable(id: Int): Drawable? {
        return try {
            if (I18NDynamicUpdater.flagSupplier.invoke()) ResourcesProvider.getInstance()?.getDrawable(id)
                ?: origin.getDrawable(id)
            else origin.getDrawable(id)
        } catch (e: Throwable) {
            try {
                super.getDrawable(id)
            } catch (e: Throwable) {
                return null
            }
        }
    }

    /**
     * Same provider, origin, super and null chain as getDrawable, with the density passed through
     * unchanged.
     */
    override fun getDrawableForDensity(id: Int, density: Int): Drawable? {
        return try {
            if (I18NDynamicUpdater.flagSupplier.invoke()) ResourcesProvider.getInstance()
                ?.getDrawableForDensity(id, density)
                ?: origin.getDrawableForDensity(id, density)
            else origin.getDrawableForDensity(id, density)
        } catch (e: Throwable) {
            try {
                super.getDrawableForDensity(id, density)
            } catch (e: Throwable) {
                return null
            }
        }
    }

    /**
     * The annotation only guides lint; calling this below API 26 is the caller's responsibility.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun getFloat(id: Int): Float {
        return try {
            origin.getFloat(id)
        } catch (e: Throwable) {
            super.getFloat(id)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun getFont(id: Int): Typeface {
        return try {
            origin.getFont(id)
        } catch (e: Throwable) {
            super.getFont(id)
        }
    }

    override fun getFraction(id: Int, base: Int, pbase: Int): Float {
        return try {
            origin.getFraction(id, base, pbase)
        } catch (e: Throwable) {
            super.getFraction(id, base, pbase)
        }
    }

    /**
     * A name that isn't found gives 0 from origin rather than an exception, so the super fallback
     * runs only when origin throws.
     */
    override fun getIdentifier(name: String, defType: String?, defPackage: String?): Int {
        return try {
            origin.getIdentifier(name, defType, defPackage)
        } catch (e: Throwable) {
            super.getIdentifier(name, defType, defPackage)
        }
    }

    override fun getIntArray(id: Int): IntArray {
        return try {
            origin.getIntArray(id)
        } catch (e: Throwable) {
            super.getIntArray(id)
        }
    }

    override fun getInteger(id: Int): Int {
        return try {
            origin.getInteger(id)
        } catch (e: Throwable) {
            super.getInteger(id)
        }
    }

    override fun getLayout(id: Int): XmlResourceParser {
        return try {
            origin.getLayout(id)
        } catch (e: Throwable) {
            super.getLayout(id)
        }
    }

    override fun getMovie(id: Int): Movie {
        return try {
            origin.getMovie(id)
        } catch (e: Throwable) {
            super.getMovie(id)
        }
    }

    /**
     * Plural lookups go straight to origin and never pass through getText, so updated texts do not
     * reach them.
     */
    override fun getQuantityString(id: Int, quantity: Int): String {
        return try {
            origin.getQuantityString(id, quantity)
        } catch (e: Throwable) {
            super.getQuantityString(id, quantity)
        }
    }

    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        return try {
            origin.getQuantityText(id, quantity)
        } catch (e: Throwable) {
            super.getQuantityText(id, quantity)
        }
    }

    /**
     * getText looks up the entry name on origin directly, not through this override.
     */
    override fun getResourceEntryName(id: Int): String {
        return try {
            origin.getResourceEntryName(id)
        } catch (e: Throwable) {
            super.getResourceEntryName(id)
        }
    }

    override fun getResourceName(id: Int): String {
        return try {
            origin.getResourceName(id)
        } catch (e: Throwable) {
            super.getResourceName(id)
        }
    }

    override fun getResourcePackageName(id: Int): String {
        return try {
            origin.getResourcePackageName(id)
        } catch (e: Throwable) {
            super.getResourcePackageName(id)
        }
    }

    override fun getResourceTypeName(id: Int): String {
        return try {
            origin.getResourceTypeName(id)
        } catch (e: Throwable) {
            super.getResourceTypeName(id)
        }
    }

    /**
     * Routes through getText so updated text and the foreground marker apply. origin.getString is
     * used only if getText throws, which happens when origin.getText fails for the id.
     */
    override fun getString(id: Int): String {
        return try {
            getText(id).toString()
        } catch (e: Throwable) {
            origin.getString(id)
        }
    }

    override fun getStringArray(id: Int): Array<out String> {
        return try {
            origin.getStringArray(id)
        } catch (e: Throwable) {
            super.getStringArray(id)
        }
    }

    override fun getText(id: Int): CharSequence {
        // Loaded outside the try, so an unknown id throws straight out of this method and the
        // update path is never reached.
        var text: CharSequence = origin.getText(id)
        try {
            // Prefer the dynamically updated text looked up by the resource entry name
            val oldEntryName = origin.getResourceEntryName(id)
            // The key is only the entry name, e.g. R.string.title gives "title". Resource type and
            // package are not part of the key.
            val updatedText = I18NDynamicUpdater.getUpdatedText(oldEntryName)
            // A null, empty or whitespace-only update leaves the original text, including any
            // styling spans it carries.
            if (!updatedText.isNullOrBlank()) {
                // While AppState.isForeground is true the update gets a "*" prefix, e.g. "Hello"
                // becomes "*Hello"; otherwise it is used unchanged.
                text = if (AppState.isForeground) {
                    "*$updatedText"
                } else {
                    updatedText
                }
            }
        } catch (e: Throwable) {
            // Any failure while looking up or applying the update goes back to the original text
            // from origin.
            text = origin.getText(id)
        }

        return text
    }

    /**
     * Returns def only when getText throws, for example for an id origin cannot resolve.
     */
    override fun getText(id: Int, def: CharSequence): CharSequence {
        return try {
            getText(id)
        } catch (e: Throwable) {
            def
        }
    }

    override fun getTextArray(id: Int): Array<out CharSequence> {
        return try {
            origin.getTextArray(id)
        } catch (e: Throwable) {
            super.getTextArray(id)
        }
    }

    /**
     * The result is written into outValue; there is no return value.
     */
    override fun getValue(id: Int, outValue: TypedValue, resolveRefs: Boolean) {
        try {
            origin.getValue(id, outValue, resolveRefs)
        } catch (e: Throwable) {
            super.getValue(id, outValue, resolveRefs)
        }
    }

    override fun getValueForDensity(
        id: Int,
        density: Int,
        outValue: TypedValue,
        resolveRefs: Boolean
    ) {
        try {
            origin.getValueForDensity(id, density, outValue, resolveRefs)
        } catch (e: Throwable) {
            super.getValueForDensity(id, density, outValue, resolveRefs)
        }
    }

    override fun getXml(id: Int): XmlResourceParser {
        return try {
            origin.getXml(id)
        } catch (e: Throwable) {
            super.getXml(id)
        }
    }

    /**
     * The caller must recycle the returned TypedArray.
     */
    override fun obtainTypedArray(id: Int): TypedArray {
        return try {
            origin.obtainTypedArray(id)
        } catch (e: Throwable) {
            super.obtainTypedArray(id)
        }
    }

    /**
     * The caller owns the returned stream and must close it.
     */
    override fun openRawResource(id: Int): InputStream {
        return try {
            origin.openRawResource(id)
        } catch (e: Throwable) {
            super.openRawResource(id)
        }
    }

    /**
     * The caller must close the returned descriptor.
     */
    override fun openRawResourceFd(id: Int): AssetFileDescriptor {
        return try {
            origin.openRawResourceFd(id)
        } catch (e: Throwable) {
            super.openRawResourceFd(id)
        }
    }

    /**
     * The theme is passed through unchanged to origin and then to super.
     */
    override fun getColor(id: Int, theme: Theme?): Int {
        return try {
            origin.getColor(id, theme)
        } catch (e: Throwable) {
            super.getColor(id, theme)
        }
    }

    override fun getValue(name: String, outValue: TypedValue, resolveRefs: Boolean) {
        try {
            origin.getValue(name, outValue, resolveRefs)
        } catch (e: Throwable) {
            super.getValue(name, outValue, resolveRefs)
        }
    }

    /**
     * The format pattern is getText's result, so an update or "*" prefix becomes part of it, e.g.
     * "%d items" with 3 gives "3 items", or "*3 items" in the foreground. The system locale from
     * getLocale is used for formatting. If getLocale returns null, or formatting throws,
     * origin.getString formats its own text and the update is lost.
     */
    override fun getString(id: Int, vararg formatArgs: Any?): String {
        return try {
            val updatedText = getText(id).toString()

            getLocale()?.let {
                String.format(it, updatedText, *formatArgs)
            } ?: origin.getString(id, *formatArgs)
        } catch (e: Throwable) {
            origin.getString(id, *formatArgs)
        }
    }

    /**
     * Theme-aware form of getColorStateList with the same origin-then-super order.
     */
    override fun getColorStateList(id: Int, theme: Theme?): ColorStateList {
        return try {
            origin.getColorStateList(id, theme)
        } catch (e: Throwable) {
            super.getColorStateList(id, theme)
        }
    }

    /**
     * Same chain as getDrawable(id), with the theme forwarded to the provider, origin and super
     * alike.
     */
    override fun getDrawable(id: Int, theme: Theme?): Drawable? {
        return try {
            if (I18NDynamicUpdater.flagSupplier.invoke()) ResourcesProvider.getInstance()?.getDrawable(id, theme)
                ?: origin.getDrawable(id, theme)
            else origin.getDrawable(id, theme)
        } catch (e: Throwable) {
            try {
                super.getDrawable(id, theme)
            } catch (e: Throwable) {
                return null
            }
        }
    }

    /**
     * Bypasses getText, so these formatted plurals always use origin's text.
     */
    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String {
        return try {
            origin.getQuantityString(id, quantity, *formatArgs)
        } catch (e: Throwable) {
            super.getQuantityString(id, quantity, *formatArgs)
        }
    }

    /**
     * value is passed through for origin or super to fill. The caller must close the returned
     * stream.
     */
    override fun openRawResource(id: Int, value: TypedValue): InputStream {
        return try {
            origin.openRawResource(id, value)
        } catch (e: Throwable) {
            super.openRawResource(id, value)
        }
    }

    /**
     * Same chain as getDrawableForDensity(id, density), forwarding the theme at every step and
     * returning null when both origin and super fail.
     */
    override fun getDrawableForDensity(id: Int, density: Int, theme: Theme?): Drawable? {
        return try {
            if (I18NDynamicUpdater.flagSupplier.invoke()) ResourcesProvider.getInstance()
                ?.getDrawableForDensity(id, density, theme)
                ?: origin.getDrawableForDensity(id, density, theme)
            else origin.getDrawableForDensity(id, density, theme)
        } catch (e: Throwable) {
            try {
                super.getDrawableForDensity(id, density, theme)
            } catch (e: Throwable) {
                return null
            }
        }
    }
}
