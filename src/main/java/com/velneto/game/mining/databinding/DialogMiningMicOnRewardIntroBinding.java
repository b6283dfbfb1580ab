/*
 * Holds typed references to the four views of the dialog_mining_mic_on_reward_intro layout:
 * ivClose, tvBtnJoinFamily, tvRewardIntro and tvTipInfo, under a LinearLayout root. Callers obtain
 * a binding from either inflate overload, both of which end in bind, or by calling bind directly
 * on an existing tree. bind resolves the ids in a fixed order and throws on the first one absent.
 */
package com.velneto.game.mining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_mining_mic_on_reward_intro: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogMiningMicOnRewardIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as a TextView, so click handling and text are set on it like any TextView.
   */
  @NonNull
  public final TextView tvBtnJoinFamily;

  @NonNull
  public final TextView tvRewardIntro;

  @NonNull
  public final TextView tvTipInfo;

  private DialogMiningMicOnRewardIntroBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvBtnJoinFamily, @NonNull TextView tvRewardIntro, @NonNull TextView tvTipInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBtnJoinFamily = tvBtnJoinFamily;
    this.tvRewardIntro = tvRewardIntro;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiningMicOnRewardIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and returns the binding with its root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiningMicOnRewardIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does that, and only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mining_mic_on_reward_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiningMicOnRewardIntroBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // The order of lookups decides which id is reported when more than one is missing.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBtnJoinFamily;
      TextView tvBtnJoinFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnJoinFamily == null) {
        break missingId;
      }

      id = R.id.tvRewardIntro;
      TextView tvRewardIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardIntro == null) {
        break missingId;
      }

      id = R.id.tvTipInfo;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      // Reached with all four views resolved. The cast requires the layout root to be a
      // LinearLayout.
      return new DialogMiningMicOnRewardIntroBinding((LinearLayout) rootView, ivClose, tvBtnJoinFamily, tvRewardIntro, tvTipInfo);
    }
    // For example, if ivClose and tvBtnJoinFamily resolve but tvRewardIntro does not, the
    // exception names tvRewardIntro, even if tvTipInfo is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
