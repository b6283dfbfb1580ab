/*
 * Plays SVGA animations described by SVGAMapBean entries on their image views, and keeps every
 * started bean in a shared list. addAndPlay registers each bean and attaches a callback that
 * tracks frames and state. It then either resumes a drawable the view already holds or parses the
 * file from assets or a URL. parseCallbackType chooses both the parse completion and the resume
 * mode, and startAnimation resets it to 0. Load and playback events reach a caller only if that
 * bean has a listener in the matching map when the event fires.
 */
package svga.animation

import android.util.Log
import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.utils.SVGARange
import com.cydanix.svga.SVGAMapBean
import com.cydanix.svga.State
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 * 适用于svga动画
 */
object SvgaAnimator {

    /**
     * Holds every bean passed to addAndPlay since the last clearList. A bean added twice appears
     * twice, so stopAllAnimations reaches it twice.
     */
    @JvmStatic
    private var svgList = ArrayList<SVGAMapBean>()
    /**
     * Both listener maps are keyed by bean, so lookups depend on SVGAMapBean's equals and
     * hashCode.
     */
    @JvmStatic
    private val animationCallbacks by lazy { ConcurrentHashMap<SVGAMapBean, SvgaEventListener>() }
    @JvmStatic
    private val loadCallbacks by lazy { ConcurrentHashMap<SVGAMapBean, SvgaLoadListener>() }
    /**
     * Only 1, 2 and 3 differ from plain playback.
     */
    private var parseCallbackType = 0

    private fun bindCallback(svgMapBean: SVGAMapBean) {
        // This replaces any earlier callback on the view, so only the bean bound most recently to
        // a view gets its frame and finish events.
        svgMapBean.imageView?.callback = BeanCallback(svgMapBean)
    }

    /**
     *
     * 加载svga资源
     */
    private fun loadSvga(svgMapBean: SVGAMapBean) {
        // Exceptions, such as a malformed urlPath, are caught and reported to the load listener.
        try {
            // With no view there is no context for the parser, so the method returns without
            // loading anything and without telling the load listener.
            val parser = SVGAParser(svgMapBean.imageView?.context ?: return)
            // A type other than 1 or 2 loads nothing and reports nothing.
            when (svgMapBean.type) {
                // 1: 从assets加载
                1 -> {
                    parser.decodeFromAssets(svgMapBean.assetName, svgMapBean.parseCallback?: createParseCompletion(parseCallbackType,svgMapBean))
                }
                // 2: 从网络地址加载
                2 -> {
                    parser.decodeFromURL(
                        URL(svgMapBean.urlPath),
                        svgMapBean.parseCallback ?: createParseCompletion(
                            parseCallbackType,
                            svgMapBean
                        )
                    )
                }
            }
        }catch (e:Exception){
            getLoadCallbacks()[svgMapBean]?.onError()
        }
    }

    fun clearList() {
        if (svgList.isNotEmpty()) {
            svgList.forEach {
                // Clearing the drawables makes the next play on these views parse again, because
                // play resumes only when a view still holds an SVGADrawable.
                it.imageView?.setImageDrawable(null)
            }
            svgList.clear()
        }
    }

    private fun play(svgMapBean: SVGAMapBean) {
        val drawable = svgMapBean.imageView?.drawable
        val svgaDrawable: SVGADrawable? = if (drawable is SVGADrawable) {
            drawable
        } else {
            null
        }
        "playAnimation SVGADrawable =  $svgaDrawable, mParseCallbackType = $parseCallbackType"
        // A view that already holds an SVGADrawable is resumed without parsing. Anything else,
        // including a missing view, goes to loadSvga.
        if (drawable is SVGADrawable ) {
            playByType(parseCallbackType, svgMapBean)
        } else {
            loadSvga(svgMapBean)
        }
    }

    @JvmName("animationCallbackMap")
    private fun getAnimationCallbacks(): ConcurrentHashMap<SVGAMapBean, SvgaEventListener> =
        animationCallbacks

    @JvmName("loadCallbackMap")
    private fun getLoadCallbacks(): ConcurrentHashMap<SVGAMapBean, SvgaLoadListener> =
        loadCallbacks

    // 2: 跳到stepToFrame, 1: 跳到lastFrame, 3: 按range播放, 其他: 从头播放
    private fun createParseCompletion(type: Int, svgMapBean: SVGAMapBean): SVGAParser.ParseCompletion {
        return when(type){
            // For example, with stepToFrame 10 the completion jumps to frame 10, or plays from
            // frame 10 to the range end if a range is set.
            2 -> FrameParseCompletion(svgMapBean,svgMapBean.stepToFrame)
            1 -> FrameParseCompletion(svgMapBean,svgMapBean.lastFrame)
            3 -> RangeParseCompletion(svgMapBean)
            else -> PlainParseCompletion(svgMapBean)
        }
    }

    private class PlainParseCompletion(val svgMapBean: SVGAMapBean) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            // 改变状态为播放中
            svgMapBean.state = State.PLAYING

