/*
 * Plays one steal animation per skill reward on the mining notify view. Each animation uses the
 * fragment's shared flyAnim, an animation type derived from the reward type, the reward amount,
 * and the binding root as the screen view.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.alrivio.core.common.data.skill.SkillReward
import app.mining.anim.playStealAnimation
import app.mining.anim.flyRewardAnimType

/**
 * 展示技能奖励
 */
suspend fun PublicLiveFragment.showSelfSkillReward(
    rewards: List<SkillReward>,
    binding: FragmentPublicLiveBinding
) {
    // An empty list plays nothing, and rewards are handled in list order.
    rewards.forEach { reward ->
        val miningNotifyView = binding.entranceBinding.miningNotifyView
        // This is checked for each reward; if the view is absent, that reward plays no animation.
        if (miningNotifyView != null) {
            playStealAnimation(
                view = miningNotifyView,
                animator = flyAnim,
                animType = reward.rewardType.flyRewardAnimType(),
                value = reward.rewardNum,
                screenView = binding.root
            )
        }
    }
}
