/*
 * Builds a state-dependent background for a View from styled attributes: one GradientDrawable each
 * for the normal, pressed and disabled states goes into a StateListDrawable that becomes the
 * view's background, and a TextView also gets a text ColorStateList. init drives the flow, and its
 * order matters: createDrawables must make the drawables before readCornerRadii and
 * readStrokeAttrs apply to them through null-safe calls, and corners must be read before
 * applyStateDrawables builds the pressed overlay. The public setters then change stored fields and
 * push them onto the same drawables, so the state list is never rebuilt.
 */
package app.ui.shape

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import app.locale2.LocaleManager
import app.uikit.CircleProgressAttrs

class ShapeBackgroundHelper {
    /**
     * Kept from init so setRound can read the measured height; while null, setRound works with a
     * height of 0.
     */
    private var view: View? = null
    private var cornerRadius = 0f // 圆角大小
    private var topLeftRadius = 0f // 左上角圆角半径
    private var topRightRadius = 0f // 右上角圆角半径
    private var bottomRightRadius = 0f // 右下角圆角半径
    private var bottomLeftRadius = 0f // 左下角圆角半径
    private var round = false // 是否圆角
    private var enterFadeDuration = 0 //淡入效果的过渡时长
    private var dashWidth = 0f // 虚线宽度
    private var dashGap = 0f // 虚线间隔
    private var normalStrokeWidth = 0 // 默认状态下的描边宽度
    private var pressedStrokeWidth = 0 // 按下状态下的描边宽度
    private var unableStrokeWidth = 0 // 无法使用状态下的描边宽度
    private var normalStrokeColor = 0 // 默认状态下的描边颜色
    private var pressedStrokeColor = 0 // 按下状态下的描边颜色
    private var unableStrokeColor = 0 // 无法使用状态下的描边颜色
    private var normalBackgroundColor = 0 // 默认状态下的背景颜色
    private var pressedBackgroundColor = 0 // 按下状态下的背景颜色
    private var unableBackgroundColor = 0 // 无法使用状态下的背景颜色
    private var textNormalColor = 0 // 默认状态下的文字颜色
    private var textPressedColor = 0 // 按下状态下的文字颜色
    private var textUnableColor = 0 // 无法使用状态下的文字颜色
    private var normalDrawable: GradientDrawable? = null // 默认状态下的 Drawable
    private var pressedDrawable: GradientDrawable? = null // 按下状态下的 Drawable
    private var unableDrawable: GradientDrawable? = null // 无法使用状态下的 Drawable
    private var stateSets = arrayOfNulls<IntArray>(4) // 按钮状态集合
    private var stateDrawable: StateListDrawable? = null // 状态 Drawable

    /**
     * Reapplies the disabled stroke with the stored color and current dash sizes; has no effect
     * before init creates unableDrawable.
     */
    fun setUnableStrokeWidth(unableStrokeWidth: Int) {
        this.unableStrokeWidth = unableStrokeWidth
        applyStroke(unableDrawable, unableStrokeColor, this.unableStrokeWidth)
    }