            svgMapBean.imageView?.apply {
                visibility = View.VISIBLE
                setVideoItem(videoItem)
                startAnimation()
                // The load listener is told only when the view exists, and only after playback has
                // started.
                getLoadCallbacks()[svgMapBean]?.onComplete(videoItem)
            }

        }

        /**
         * A failed parse stops every bean in the list, not just this one, before the listener
         * hears of the error.
         */
        override fun onError() {
            // 停止所有动画
            stopAllAnimations()

            // 加载失败回调
            getLoadCallbacks()[svgMapBean]?.onError()
        }
    }

    /**
     * 加载成功和失败的回调
     */
    private class RangeParseCompletion(val svgMapBean: SVGAMapBean) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            // 改变状态为播放中
            svgMapBean.state = State.PLAYING

            svgMapBean.imageView?.apply {
                visibility = View.VISIBLE
                setImageDrawable(SVGADrawable(videoItem))
                startAnimation(svgMapBean.range, svgMapBean.reverse)
                getLoadCallbacks()[svgMapBean]?.onComplete(videoItem)
            }

        }

        override fun onError() {
            // 停止所有动画
            stopAllAnimations()

            // 加载失败回调
            getLoadCallbacks()[svgMapBean]?.onError()
        }
    }

    private class FrameParseCompletion(val svgMapBean: SVGAMapBean,val frame: Int) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            // 改变状态为播放中
            svgMapBean.state = State.PLAYING

            svgMapBean.imageView?.apply {
                visibility = View.VISIBLE
                setVideoItem(videoItem)
                if (svgMapBean.range!=null){
                    // This keeps the end of the range at location plus length. For example,
                    // location 5, length 20 and frame 12 give SVGARange(12, 13), which still ends
                    // at 25.
                    startAnimation(SVGARange(frame, svgMapBean.range!!.location + svgMapBean.range!!.length - frame), svgMapBean.reverse)
                }else{
                    // Without a range, the view jumps to the frame and carries on playing only if
                    // stepFrameAutoPlay is set.
                    stepToFrame(frame, svgMapBean.stepFrameAutoPlay)
                }
                getLoadCallbacks()[svgMapBean]?.onComplete(videoItem)
            }

        }

        override fun onError() {
            // 停止所有动画
            stopAllAnimations()

            // 加载失败回调
            getLoadCallbacks()[svgMapBean]?.onError()
        }
    }

    private class BeanCallback(private val svgMapBean: SVGAMapBean) : SVGACallback {

        override fun onStep(frame: Int, percentage: Double) {
            // Type 1 resumes from lastFrame, and onPause reports it.
            svgMapBean.lastFrame = frame
            "onStep svgList frame = $frame"
        }

        override fun onFinished() {
            "setNewLaudButton onFinished ..${svgMapBean.state}"
                // 成功结束回调，将状态改为结束
            if ((svgMapBean.state == State.PLAYING || svgMapBean.state == State.REPEAT) && !svgMapBean.hasNotifyFinish) {
                getAnimationCallbacks()[svgMapBean]?.onFinished()
                svgMapBean.hasNotifyFinish=true
                svgMapBean.state = State.FINISH
            }

        }

        override fun onPause() {
            getAnimationCallbacks()[svgMapBean]?.onPaused(svgMapBean.lastFrame)

        }

        override fun onRepeat() {
            svgMapBean.hasNotifyFinish=false
            // 重复播放回调



            // 状态改为重复播放
            svgMapBean.state = State.REPEAT

            getAnimationCallbacks()[svgMapBean]?.onRepeated()
        }
    }



    private fun playByType(type: Int, svgMapBean: SVGAMapBean) {
        svgMapBean.state=State.PLAYING
        when(type){

            2 -> {
                svgMapBean.imageView?.apply {
                    visibility=View.VISIBLE
                    stepToFrame(svgMapBean.stepToFrame,svgMapBean.stepFrameAutoPlay)
                }
            }
            1 -> {
                svgMapBean.imageView?.apply {
                    visibility=View.VISIBLE
                    stepToFrame(svgMapBean.lastFrame,svgMapBean.stepFrameAutoPlay)
                }
            }
            3 -> {
                svgMapBean.imageView?.apply {
                    // Without a range, type 3 returns and leaves the view hidden, although the
                    // state is already PLAYING.
                    svgMapBean.range?:return
                    visibility=View.VISIBLE
                    // Playback continues from the last stepped frame to the end of the range. For
                    // example, location 0, length 30 and lastFrame 18 give SVGARange(18, 12).
                    startAnimation(SVGARange(svgMapBean.lastFrame,svgMapBean.range!!.location+svgMapBean.range!!.length-svgMapBean.lastFrame),svgMapBean.reverse)
                }
            }
            else -> {
                svgMapBean.imageView?.apply {
                    visibility=View.VISIBLE
                    startAnimation()
                }
            }
        }
    }

    fun addAndPlay(vararg svgMapBean: SVGAMapBean) {
        svgMapBean.forEach {
            // The callback is bound before play so that frame events update the bean from the
            // first frame.
            svgList.add(it)
            bindCallback(it)
            play(it)
        }
    }

    /**
     *
     * 设置动画监听器
     */
    fun setAnimationCallback(svgMapBean: SVGAMapBean, animationCallback: SvgaEventListener?) {
        // A null listener is ignored; it does not remove a listener already registered.
        if(animationCallback==null)return
        getAnimationCallbacks()[svgMapBean] = animationCallback
    }

    /**
     * 是否清空集合
     */
    fun startAnimation(beans:Array<SVGAMapBean>,isClear:Boolean?) {
        "startAnimation isClear = $isClear"
        // A null isClear throws here, before anything plays.
        if (isClear!!) {
            clearList()
        }
        // After the reset, beans started here use the plain completion, whatever an earlier call
        // left in place.
        parseCallbackType = 0
        addAndPlay(*beans)
    }

    fun stopAllAnimations() {
        val size = svgList.size
        "setNewLaudButton stopAnimation ..svgList=$size"
        svgList.forEach {
            // The state is set to IDLE first, so any onFinished that follows for this bean is not
            // passed on to its listener.
            it.state=State.IDLE
            it.imageView?.stopAnimation()
            Log.d("TAG", "setNewLaudButton stopAnimation ..state=${it.state}")
        }
    }

}
