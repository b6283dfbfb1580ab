package app.repository

import com.fennevik.skill.res.download.OKSkillResDownloader
import com.fennevik.skill.res.download.SkillResDownloader

/**
 * Holds the skill resource downloader that the skill effects share.
 */
object ConfigRepository {

    private val skillResDownloader: SkillResDownloader by lazy { OKSkillResDownloader() }

    fun getSkillResDownloader(): SkillResDownloader = skillResDownloader

    /**
     * Fetches the skill resource list again, after the skill configuration changed.
     */
    fun refresh() {
        skillResDownloader.fetchResources(null)
    }
}
