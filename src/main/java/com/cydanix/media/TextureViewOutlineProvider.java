package com.cydanix.media;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a render view to a rounded rectangle of the given corner radius (in pixels) over its
 * whole bounds.
 */
public class TextureViewOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public TextureViewOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
