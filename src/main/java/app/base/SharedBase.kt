package app.base

/**
 * Posted on the event bus once a moment has been published and its page is done, for the pages
 * that show the user's moments to bring themselves up to date.
 */
class SharedBase
