package ui

/**
 * Marks a screen component: a part of a fragment's work (reporting, observing) kept in its own
 * class and driven by the fragment's lifecycle calls.
 */
interface IComponent
