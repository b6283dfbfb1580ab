/*
 * Pops up a full-screen dialog with a grid of equipment items. The caller sets list before the
 * view exists. onViewCreated then runs initView, which builds the grid and adapter and starts the
 * entrance animation. Tapping the root view or outside the dialog dismisses it. onStart stretches
 * the window to match parent and makes the dialog cancelable. onDestroyView cancels the animator
 * and drops the binding so nothing keeps references to destroyed views.
 */
package com.velneto.game.mining

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator

import androidx.recyclerview.widget.GridLayoutManager

import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.equipment.databinding.FragmentMiningGameEquipmentPopBinding

import androidx.core.math.MathUtils
import util.CollectionUtils

class MiningGamePopDialogFragment : BaseDialogFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView.
     */
    private var mBinding: FragmentMiningGameEquipmentPopBinding? = null

    /**
     * It is read once, in initView, so assigning it after the view is created does not change the
     * grid.
     */
    var list: List<MiningGameEquipItem> = CollectionUtils.emptyList()

    private var mEntranceAnimator: AnimatorSet? = null

    private fun initView() {
        // Returns without doing anything if the view has already been destroyed.
        val binding = mBinding ?: return

        dialog?.setCanceledOnTouchOutside(true)

        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host's
        // state has been saved.
        binding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Columns follow the item count, capped at 4: 2 items give 2 columns and 7 items give 4.
        // An empty list still gives 1, because GridLayoutManager rejects a span count below 1.
        val spanCount = MathUtils.clamp(list.size, 1, 4)
        binding.gameRvEquipment.layoutManager = GridLayoutManager(requireContext(), spanCount)
        val adapter = MiningGameEquipmentPopListAdapter(layoutInflater)
        adapter.replaceItems(list)
        binding.gameRvEquipment.adapter = adapter

        startEntranceAnimation(binding)
    }

    // Container pops in, then container and list bounce against each other before settling.
    private fun startEntranceAnimation(binding: FragmentMiningGameEquipmentPopBinding) {
        val backgroundView = binding.contentContainer
        val contentView = binding.gameRvEquipment

        val accelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()
        val accelerateInterpolator = AccelerateInterpolator()

        // Both views start at scale 0 so they stay hidden during the 200 ms start delay instead of
        // showing at full size and then snapping to 0.
        backgroundView.scaleX = 0f
        backgroundView.scaleY = 0f
        contentView.scaleX = 0f
        contentView.scaleY = 0f

        val animSet1 = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(backgroundView, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(backgroundView, View.SCALE_Y, 0f, 1f)
            )
            duration = 500
            interpolator = accelerateInterpolator
        }

        // The list grows to full size while the container squeezes to 0.82 wide and 0.8 tall.
        val animSet2 = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(contentView, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 0f, 1f),
                ObjectAnimator.ofFloat(backgroundView, View.SCALE_X, 1f, 0.82f),
                ObjectAnimator.ofFloat(backgroundView, View.SCALE_Y, 1f, 0.8f)
            )
            duration = 200
            interpolator = accelerateDecelerateInterpolator
        }

        // The roles swap: the list shrinks to 0.8 while the container returns to 1.
        val animSet3 = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(contentView, View.SCALE_X, 1f, 0.8f),
                ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 1f, 0.8f),
                ObjectAnimator.ofFloat(backgroundView, View.SCALE_X, 0.82f, 1f),
                ObjectAnimator.ofFloat(backgroundView, View.SCALE_Y, 0.8f, 1f)
            )
            duration = 200
            interpolator = accelerateDecelerateInterpolator
        }

        // The list returns to 1, so both views end at their natural size.
        val animSet4 = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(contentView, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 0.8f, 1f)
            )
            duration = 200
            interpolator = accelerateDecelerateInterpolator
        }

        // The phases run one after another: 200 ms delay, then 500 + 200 + 200 + 200, for 1300 ms
        // in all.
        val finalAnimSet = AnimatorSet().apply {
            playSequentially(animSet1, animSet2, animSet3, animSet4)
            startDelay = 200
        }

        finalAnimSet.start()

        // The animator is kept so onDestroyView can cancel it if the dialog closes mid-animation.
        mEntranceAnimator = finalAnimSet
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMiningGameEquipmentPopBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling first stops the running animators from updating views that belong to the
        // destroyed layout.
        mEntranceAnimator?.cancel()
        mEntranceAnimator = null
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        // Any exception while configuring the window is swallowed, and dialog is null when the
        // fragment is not shown as a dialog.
        try {
            dialog?.apply {
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                // Matching parent in both directions lets the root view cover the screen, so a tap
                // anywhere on it reaches the dismiss listener.
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
