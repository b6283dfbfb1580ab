package app.refresh.header

/** The refresh layout's header (SmartRefreshLayout v1), under the name the callers use. */
typealias RefreshHeaderView = com.scwang.smartrefresh.layout.api.RefreshHeader
