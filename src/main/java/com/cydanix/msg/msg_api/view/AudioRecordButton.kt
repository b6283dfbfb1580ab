/*
 * A press-and-hold voice recording control: pressing starts an AudioRecorder and a repeating UI
 * update, dragging outside the record background switches to a cancel look, and lifting inside
 * delivers the recording through RecordListener. onTouchEvent drives setState, the one place that
 * restyles the hint, progress bar, background and icon. The runnable polls elapsed time, fills the
 * progress bar against MAX_TIME and ends the recording itself at the limit. endRecord reads the
 * saved file path from default storage and reports it, or shows a toast when the clip is under one
 * second or the file is missing or empty.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.chat.AudioRecorder
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.msgapi.AppResIds
import app.msgapi.ColorRes2
import app.msgapi.LayoutIds
import app.msgapi.LayoutIds2
import app.msgapi.StringResIds
import app.storage.mmkv.StorageManager
import com.cydanix.msg.msg_api.databinding.MsgViewAudioRecordBtnBinding
import java.io.File

class AudioRecordButton : RelativeLayout {

    companion object {
        /**
         * INIT is idle, PRESSED is recording with the finger over the button, and CANCEL is
         * recording with the finger outside, so lifting discards the clip.
         */
        private const val INIT = 0
        private const val PRESSED = 1
        private const val CANCEL = 2
        /**
         * Milliseconds; progress is elapsed / MAX_TIME, so 30025 ms fills half the bar.
         */
        private const val MAX_TIME = 60050
    }

    enum class RecordAction {
        DOWN, UP, CANCEL
    }
    interface RecordListener {
        fun onAction(type: RecordAction?)
        fun onRecordFinished(uri: Uri?, duration: Int)
    }

    private var binding: MsgViewAudioRecordBtnBinding? = null

    var listener: RecordListener? = null

    /**
     * Holds one of the three state constants; change it only through setState so the visuals stay
     * in step.
     */
    private var state = 0

    private val handler = Handler()

    // Keeps updating progress and hint while recording; stops recording at MAX_TIME
    private val runnable = object : Runnable {
        override fun run() {
            // Returns without re-posting, so any switch to INIT ends the polling loop.
            if (state == INIT) {
                return
            }
            val duration: Long = audioRecorder?.getElapsedTime() ?: 0L
            // duration / 1000 is Long division, so 4999 ms becomes 4 seconds.
            val seconds = Math.floor((duration / 1000).toDouble()).toInt()
            // Below the limit it re-posts itself for the next handler pass; at the limit it fills
            // the bar, resets to INIT and finalizes through endRecord.
            if (duration < MAX_TIME) {
                binding?.progress?.setProgress(duration * 1.0f / MAX_TIME)
                post(this)
            } else {
                binding?.progress?.setProgress(1.0f)
                setHint(seconds)
                setState(INIT)
                endRecord()
            }
            // Only refreshed while PRESSED, so the cancel text set by setState(CANCEL) stays
            // visible.
            if (state == PRESSED) {
                setHint(seconds)
            }
        }
    }

    private val audioRecorder: AudioRecorder? = AudioRecorder(context)

    constructor(context: Context?) : super(context) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending runnable so polling stops once the view leaves the window.
        handler.removeCallbacksAndMessages(null)
    }

    private fun init(attrs: AttributeSet?) {
        binding = MsgViewAudioRecordBtnBinding.bind(
            View.inflate(context, LayoutIds2.msg_view_audio_record_btn, this)
        )

        // The single requested attribute, read at index 0, sets the hint color, with textNormal as
        // the fallback.
        if(attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs, intArrayOf(LayoutIds.resourceId
                ))
            binding?.tvHint?.setTextColor(a.getColor(0,
                ContextCompat.getColor(context, ColorRes2.textNormal)
            ))
            a.recycle()
        }
        setState(0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Screen-space bounds of recordBg, matching rawX/rawY below; with no binding the width and
        // height count as zero.
        val location = IntArray(2)
        binding?.recordBg?.getLocationOnScreen(location)
        val left = location[0]
        val right = left + (binding?.recordBg?.width
            ?: 0)
        val top = location[1]
        val bottom = top + (binding?.recordBg?.height
            ?: 0)
        when (event.action) {
            // The UI enters PRESSED and polling starts before requestPermission is called on the
            // recorder.
            MotionEvent.ACTION_DOWN -> {
                setState(PRESSED)
                listener?.onAction(RecordAction.DOWN)
                if (audioRecorder != null) {
                    handler.post(runnable)
                    audioRecorder.requestPermission()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // After the runnable has hit MAX_TIME and reset to INIT, later events of the same
                // gesture are ignored, so endRecord does not run twice.
                if (state == INIT) {
                    return true
                }
                val x = event.rawX
                val y = event.rawY
                if (y < top || y > bottom || x < left || x > right) {
                    setState(CANCEL)
                } else {
                    setState(PRESSED)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (state == INIT) {
                    return true
                }
                val x = event.rawX
                val y = event.rawY
                // Reset comes first so the runnable stops on its next pass.
                setState(INIT)
                if (y < top || y > bottom || x < left || x > right) {
                    audioRecorder?.cancel()
                } else {
                    endRecord()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (state == INIT) {
                    return true
                }
                setState(INIT)
                audioRecorder?.cancel()
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true
    }

    private fun endRecord() {
        // A null recorder counts as 0 ms and takes the too-short branch; UP is reported before the
        // outcome.
        val duration: Long = audioRecorder?.stopRecording() ?: 0
        listener?.onAction(RecordAction.UP)

        if (duration < 1000) {
            audioRecorder?.cancel()
            if (audioRecorder != null && audioRecorder.isRecording()) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.recordTooShort).toString())
            }
        } else {
            // Success needs a non-empty path under "voice_path" pointing to an existing, non-empty
            // file; anything else falls through to the failure toast.
            val path = StorageManager.getDefaultStorage().getString("voice_path")
            if(!TextUtils.isEmpty(path)) {
                val file = File(path)
                if(file.exists() && file.length() > 0) {
                    // A 2500 ms clip is reported with duration 2500 and a URI parsed from that
                    // path.
                    listener?.onRecordFinished(Uri.parse(path), duration.toInt())
                    return
                }
            }
            ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.recordFailed).toString())
        }
    }

    private fun setState(state: Int) {
        this.state = state
        when (state) {
            INIT -> {
                binding?.tvHint?.text = ""
                binding?.tvHint?.setTextColor(resources.getColor(ColorRes2.textNormal))
                binding?.progress?.setProgress(0f)

                binding?.progress?.setProgressColor(resources.getColor(ColorRes2.progressNormal))
                binding?.recordBg?.setBackgroundResource(AppResIds.recordBgNormal)
                binding?.icon?.setImageResource(AppResIds.iconRecord)
            }
            PRESSED -> {
                binding?.tvHint?.setTextColor(resources.getColor(ColorRes2.textNormal))
                binding?.progress?.setProgressColor(resources.getColor(ColorRes2.progressNormal))
                binding?.recordBg?.setBackgroundResource(AppResIds.recordBgPressed)
                binding?.icon?.setImageResource(AppResIds.iconRecord)
            }
            CANCEL -> {
                // Shows whole seconds, so 12.3 s elapsed displays the cancel text followed by 12".
                val duration: Long = audioRecorder?.getElapsedTime() ?: 0L
                val seconds = Math.floor((duration / 1000).toDouble()).toInt()
                val hint = "${LocaleManager.getString2(StringResIds.cancelHint)} ${seconds}\""
                binding?.tvHint?.text = hint
                binding?.tvHint?.setTextColor(resources.getColor(ColorRes2.textCancel))
                binding?.progress?.setProgressColor(resources.getColor(ColorRes2.textCancel))
                binding?.recordBg?.setBackgroundResource(AppResIds.recordBgPressed)
                binding?.icon?.setImageResource(AppResIds.iconRecordCancel)
            }
        }
    }

    /**
     * time is whole seconds, shown after the recording hint with a trailing double quote.
     */
    private fun setHint(time: Int) {
        val hint = "${LocaleManager.getString2(StringResIds.recordingHint)} ${time}\""
        binding?.tvHint?.text = hint
    }

}
