/*
 * Wraps a LinearLayout-rooted tree from R.layout.public_live_view_cp_blind_time and exposes
 * nineteen of its descendants, including three nested containers, as final typed fields. The two
 * inflate overloads build the tree and delegate to bind. bind resolves every id in field order,
 * and the first that is absent aborts the whole binding with a NullPointerException carrying that
 * id's resource name. A returned instance therefore holds a non-null view for every field, each
 * fixed for its lifetime.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.public_live_view_cp_blind_time: each field is a view of that layout, looked up by id once in bind.
 */
public final class PublicLiveViewCpBlindTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike layoutCpCard, clProgress and llRings, it is never looked up by id,
   * since bind receives it directly.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant container distinct from rootView, since lookups never match the root itself.
   */
  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivIntimacyDefault;

  @NonNull
  public final ImageView ivIntimacyIcon;

  @NonNull
  public final ImageView ivRelationIcon;

  /**
   * ivRing1 to ivRing3 are looked up from rootView like every other field, not from llRings, so
   * they are found wherever they sit in the tree.
   */
  @NonNull
  public final ImageView ivRing1;

  @NonNull
  public final ImageView ivRing2;

  @NonNull
  public final ImageView ivRing3;

  @NonNull
  public final ImageView ivZalvonorBg;

  @NonNull
  public final ImageView ivZalvonorConnect;

  @NonNull
  public final ConstraintLayout layoutCpCard;

  @NonNull
  public final LinearLayout llRings;

  /**
   * A view of another class under R.id.progressBar fails the cast in bind with ClassCastException,
   * not with the missing-view exception.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final UiKitSVGAImageView svgaSelfAvatar;

  @NonNull
  public final TextView tvCpSpace;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSendZalvonor;

  @NonNull
  public final TextView tvWeekRank;

  private PublicLiveViewCpBlindTimeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clProgress, @NonNull ImageView ivAvatarLeft, @NonNull ImageView ivAvatarRight, @NonNull ImageView ivIntimacyDefault, @NonNull ImageView ivIntimacyIcon, @NonNull ImageView ivRelationIcon, @NonNull ImageView ivRing1, @NonNull ImageView ivRing2, @NonNull ImageView ivRing3, @NonNull ImageView ivZalvonorBg, @NonNull ImageView ivZalvonorConnect, @NonNull ConstraintLayout layoutCpCard, @NonNull LinearLayout llRings, @NonNull ProgressBar progressBar, @NonNull UiKitSVGAImageView svgaSelfAvatar, @NonNull TextView tvCpSpace, @NonNull TextView tvProgress, @NonNull TextView tvSendZalvonor, @NonNull TextView tvWeekRank) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivIntimacyDefault = ivIntimacyDefault;
    this.ivIntimacyIcon = ivIntimacyIcon;
    this.ivRelationIcon = ivRelationIcon;
    this.ivRing1 = ivRing1;
    this.ivRing2 = ivRing2;
    this.ivRing3 = ivRing3;
    this.ivZalvonorBg = ivZalvonorBg;
    this.ivZalvonorConnect = ivZalvonorConnect;
    this.layoutCpCard = layoutCpCard;
    this.llRings = llRings;
    this.progressBar = progressBar;
    this.svgaSelfAvatar = svgaSelfAvatar;
    this.tvCpSpace = tvCpSpace;
    this.tvProgress = tvProgress;
    this.tvSendZalvonor = tvSendZalvonor;
    this.tvWeekRank = tvWeekRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived LayoutParams; the caller adds it to a
   * container.
   */
  @NonNull
  public static PublicLiveViewCpBlindTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLiveViewCpBlindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then attaches with addView, so the
    // order is: build LayoutParams from parent, attach, bind.
    View root = inflater.inflate(R.layout.public_live_view_cp_blind_time, parent, false);
    // parent must be non-null here, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent and stays there.
    return bind(root);
  }

  /**
   * Accepts any view but succeeds only on a LinearLayout whose descendants carry all nineteen ids
   * with compatible classes. A root that is not a ViewGroup fails at the first lookup, since
   * nothing can be found in it.
   */
  @NonNull
  public static PublicLiveViewCpBlindTimeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each break exits here with id set to the failing lookup; the block cannot fall through
    // because it ends in a return.
    missingId: {
      id = R.id.clProgress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.ivAvatarLeft;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatarRight;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.ivIntimacyDefault;
      ImageView ivIntimacyDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacyDefault == null) {
        break missingId;
      }

      id = R.id.ivIntimacyIcon;
      ImageView ivIntimacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacyIcon == null) {
        break missingId;
      }

      id = R.id.ivRelationIcon;
      ImageView ivRelationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationIcon == null) {
        break missingId;
      }

      id = R.id.ivRing1;
      ImageView ivRing1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRing1 == null) {
        break missingId;
      }

      id = R.id.ivRing2;
      ImageView ivRing2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRing2 == null) {
        break missingId;
      }

      id = R.id.ivRing3;
      ImageView ivRing3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRing3 == null) {
        break missingId;
      }

      id = R.id.ivZalvonorBg;
      ImageView ivZalvonorBg = ViewBindings.findChildViewById(rootView, id);
      if (ivZalvonorBg == null) {
        break missingId;
      }

      id = R.id.ivZalvonorConnect;
      ImageView ivZalvonorConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivZalvonorConnect == null) {
        break missingId;
      }

      id = R.id.layoutCpCard;
      ConstraintLayout layoutCpCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCpCard == null) {
        break missingId;
      }

      id = R.id.llRings;
      LinearLayout llRings = ViewBindings.findChildViewById(rootView, id);
      if (llRings == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.svgaSelfAvatar;
      UiKitSVGAImageView svgaSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svgaSelfAvatar == null) {
        break missingId;
      }

      id = R.id.tvCpSpace;
      TextView tvCpSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvCpSpace == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSendZalvonor;
      TextView tvSendZalvonor = ViewBindings.findChildViewById(rootView, id);
      if (tvSendZalvonor == null) {
        break missingId;
      }

      id = R.id.tvWeekRank;
      TextView tvWeekRank = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRank == null) {
        break missingId;
      }

      // The cast comes last, so a root that is a ViewGroup but not a LinearLayout passes all
      // lookups and only then throws ClassCastException.
      return new PublicLiveViewCpBlindTimeBinding((LinearLayout) rootView, clProgress, ivAvatarLeft, ivAvatarRight, ivIntimacyDefault, ivIntimacyIcon, ivRelationIcon, ivRing1, ivRing2, ivRing3, ivZalvonorBg, ivZalvonorConnect, layoutCpCard, llRings, progressBar, svgaSelfAvatar, tvCpSpace, tvProgress, tvSendZalvonor, tvWeekRank);
    }
    // For example, if every view up to ivRing2 is found but ivRing3 is not, id is R.id.ivRing3 and
    // getResourceName returns a name ending in id/ivRing3, which the message appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
