package expandtext

/** The expand / contract status of ExpandableTextView, under the name the moment views use. */
typealias ExpandStatus = com.ctetin.expandabletextviewlibrary.model.StatusType
