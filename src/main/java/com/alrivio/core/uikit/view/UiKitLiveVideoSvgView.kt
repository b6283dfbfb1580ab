/*
 * Wraps one SVGA view and plays a stored animation only while both its window and the view itself
 * are visible. setSvg only records the source, the dynamic keys and values, the setup types and
 * whether the source is an asset name, and makes the root visible. Playback starts from play,
 * called directly or from onWindowVisibilityChanged, which also pauses. When assetsName is false,
 * play loads the source as a path and ignores the stored arrays.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.alrivio.core.uikit.databinding.UikitViewLiveVideoSvgBinding

class UiKitLiveVideoSvgView : RelativeLayout {
    private var binding: UikitViewLiveVideoSvgBinding? = null
    /**
     * Null until setSvg is called; play and pause do nothing while it is null.
     */
    private var svg: String? = null
    private var dynamicImageKeys: Array<String>? = null
    private var dynamicValues: Array<String>? = null
    private var setupTypes: IntArray? = null
    private var assetsName: Boolean = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = UikitViewLiveVideoSvgBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Both the window and this view must be VISIBLE; hiding either stops the effect, and
        // becoming visible again starts it through play.
        if (visibility == View.VISIBLE && getVisibility() == View.VISIBLE) {
            if (svg != null) {
                play()
            } else {
                pause()
            }

        } else {
            pause()
        }
    }

    private fun pause() {
        if (svg != null) {
            binding?.svgView?.stopEffect()
        }
    }

    fun play() {
        if (svg != null) {
            binding?.apply {
                svgView.setmLoops(0)
                if (assetsName) {
                    // Both callbacks are empty, so nothing in this class reacts to a successful
                    // load or an error.
                    svgView.showEffectTo(
                        svg!!,
                        dynamicImageKeys,
                        dynamicValues,
                        setupTypes,
                        object : UiKitSVGAImageView.Callback2 {
                            override fun onLoaded(view: UiKitSVGAImageView) {

                            }

                            override fun onError() {

                            }
                        })
                } else {
                    // Path mode passes null for its two array arguments and has no setupTypes
                    // parameter, so values given to the longer setSvg overload are ignored here.
                    svgView.showEffectWithPath(
                        svg!!,null,null, object : UiKitSVGAImageView.Callback2 {
                            override fun onLoaded(view: UiKitSVGAImageView) {
                            }
                            override fun onError() {
                            }
                        }
                    )
                }

            }
        }
    }

    fun setSvg(
        svg: String,
        assetsName: Boolean = true,
    ) {
        // Overload with no dynamic keys, values or setup types.
        setSvg(svg, null, null, null, assetsName)
    }


    fun setSvg(
        svg: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        setupTypes: IntArray?,
        assetsName: Boolean = true,
    ) {

        this.svg = svg
        this.dynamicImageKeys = dynamicImageKeys
        this.dynamicValues = dynamicValues
        this.setupTypes = setupTypes
        // Does not call play, so a new source starts only on the next play call or window
        // visibility change.
        binding?.root?.visibility = View.VISIBLE
        this.assetsName = assetsName
    }

}
