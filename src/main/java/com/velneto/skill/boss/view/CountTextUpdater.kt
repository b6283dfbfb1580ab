/*
 * Tick callback that writes the remaining seconds, formatted by TimeUtil, into the countdown text
 * view.
 */
package com.velneto.skill.boss.view

import com.velneto.skill.boss.databinding.ViewSkillBossEnterBinding
import util.TimeUtil

internal class CountTextUpdater(private val binding: ViewSkillBossEnterBinding) : (Int) -> Unit {
    override fun invoke(p1: Int) = setCountText(p1)

    private fun setCountText(sec: Int) {
        binding.tvCountDown.text = TimeUtil.formatTime(sec)
    }
}
