package expandtext

/** The kind of link ExpandableTextView reports on a click, under the name the moment views use. */
typealias LinkType = com.ctetin.expandabletextviewlibrary.app.LinkType
