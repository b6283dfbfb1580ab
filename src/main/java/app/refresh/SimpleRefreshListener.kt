package app.refresh

/** The refresh layout's empty multi-purpose listener (SmartRefreshLayout v1), under the name the callers use. */
typealias SimpleRefreshListener = com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
