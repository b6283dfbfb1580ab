/*
 * Shows a quiz rules dialog built from a LorraNorInfo that onCreate reads from the arguments. The
 * view shows its start-time text and a list of its rules. The close button dismisses the dialog,
 * and the invite button dismisses it and then routes to the invite-friend dialog. While the
 * fragment's lifecycle is active, a LorraNorEvent of type 2 on FlowEventBus also dismisses it.
 * onStart sizes the window to a fixed width and a content-wrapping height.
 */
package com.velneto.game.quiz.dialog

import text.StringUtils2

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.event.FlowEventBus

import res.Dimens

import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.dialog.applyScreenAdaptation
import com.alrivio.photo.album.decoration.SpaceItemDecoration
import com.velneto.game.quiz.adapter.QuizQuestionAdapter
import com.velneto.game.quiz.bean.LorraNorInfo
import com.velneto.game.quiz.databinding.DialogLorraNorQuestionBinding

import lorranor.LorraNorEvent

import app.router2.Router

class LorraNorQuestionDialog : BaseDialogFragment() {

    /**
     * onCreate overwrites this from the arguments. It stays null if the argument is missing or is
     * not a LorraNorInfo.
     */
    var quizInfo: LorraNorInfo? = null
    private var binding: DialogLorraNorQuestionBinding? = null
    private val TAG: String = "LorraNorDialog"

    companion object {
        const val PARAM_QUIZ_INFO = "param_quiz_info"
    }

    /**
     * Runs on every onCreateView, after initView. If quizInfo is null, nothing is filled in.
     */
    private fun initData(binding: DialogLorraNorQuestionBinding) {
        quizInfo?.let {
            // An empty start time leaves the layout's own text in place.
            if (!StringUtils2.isEmpty(it.startTimeDes)) {
                binding.startTimeText.text = it.startTimeDes
            }
            it.ruleList?.let {
                // Any exception while setting up the list is printed, and the list may stay
                // without an adapter.
                try {
                    binding.recyclerView.adapter = QuizQuestionAdapter(it)
                    binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
                    binding.recyclerView.addItemDecoration(
                        SpaceItemDecoration(
                            ViewUtils.dp(8),
                            ViewUtils.dp(0)
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogLorraNorQuestionBinding) {
        binding.close.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        binding.invite.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
            Router.route("/goto/invite/friend/dialog").go()
        }
        applyScreenAdaptation(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the argument is missing or has another type.
        quizInfo = arguments?.getSerializable(PARAM_QUIZ_INFO) as? LorraNorInfo
        // Collection is tied to lifecycleScope, so it stops when the fragment is destroyed. Events
        // of any type other than 2 are ignored.
        lifecycleScope.launchSafe {
            FlowEventBus.subscribe(LorraNorEvent::class.java).collect {
                if (it.type == 2) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates and wires the click handlers only once; the data is bound again on every call.
        val binding = binding ?: DialogLorraNorQuestionBinding.inflate(layoutInflater).also {
            this.binding = it
            initView(it)
        }
        initData(binding)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val width = resources.getDimensionPixelSize(Dimens.questionDialogWidth)
        // A height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT, and the width comes from the
        // dimension resource.
        dialog?.window?.setLayout(width, -2)
    }
}
