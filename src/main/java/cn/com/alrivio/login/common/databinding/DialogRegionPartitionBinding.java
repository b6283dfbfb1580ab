/*
 * Holds direct references to the dialog_region_partition views for view binding. inflate creates
 * the layout and passes its root to bind. bind looks up each required child by id and builds the
 * holder only when all of them are found; otherwise it throws, naming the first missing id.
 */
package cn.com.alrivio.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.alrivio.login.common.R_2;

public final class DialogRegionPartitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvRegions;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogRegionPartitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout root, @NonNull RecyclerView rvRegions,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.root = root;
    this.rvRegions = rvRegions;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionPartitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R_2.layout.dialog_region_partition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionPartitionBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id holds the view
    // that was missing. Example: if btnConfirm exists but rvRegions does not, the message names
    // rvRegions.
    missingId: {
      id = R_2.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R_2.id.rvRegions;
      RecyclerView rvRegions = ViewBindings.findChildViewById(rootView, id);
      if (rvRegions == null) {
        break missingId;
      }

      id = R_2.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R_2.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRegionPartitionBinding((ConstraintLayout) rootView, btnConfirm, root,
          rvRegions, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
