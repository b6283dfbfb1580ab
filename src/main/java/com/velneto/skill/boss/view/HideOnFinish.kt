/*
 * Countdown finish callback: sets the countdown text to 00:00 and hides the view through hidden(),
 * leaving countdownJob untouched.
 */
package com.velneto.skill.boss.view

import com.cydanix.hidden
import com.velneto.skill.boss.databinding.ViewSkillBossEnterBinding

internal class HideOnFinish(
    private val binding: ViewSkillBossEnterBinding,
    private val view: SkillBossEnterView
) : () -> Unit {
    override fun invoke() {
        binding.tvCountDown.text = "00:00"
        view.hidden()
    }
}
