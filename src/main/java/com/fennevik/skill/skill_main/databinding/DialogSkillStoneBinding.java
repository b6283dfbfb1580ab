/*
 * Holds typed references to the views of the skill stone dialog. inflate turns the layout into a
 * view tree and passes its root to bind, which looks up twelve child views by id in a fixed order
 * and builds the binding only when all are found. Callers reach the views through the public final
 * fields, and there is no setter, so a binding always refers to the tree it was bound to. A tree
 * that lacks one of these ids makes bind throw, naming that id.
 */
package com.fennevik.skill.skill_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_skill_stone: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogSkillStoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ConstraintLayout clBuyStoneRoot;

  @NonNull
  public final ConstraintLayout clBuyStoneRoot2;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout llSecondStone;

  @NonNull
  public final TextView tvRoomBossButton;

  @NonNull
  public final TextView tvStone1Count;

  @NonNull
  public final TextView tvStone1Desc;

  @NonNull
  public final TextView tvStone2Count;

  @NonNull
  public final TextView tvStone2Desc;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only way to make an instance; it receives views already found and
   * typed.
   */
  private DialogSkillStoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull ConstraintLayout clBuyStoneRoot, @NonNull ConstraintLayout clBuyStoneRoot2, @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout llSecondStone, @NonNull TextView tvRoomBossButton, @NonNull TextView tvStone1Count, @NonNull TextView tvStone1Desc, @NonNull TextView tvStone2Count, @NonNull TextView tvStone2Desc, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clBuyStoneRoot = clBuyStoneRoot;
    this.clBuyStoneRoot2 = clBuyStoneRoot2;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llSecondStone = llSecondStone;
    this.tvRoomBossButton = tvRoomBossButton;
    this.tvStone1Count = tvStone1Count;
    this.tvStone1Desc = tvStone1Desc;
    this.tvStone2Count = tvStone2Count;
    this.tvStone2Desc = tvStone2Desc;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkillStoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkillStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater never attaches; the explicit addView below does that when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_skill_stone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkillStoneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Every lookup sets id before searching, so on a break id still holds the id that failed;
    // lookups run in the order written, and only the first missing id is reported even if several
    // are absent.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.clBuyStoneRoot;
      // The ConstraintLayout type comes from this declaration; a different view class with this id
      // throws ClassCastException rather than reaching the missing-view path.
      ConstraintLayout clBuyStoneRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBuyStoneRoot == null) {
        break missingId;
      }

      id = R.id.clBuyStoneRoot2;
      ConstraintLayout clBuyStoneRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (clBuyStoneRoot2 == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llSecondStone;
      // llSecondStone is typed LinearLayout, unlike the ConstraintLayout containers above;
      // changing its class in the layout means changing this type, the field and the constructor
      // parameter together.
      LinearLayout llSecondStone = ViewBindings.findChildViewById(rootView, id);
      if (llSecondStone == null) {
        break missingId;
      }

      id = R.id.tvRoomBossButton;
      TextView tvRoomBossButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomBossButton == null) {
        break missingId;
      }

      id = R.id.tvStone1Count;
      TextView tvStone1Count = ViewBindings.findChildViewById(rootView, id);
      if (tvStone1Count == null) {
        break missingId;
      }

      id = R.id.tvStone1Desc;
      TextView tvStone1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStone1Desc == null) {
        break missingId;
      }

      id = R.id.tvStone2Count;
      TextView tvStone2Count = ViewBindings.findChildViewById(rootView, id);
      if (tvStone2Count == null) {
        break missingId;
      }

      id = R.id.tvStone2Desc;
      TextView tvStone2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStone2Desc == null) {
        break missingId;
      }

      id = R.id.tvTip;
      // tvTip is the last lookup, so reaching the return below means all twelve views were found.
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order, and the root is cast to LinearLayout
      // with no check.
      return new DialogSkillStoneBinding((LinearLayout) rootView, btnClose, clBuyStoneRoot, clBuyStoneRoot2, layoutBottom, layoutTop, llSecondStone, tvRoomBossButton, tvStone1Count, tvStone1Desc, tvStone2Count, tvStone2Desc, tvTip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
