package com.alrodor.identity.face.ui.widget;

/** The callback EllipseHoleView.startProcess takes; the view calls none of its members. */
public interface ProgressCallback {
}
