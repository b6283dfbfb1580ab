/*
 * Report event with setters that write named fields into a BaseEvent built with an empty string.
 * Each setter returns the same instance, so calls can be chained.
 */
package app.tracking3

import statistics.BaseEvent

open class ReportEvent : BaseEvent("") {

    /**
     * The first three setters pass requireDecrypt through to put, defaulting to false; the other
     * setters call put without it.
     */
    fun setRecomId(recomId: String?, requireDecrypt: Boolean = false): ReportEvent {
        this.put("recom_id", recomId, requireDecrypt)

        return this
    }

    fun setResId(resId: String?, requireDecrypt: Boolean = false): ReportEvent {
        this.put("rid", resId, requireDecrypt)

        return this
    }

    fun setExtId(extId: String?, requireDecrypt: Boolean = false): ReportEvent {
        this.put("exp_id", extId, requireDecrypt)

        return this
    }

    /**
     * Stores the value as a Long under the costTime key, which PageStayReport.finish relies on.
     */
    fun setCostTime(costTime: Long): ReportEvent {
        this.put("costTime", costTime)

        return this;
    }

    fun setPage(page :String?) : ReportEvent {
        this.put("page", page)

        return this
    }

    fun setReferPage(page: String?) : ReportEvent {
        this.put("referPage", page)

        return this
    }

    fun setSource(source: String?): ReportEvent {
        this.put("source", source)

        return this
    }

    fun setMemberId(memberId: String?): ReportEvent {
        this.put("member_id", memberId)

        return this
    }

    fun setExptRecomId(exptRecomId: String?): ReportEvent {
        this.put("expt_recom_id", exptRecomId)

        return this
    }

    fun setChannel(channel: String?): ReportEvent {
        this.put("channel", channel)

        return this
    }
}
