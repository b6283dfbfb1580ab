/*
 * Defines skill resource downloading: fetch the resource metadata, check per skill whether a
 * download is needed, run a download that reports a Boolean result to its callback, and cancel.
 */
package com.fennevik.skill.res.download

import com.fennevik.skill.res.bean.SkillResResponse

interface SkillResDownloader {

    /**
     * 元数据
     */
    fun fetchResources(cb: ((SkillResResponse?) -> Unit)?)

    /**
     * 是否需要下载
     * skillId:资源标识
     * url:资源的下载链接
     */
    fun needDownload(skillId: String?, url: String? = null): Boolean

    /**
     * 开始下载
     */
    fun updateResource(skillId: String?, forceDownload: Boolean, newUrl: String?, cb: ((Boolean) -> Unit)?)

    /**
     * 取消下载
     */
    fun cancel()
}
