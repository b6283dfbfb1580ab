package chat.ui

/**
 * Handed to a message pull (ChatParams.pageCallback) for the end of each page of the pull.
 */
interface PageCallback
