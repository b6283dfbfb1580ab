package view.refresh

/**
 * A component of a page's component tree (components are kept and looked up by the
 * ComponentContext under this type).
 */
interface ActivityHost
