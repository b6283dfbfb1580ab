package app.repository

import com.fennevik.skill.res.download.OKSkillResDownloader
import com.fennevik.skill.res.download.SkillResDownloader

/**
 * Holds the skill resource downloader that the skill effects share.
 */
object ConfigRepository {

    private val downloader: SkillResDownloader by lazy { OKSkillResDownloader() }

    fun getSkillResDownloader(): SkillResDownloader = downloader

    /**
     * Fetches the skill resource list again, after the skill configuration changed.
     */
    fun refresh() {
        downloader.fetchResources(null)
    }
}
