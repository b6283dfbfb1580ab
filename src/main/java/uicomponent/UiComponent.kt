package uicomponent

/**
 * A part of a screen that sets up its own views of the screen's binding (for example the login
 * guide's channel-specific sign-in buttons).
 */
interface UiComponent
