/*
 * Turns R.layout.dialog_mic_reward_preview into an object holding a RecyclerView and two TextViews
 * from its tree. The inflate overloads produce the root and delegate to bind, which looks up each
 * child, then either builds the instance or throws naming the first id not found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
 * Binds R.layout.dialog_mic_reward_preview: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMicRewardPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the reference; no adapter is set here, so the list stays empty until the caller
   * provides one.
   */
  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogMicRewardPreviewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRewards, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvRewards = rvRewards;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMicRewardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMicRewardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only generates LayoutParams; attaching is done by the next lines
    // so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_mic_reward_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicRewardPreviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // Checked first, so if rvRewards and another view are both missing, the exception names
      // rvRewards.
      id = R.id.rvRewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only once all three views exist; any other root type
      // gives ClassCastException.
      return new DialogMicRewardPreviewBinding((LinearLayout) rootView, rvRewards, tvContent, tvTitle);
    }
    // The id left over from the failed lookup is turned into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
