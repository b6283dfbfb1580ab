package model

/**
 * One selectable entry of a list. SkillBossRpRainRewardResultDialog keeps a list of them that
 * nothing fills or reads yet, so the class has no members.
 */
class SelectData
