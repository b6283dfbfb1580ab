// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): a TextView that shows
// content with clickable links, @mentions and [text](url) self links, and folds long text to a
// number of lines with an expanded / contracted status.
package com.ctetin.expandabletextviewlibrary.model;

public enum StatusType { STATUS_EXPAND, STATUS_CONTRACT }
