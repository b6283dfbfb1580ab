/*
 * Empty function passed to the reward rank dialog's bindData where no follow-up action is wanted.
 */
package com.cydanix.dranolor.dranolor_api

val NoOpRewardRankCallback = {}
