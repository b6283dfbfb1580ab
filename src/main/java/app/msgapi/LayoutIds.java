/*
 * Holds a single literal int, resourceId, which javac inlines into every reader.
 */
package app.msgapi;

public final class LayoutIds {

    public static final int resourceId = 2130969186;
}
