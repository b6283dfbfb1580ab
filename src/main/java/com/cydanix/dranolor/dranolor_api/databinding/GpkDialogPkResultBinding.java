/*
 * Wraps a result layout whose LinearLayout root holds eleven child views found by id. Two of them
 * are typed as the app's own PublicLiveEasyMicGiftPkItemView and LiveGiftPkProgressBar classes,
 * two are RecyclerViews, and the rest are ImageViews and TextViews. The inflate overloads create
 * the hierarchy and call bind. bind checks the ids in declaration order and throws on the first
 * one absent, so the constructor only ever receives non-null views.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.dranolor.dranolor_api.component.view.LiveGiftPkProgressBar;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEasyMicGiftPkItemView;

/**
 * Binds R.layout.gpk_dialog_pk_result: each field is a view of that layout, looked up by id once in bind.
 */
public final class GpkDialogPkResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PublicLiveEasyMicGiftPkItemView, so the layout must place that class or a subclass
   * under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PublicLiveEasyMicGiftPkItemView avatarMvp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivMvpSign;

  @NonNull
  public final ImageView ivResultBg;

  @NonNull
  public final ImageView ivResultTitle;

  /**
   * Likewise must be a LiveGiftPkProgressBar in the layout for the typed lookup in bind to
   * succeed.
   */
  @NonNull
  public final LiveGiftPkProgressBar pkProgress;

  /**
   * One of two RecyclerViews in this layout, alongside rvWinMembers. They are separate fields, so
   * each keeps its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvTopSponsors;

  @NonNull
  public final RecyclerView rvWinMembers;

  @NonNull
  public final TextView tvBlueScore;

  @NonNull
  public final TextView tvRedScore;

  /**
   * Private, and reached only from bind after all eleven null checks pass.
   */
  private GpkDialogPkResultBinding(@NonNull LinearLayout rootView, @NonNull PublicLiveEasyMicGiftPkItemView avatarMvp, @NonNull ImageView ivClose, @NonNull ImageView ivHelp, @NonNull ImageView ivMvpSign, @NonNull ImageView ivResultBg, @NonNull ImageView ivResultTitle, @NonNull LiveGiftPkProgressBar pkProgress, @NonNull RecyclerView rvTopSponsors, @NonNull RecyclerView rvWinMembers, @NonNull TextView tvBlueScore, @NonNull TextView tvRedScore) {
    this.rootView = rootView;
    this.avatarMvp = avatarMvp;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.ivMvpSign = ivMvpSign;
    this.ivResultBg = ivResultBg;
    this.ivResultTitle = ivResultTitle;
    this.pkProgress = pkProgress;
    this.rvTopSponsors = rvTopSponsors;
    this.rvWinMembers = rvWinMembers;
    this.tvBlueScore = tvBlueScore;
    this.tvRedScore = tvRedScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpkDialogPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpkDialogPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which only
    // contributes layout params. When attachToParent is true, the root is added by hand and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.gpk_dialog_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpkDialogPkResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The order matters only for which id is reported. If avatarMvp through pkProgress are found
    // but rvTopSponsors is not, id holds R.id.rvTopSponsors at the break, and rvWinMembers,
    // tvBlueScore and tvRedScore are never searched.
    missingId: {
      id = R.id.avatarMvp;
      PublicLiveEasyMicGiftPkItemView avatarMvp = ViewBindings.findChildViewById(rootView, id);
      if (avatarMvp == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivMvpSign;
      ImageView ivMvpSign = ViewBindings.findChildViewById(rootView, id);
      if (ivMvpSign == null) {
        break missingId;
      }

      id = R.id.ivResultBg;
      ImageView ivResultBg = ViewBindings.findChildViewById(rootView, id);
      if (ivResultBg == null) {
        break missingId;
      }

      id = R.id.ivResultTitle;
      ImageView ivResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivResultTitle == null) {
        break missingId;
      }

      id = R.id.pkProgress;
      LiveGiftPkProgressBar pkProgress = ViewBindings.findChildViewById(rootView, id);
      if (pkProgress == null) {
        break missingId;
      }

      id = R.id.rvTopSponsors;
      RecyclerView rvTopSponsors = ViewBindings.findChildViewById(rootView, id);
      if (rvTopSponsors == null) {
        break missingId;
      }

      id = R.id.rvWinMembers;
      RecyclerView rvWinMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvWinMembers == null) {
        break missingId;
      }

      id = R.id.tvBlueScore;
      TextView tvBlueScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueScore == null) {
        break missingId;
      }

      id = R.id.tvRedScore;
      TextView tvRedScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRedScore == null) {
        break missingId;
      }

      // All lookups have passed by this point. The root must still be a LinearLayout, or this cast
      // throws ClassCastException.
      return new GpkDialogPkResultBinding((LinearLayout) rootView, avatarMvp, ivClose, ivHelp, ivMvpSign, ivResultBg, ivResultTitle, pkProgress, rvTopSponsors, rvWinMembers, tvBlueScore, tvRedScore);
    }
    // Converts the last id tried into its package:type/entry resource name for the message. Only
    // that first missing view is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
