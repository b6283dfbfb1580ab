/*
 * Holds the views of R.layout.uikit_emoji_view_horizontal. inflate inflates the layout and passes
 * its root to bind, which finds a FrameLayout and a ViewPager by id under a LinearLayout root and
 * keeps them in the final fields b and d. If either is missing, bind throws, so a returned
 * instance has both set.
 */
package com.alrivio.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_emoji_view_horizontal: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitEmojiViewHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout b;

  @NonNull
  public final ViewPager d;

  private UikitEmojiViewHorizontalBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout b, @NonNull ViewPager d) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitEmojiViewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitEmojiViewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root. parent, when given,
    // only supplies layout params until the explicit addView, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.uikit_emoji_view_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitEmojiViewHorizontalBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // b is looked up before d, so when both are missing the exception names b.
    missingId: {
      id = R.id.b;
      FrameLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      ViewPager d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      return new UikitEmojiViewHorizontalBinding((LinearLayout) rootView, b, d);
    }
    // getResourceName gives the full resource name for id, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