    /**
     * Builds a two-entry list: a nonzero pressed color gives pressed-versus-default entries,
     * otherwise enabled-versus-disabled. Example: normal black, pressed 0, unable grey gives black
     * when enabled and grey when disabled; with a nonzero pressed color the unable value is not
     * used. The empty state set matches every state, so it has to stay last.
     */
    fun createColorStateList(@ColorInt normal: Int, @ColorInt pressed: Int, @ColorInt unable: Int): ColorStateList {
        val statePressed = arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
        )
        val stateEnable = arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
        )

        val colorStateList: ColorStateList

        // Zero means no color was given, matching the 0 defaults read from attributes.
        if (pressed != 0) {
            val colors = intArrayOf(
                    pressed,
                    normal
            )
            colorStateList = ColorStateList(statePressed, colors)
        } else {
            val colors = intArrayOf(
                    normal,
                    unable
            )
            colorStateList = ColorStateList(stateEnable, colors)
        }
        return colorStateList
    }

    /**
     * Must run before any setter can take visible effect, because the drawables are created here.
     * The TypedArray is recycled at the end, so it cannot be passed to the helpers afterwards.
     */
    fun init(attrs: AttributeSet?, defStyle: Int, view: View) {
        this.view = view
        val background = view.background
        // When the view already has a StateListDrawable, its existing entries stay ahead of the
        // ones added here, and a state list uses the first entry that matches.
        stateDrawable = if (background is StateListDrawable) {
            background
        } else {
            StateListDrawable()
        }
        val array = view.context.obtainStyledAttributes(
                attrs,
                CircleProgressAttrs.CircleProgressView,
                defStyle,
                0
        )
        // The pressed and disabled states always get plain GradientDrawables; only the normal one
        // can be a gradient, made in createDrawables.
        pressedDrawable = GradientDrawable()
        unableDrawable = GradientDrawable()
        createDrawables(array)

        readCornerRadii(array)

        readStrokeAttrs(array)

        applyStateDrawables(array, view)
        applyTextColor(array, view)
        array.recycle()
    }

    /**
     * Call this after the view has been measured, because setRound takes half the measured height,
     * and that height is 0 before layout.
     */
    fun applyRound() {
        setRound(round)
    }

    /**
     * Changes only the enter fade, while init sets the enter and exit fades to the same value.
     */
    fun setEnterFadeDuration(@IntRange(from = 0) duration: Int) {
        enterFadeDuration = duration
        stateDrawable?.setEnterFadeDuration(duration)
    }

    /**
     * States are added in match order: pressed and focused, then disabled, then enabled only. The
     * enabled-only set must come last, because otherwise it would also match pressed and focused
     * views.
     */
    fun applyStateDrawables(styledAttrs: TypedArray, view: View) {
        stateSets[0] =
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed) // 按下
        stateSets[1] =
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused) // 获得焦点
        stateSets[3] =
                intArrayOf(-android.R.attr.state_enabled) // 无法使用
        stateSets[2] =
                intArrayOf(android.R.attr.state_enabled) // 默认

        // 默认状态下的背景颜色
        normalBackgroundColor = styledAttrs.getColor(CircleProgressAttrs.normalBackgroundColor, 0)
        // 按下状态下的背景颜色
        pressedBackgroundColor = styledAttrs.getColor(CircleProgressAttrs.pressedBackgroundColor, 0)
        // 无法使用状态下的背景颜色
        unableBackgroundColor = styledAttrs.getColor(CircleProgressAttrs.unableBackgroundColor, 0)
        // A missing disabled color falls back to the normal one. For example, red normal with no
        // disabled color gives red in both states.
        if (unableBackgroundColor == 0) {
            unableBackgroundColor = normalBackgroundColor
        }
        // With no normal color, the drawable keeps what createDrawables made, such as a gradient.
        if (normalBackgroundColor != 0) {
            normalDrawable?.setColor(normalBackgroundColor)
        }
        unableDrawable?.setColor(unableBackgroundColor)

        // With no pressed color, the pressed and focused states show the normal drawable with a
        // translucent layer on top. That layer takes the uniform cornerRadius, so readCornerRadii
        // must run before this.
        if (pressedBackgroundColor == 0) {

            // 按下时叠加半透明遮罩
            val drawable = GradientDrawable()
            drawable.cornerRadius = cornerRadius
            drawable.setColor(Color.parseColor("#14000000"))
            val drawables = arrayOf<Drawable?>(normalDrawable, drawable)
            val pressedRipple = LayerDrawable(drawables)

            // 将遮罩效果应用在 StateListDrawable
            stateDrawable?.addState(stateSets[0], pressedRipple)
            stateDrawable?.addState(stateSets[1], pressedRipple)
        } else {
            // pressedDrawable is added to the state list only on this branch, so later calls to
            // setPressedBackgroundColor show up only if the attributes gave a pressed color.
            pressedDrawable?.setColor(pressedBackgroundColor)
            stateDrawable?.addState(stateSets[0], pressedDrawable)
            stateDrawable?.addState(stateSets[1], pressedDrawable)
        }
        // 启用淡入淡出效果
        enterFadeDuration = styledAttrs.getInteger(CircleProgressAttrs.enterFadeDuration, enterFadeDuration)
        stateDrawable?.setEnterFadeDuration(enterFadeDuration)
        stateDrawable?.setExitFadeDuration(enterFadeDuration)

        // 将不同状态的 Drawable 添加到 StateListDrawable 中
        stateDrawable?.addState(stateSets[3], unableDrawable)
        stateDrawable?.addState(stateSets[2], normalDrawable)
        view.setBackgroundDrawable(stateDrawable)
    }

    /**
     * Makes normalDrawable a gradient when both a center color and an orientation index are given,
     * otherwise a plain GradientDrawable. Colors run center, end, start, or center, start when end
     * is 0. Index 0 to 3 map to LEFT_RIGHT, TOP_BOTTOM, RIGHT_LEFT, BOTTOM_TOP. Example: center
     * green, start blue, no end color and index 1 give a TOP_BOTTOM gradient of [green, blue].
     */
    fun createDrawables(styledAttrs: TypedArray) {
        val centerColor: Int = styledAttrs.getColor(CircleProgressAttrs.gradientCenterColor, 0)
        val endColor: Int = styledAttrs.getColor(CircleProgressAttrs.gradientEndColor, 0)
        val startColor: Int = styledAttrs.getColor(CircleProgressAttrs.gradientStartColor, 0)
        val orientationIndex: Int = styledAttrs.getInt(CircleProgressAttrs.gradientOrientation, -1)
        val colors = if (endColor == 0) intArrayOf(
                centerColor,
                startColor
        ) else intArrayOf(centerColor, endColor, startColor)
        if (centerColor != 0 && orientationIndex != -1) {
            val orientation: GradientDrawable.Orientation?
            val orientations = arrayOf(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    GradientDrawable.Orientation.BOTTOM_TOP
            )
            // 未知的方向值不创建渐变 Drawable
            orientation = orientations.getOrNull(orientationIndex)
            // An index outside 0 to 3 leaves normalDrawable as it was (null on a new helper), and
            // every later call that works on the normal state then skips it.
            if (orientation != null) {
                normalDrawable = GradientDrawable(orientation, colors)
            }
        } else {
            normalDrawable = GradientDrawable()
        }
    }

    /**
     * 设置默认状态下的背景颜色。
     *
     * @param normalBackgroundColor 默认状态下的背景颜色。
     */
    fun setNormalBackgroundColor(@ColorInt normalBackgroundColor: Int) {
        // Has no effect until createDrawables has set normalDrawable.
        this.normalBackgroundColor = normalBackgroundColor
        normalDrawable?.setColor(this.normalBackgroundColor)
    }

    /**
     * 设置默认状态下的描边颜色。
     *
     * @param normalStrokeColor 默认状态下的描边颜色。
     */
    fun setNormalStrokeColor(@ColorInt normalStrokeColor: Int) {
        this.normalStrokeColor = normalStrokeColor
        applyStroke(normalDrawable, this.normalStrokeColor, normalStrokeWidth)
    }

    /**
     * 设置默认状态下的描边宽度。
     *
     * @param normalStrokeWidth 默认状态下的描边宽度。
     */
    fun setNormalStrokeWidth(normalStrokeWidth: Int) {
        this.normalStrokeWidth = normalStrokeWidth
        applyStroke(normalDrawable, normalStrokeColor, this.normalStrokeWidth)
    }

    /**
     * 设置按下状态下的背景颜色。
     *
     * @param pressedBackgroundColor 按下状态下的背景颜色。
     */
    fun setPressedBackgroundColor(@ColorInt pressedBackgroundColor: Int) {
        this.pressedBackgroundColor = pressedBackgroundColor
        pressedDrawable?.setColor(this.pressedBackgroundColor)
    }

    /**
     * 设置按下状态下的描边颜色。
     *
     * @param pressedStrokeColor 按下状态下的描边颜色。
     */
    fun setPressedStrokeColor(@ColorInt pressedStrokeColor: Int) {
        this.pressedStrokeColor = pressedStrokeColor
        applyStroke(pressedDrawable, pressedStrokeColor, pressedStrokeWidth)
    }

    /**
     * 设置按下状态下的描边宽度。
     *
     * @param pressedStrokeWidth 按下状态下的描边宽度。
     */
    fun setPressedStrokeWidth(pressedStrokeWidth: Int) {
        this.pressedStrokeWidth = pressedStrokeWidth
        applyStroke(pressedDrawable, pressedStrokeColor, this.pressedStrokeWidth)
    }

    /**
     * 设置圆角半径。
     * 由于不能对4个角进行独立设置大小，因此这里使用四个角圆角半径一致。
     * 如果想设置四个角圆角不一致时，使用 [setCornerRadii]
     *
     * @param cornerRadius 圆角半径，0代表四个圆角均为直角，设置四个圆角大小。
     */
    fun setCornerRadius(@FloatRange(from = 0.0) cornerRadius: Float) {
        // The value is also stored, because both the pressed overlay in applyStateDrawables and
        // setRound rely on it.
        this.cornerRadius = cornerRadius
        normalDrawable?.cornerRadius = cornerRadius
        pressedDrawable?.cornerRadius = this.cornerRadius
        unableDrawable?.cornerRadius = this.cornerRadius
    }

    /**
     * A corner radius of 0 falls back to the uniform radius. Example: cornerRadius 8 and topLeft
     * 16 give radii [16,16,8,8,8,8,8,8]. In RTL the same attributes give [8,8,16,16,8,8,8,8],
     * because left and right are swapped.
     */
    fun readCornerRadii(styledAttrs: TypedArray) {
        cornerRadius = styledAttrs.getDimensionPixelSize(CircleProgressAttrs.cornerRadius, 0).toFloat()
        /*
         *  如果是从右到左布局，需要反向处理
         * @see  LocaleManager.isRtlLayout
         */
        if (LocaleManager.isRtlLayout) {
            topRightRadius = styledAttrs.getDimensionPixelSize(CircleProgressAttrs.topLeftRadius, 0).toFloat()
            topLeftRadius = styledAttrs.getDimensionPixelSize(CircleProgressAttrs.topRightRadius, 0).toFloat()
            bottomLeftRadius = styledAttrs.getDimensionPixelSize(CircleProgressAttrs.bottomRightRadius, 0).toFloat()
            bottomRightRadius = styledAttrs.getDimensionPixelSize(CircleProgressAttrs.bottomLeftRadius, 0).toFloat()
        } else {
            topLeftRadius = styledAttrs.getDimensionPixelSize(CircleProgressAttrs.topLeftRadius, 0).toFloat()
            topRightRadius = styledAttrs.getDimensionPixelSize(CircleProgressAttrs.topRightRadius, 0).toFloat()
            bottomRightRadius = styledAttrs.getDimensionPixelSize(CircleProgressAttrs.bottomRightRadius, 0).toFloat()
            bottomLeftRadius = styledAttrs.getDimensionPixelSize(CircleProgressAttrs.bottomLeftRadius, 0).toFloat()
        }
        // The round flag is only stored here, and applyRound applies it later, once the height is
        // known.
        round = styledAttrs.getBoolean(CircleProgressAttrs.round, false)
        if (cornerRadius != 0f) {
            setCornerRadius(cornerRadius)
        }
        // Per-corner radii are set after the uniform radius, so when any corner attribute is
        // present they decide the final shape.
        if (topLeftRadius != 0f || topRightRadius != 0f || bottomRightRadius != 0f || bottomLeftRadius != 0f) {
            // GradientDrawable takes eight values, an x and a y radius for each corner in the
            // order top-left, top-right, bottom-right, bottom-left, so each corner fills two equal
            // slots.
            val radii = FloatArray(8)
            radii[0] = if (topLeftRadius == 0f) cornerRadius else topLeftRadius
            radii[1] = if (topLeftRadius == 0f) cornerRadius else topLeftRadius
            radii[2] = if (topRightRadius == 0f) cornerRadius else topRightRadius
            radii[3] = if (topRightRadius == 0f) cornerRadius else topRightRadius
            radii[4] = if (bottomRightRadius == 0f) cornerRadius else bottomRightRadius
            radii[5] = if (bottomRightRadius == 0f) cornerRadius else bottomRightRadius
            radii[6] = if (bottomLeftRadius == 0f) cornerRadius else bottomLeftRadius
            radii[7] = if (bottomLeftRadius == 0f) cornerRadius else bottomLeftRadius
            setCornerRadii(radii)
        }
    }

    /**
     * 各圆角独立设置，数组顺序为[左上,右上,右下,左下]
     *
     * @param radii 各圆角大小，0代表直角
     */
    fun setCornerRadii(radii: FloatArray?) {
        // The same array goes to all three drawables, and it should hold eight values laid out as
        // in readCornerRadii.
        normalDrawable?.cornerRadii = radii
        pressedDrawable?.cornerRadii = radii
        unableDrawable?.cornerRadii = radii
    }

    /**
     * 设置是否圆角，会把圆角大小设置为高度的一半
     *
     * @param round 是否圆角
     */
    fun setRound(round: Boolean) {
        this.round = round
        // A 48 px tall view gets a radius of 24. Passing false only clears the flag and keeps the
        // current radius.
        val measuredHeight = view?.measuredHeight ?: 0
        if (this.round) {
            setCornerRadius(measuredHeight / 2f)
        }
    }

    /**
     * 设置背景颜色
     *
     * @param normal  默认背景色
     * @param pressed 按下背景色，如果不是按压状态可忽略
     * @param unable  无法使用状态下的背景色
     */
    // 设置各状态背景色
    fun setBackgroundColors(
            @ColorInt normal: Int,
            @ColorInt pressed: Int,
            @ColorInt unable: Int,
    ) {
        // Unlike applyStateDrawables, zero values are applied as given, with no fallback to the
        // normal color for the disabled one.
        normalBackgroundColor = normal
        pressedBackgroundColor = pressed
        unableBackgroundColor = unable
        normalDrawable?.setColor(normalBackgroundColor)
        pressedDrawable?.setColor(pressedBackgroundColor)
        unableDrawable?.setColor(unableBackgroundColor)
    }

    /**
     * 设置各状态下的描边颜色
     */
    // 描边
    fun setStrokeColors(@ColorInt normal: Int, @ColorInt pressed: Int, @ColorInt unable: Int) {
        normalStrokeColor = normal
        pressedStrokeColor = pressed
        unableStrokeColor = unable
        applyStrokes()
    }

    /**
     * 设置各状态下的描边宽度
     */
    fun setStrokeWidths(normal: Int, pressed: Int, unable: Int) {
        normalStrokeWidth = normal
        pressedStrokeWidth = pressed
        unableStrokeWidth = unable
        applyStrokes()
    }

    /**
     * 设置全部描边
     */
    fun applyStrokes() {
        // Pushes each state's stored width and color together with the shared dash sizes;
        // applyStroke skips any null drawable.
        applyStroke(normalDrawable, normalStrokeColor, normalStrokeWidth)
        applyStroke(pressedDrawable, pressedStrokeColor, pressedStrokeWidth)
        applyStroke(unableDrawable, unableStrokeColor, unableStrokeWidth)
    }

    /**
     * Each dimension and color is 0 when its attribute is missing. The values are applied at once
     * to the drawables that createDrawables made.
     */
    fun readStrokeAttrs(styledAttrs: TypedArray) {
        dashWidth = styledAttrs.getDimensionPixelSize(CircleProgressAttrs.dashWidth, 0).toFloat()
        dashGap = styledAttrs.getDimensionPixelSize(CircleProgressAttrs.dashWidth, 0).toFloat()
        normalStrokeWidth = styledAttrs.getDimensionPixelSize(CircleProgressAttrs.normalStrokeWidth, 0)
        pressedStrokeWidth = styledAttrs.getDimensionPixelSize(CircleProgressAttrs.pressedStrokeWidth, 0)
        unableStrokeWidth = styledAttrs.getDimensionPixelSize(CircleProgressAttrs.unableStrokeWidth, 0)
        normalStrokeColor = styledAttrs.getColor(CircleProgressAttrs.normalStrokeColor, 0)
        pressedStrokeColor = styledAttrs.getColor(CircleProgressAttrs.pressedStrokeColor, 0)
        unableStrokeColor = styledAttrs.getColor(CircleProgressAttrs.unableStrokeColor, 0)
        applyStroke(normalDrawable, normalStrokeColor, normalStrokeWidth)
        applyStroke(pressedDrawable, pressedStrokeColor, pressedStrokeWidth)
        applyStroke(unableDrawable, unableStrokeColor, unableStrokeWidth)
    }

    /**
     * All three states use the same dash sizes, so changing them with setStrokeDash changes every
     * state's stroke.
     */
    fun applyStroke(mBackground: GradientDrawable?, mStrokeColor: Int, mStrokeWidth: Int) {
        if (mBackground != null) mBackground.setStroke(
                mStrokeWidth,
                mStrokeColor,
                dashWidth,
                dashGap
        )
    }

    // 虚线
    fun setStrokeDash(strokeDashWidth: Float, strokeDashGap: Float) {
        // Reapplies every state's stroke so all three use the new dash sizes.
        dashWidth = strokeDashWidth
        dashGap = strokeDashGap
        applyStrokes()
    }

    /**
     * Only a TextView gets text colors, and only when at least one of the three is set; otherwise
     * the view keeps its current text color.
     */
    fun applyTextColor(styledAttrs: TypedArray, view: View) {
        if (view is TextView) {
            textNormalColor = styledAttrs.getColor(CircleProgressAttrs.textNormalColor, 0)
            textPressedColor = styledAttrs.getColor(CircleProgressAttrs.textPressedColor, 0)
            textUnableColor = styledAttrs.getColor(CircleProgressAttrs.textUnableColor, 0)
            if (textNormalColor != 0 || textPressedColor != 0 || textUnableColor != 0) {
                view.setTextColor(
                        createColorStateList(
                                textNormalColor, textPressedColor,
                                textUnableColor
                        )
                )
            }
        }
    }

    /**
     * 设置无法使用状态下的背景颜色。
     *
     * @param unableBackgroundColor 无法使用状态下的背景颜色。
     */
    fun setUnableBackgroundColor(@ColorInt unableBackgroundColor: Int) {
        // Updates unableDrawable, which init always adds to the state list under the disabled
        // state.
        this.unableBackgroundColor = unableBackgroundColor
        unableDrawable?.setColor(this.unableBackgroundColor)
    }

    /**
     * 设置无法使用状态下的描边颜色。
     *
     * @param unableStrokeColor 无法使用状态下的描边颜色。
     */
    fun setUnableStrokeColor(@ColorInt unableStrokeColor: Int) {
        // Keeps the stored disabled width and the current dash sizes.
        this.unableStrokeColor = unableStrokeColor
        applyStroke(unableDrawable, this.unableStrokeColor, unableStrokeWidth)
    }
}
