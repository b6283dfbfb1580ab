/*
 * Holds the views of R.layout.uikit_emoji_list. inflate inflates the layout and passes its root to
 * bind, which finds two TextViews and three RecyclerViews by id under a LinearLayout root and
 * keeps them in final fields. bind throws on the first missing view, so every field of a returned
 * instance is set.
 */
package com.alrivio.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.uikit_emoji_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class UikitEmojiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final RecyclerView emojiList;

  @NonNull
  public final TextView emojiTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private UikitEmojiListBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull RecyclerView c, @NonNull RecyclerView emojiList, @NonNull TextView emojiTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.emojiList = emojiList;
    this.emojiTitle = emojiTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitEmojiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitEmojiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root rather
    // than parent. attachToParent is then honoured by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uikit_emoji_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitEmojiListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The five lookups run in the order b, c, emojiList, emojiTitle, recyclerView, and the block
    // is left at the first null. If only emojiTitle is absent, the first three succeed, id is set
    // to R.id.emojiTitle, the break skips the recyclerView lookup, and the message names
    // emojiTitle.
    missingId: {
      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      RecyclerView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.emojiList;
      RecyclerView emojiList = ViewBindings.findChildViewById(rootView, id);
      if (emojiList == null) {
        break missingId;
      }

      id = R.id.emojiTitle;
      TextView emojiTitle = ViewBindings.findChildViewById(rootView, id);
      if (emojiTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is called on some other view.
      return new UikitEmojiListBinding((LinearLayout) rootView, b, c, emojiList, emojiTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
