/*
 * Gives typed access to the views of one inflated layout. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind can also be called on a tree inflated
 * elsewhere. It finds each of the twenty-seven child views by id in a fixed order, and only then
 * does the private constructor store them with the root. A binding is either complete or not made
 * at all: the first id not found ends bind with an exception, so every field holds a non-null
 * view, and all fields are final.
 */
package com.com.wepartytt.fr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.rtl.RtlUiKitSVGAImageView;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_total_top_up_level2: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentTotalTopUpLevel2Binding implements ViewBinding {
  /**
   * The same view that bind received, kept under its LinearLayout type; getRoot returns it, and
   * every other field holds one of its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clContent;

  @NonNull
  public final ConstraintLayout clRewardPack;

  /**
   * itemBg0 to itemBg4 share the suffixes 0 to 4 with ivIcon, tvName and tvTips, giving five views
   * of each kind, each found under its own id.
   */
  @NonNull
  public final View itemBg0;

  @NonNull
  public final View itemBg1;

  @NonNull
  public final View itemBg2;

  @NonNull
  public final View itemBg3;

  @NonNull
  public final View itemBg4;

  @NonNull
  public final ImageView ivIcon0;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RtlUiKitSVGAImageView svgaBtn;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName0;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvTips0;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvTips4;

  @NonNull
  public final View viewOverlay;

  /**
   * Private, so bind is the only caller; it passes views it has already checked for null, in the
   * order of this parameter list.
   */
  private FragmentTotalTopUpLevel2Binding(@NonNull LinearLayout rootView, @NonNull TextView clContent, @NonNull ConstraintLayout clRewardPack, @NonNull View itemBg0, @NonNull View itemBg1, @NonNull View itemBg2, @NonNull View itemBg3, @NonNull View itemBg4, @NonNull ImageView ivIcon0, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4, @NonNull ImageView ivTitle, @NonNull RtlUiKitSVGAImageView svgaBtn, @NonNull TextView tvBtn, @NonNull TextView tvDesc, @NonNull TextView tvName0, @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull TextView tvName4, @NonNull TextView tvTips0, @NonNull TextView tvTips1, @NonNull TextView tvTips2, @NonNull TextView tvTips3, @NonNull TextView tvTips4, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRewardPack = clRewardPack;
    this.itemBg0 = itemBg0;
    this.itemBg1 = itemBg1;
    this.itemBg2 = itemBg2;
    this.itemBg3 = itemBg3;
    this.itemBg4 = itemBg4;
    this.ivIcon0 = ivIcon0;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivTitle = ivTitle;
    this.svgaBtn = svgaBtn;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvName0 = tvName0;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvTips0 = tvTips0;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvTips4 = tvTips4;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalTopUpLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams for the root from, so the
    // layout_ attributes of the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalTopUpLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only lends its LayoutParams to the root.
    // Attaching is done below instead, because inflate would otherwise return parent rather than
    // the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_total_top_up_level2, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalTopUpLevel2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out past the return and leaves id holding the id
    // that failed, so the single throw below serves all twenty-seven lookups.
    missingId: {
      // The lookups run in field order, and when several views are absent only the first is
      // reported; with both ivIcon2 and tvName4 missing, the message names ivIcon2 and tvName4 is
      // never looked up.
      id = R.id.clContent;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. Its generic result is cast to TextView at this assignment, so a view with this id but
      // of another class fails here with ClassCastException instead of being reported as missing.
      TextView clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clRewardPack;
      ConstraintLayout clRewardPack = ViewBindings.findChildViewById(rootView, id);
      if (clRewardPack == null) {
        break missingId;
      }

      id = R.id.itemBg0;
      View itemBg0 = ViewBindings.findChildViewById(rootView, id);
      if (itemBg0 == null) {
        break missingId;
      }

      id = R.id.itemBg1;
      View itemBg1 = ViewBindings.findChildViewById(rootView, id);
      if (itemBg1 == null) {
        break missingId;
      }

      id = R.id.itemBg2;
      View itemBg2 = ViewBindings.findChildViewById(rootView, id);
      if (itemBg2 == null) {
        break missingId;
      }

      id = R.id.itemBg3;
      View itemBg3 = ViewBindings.findChildViewById(rootView, id);
      if (itemBg3 == null) {
        break missingId;
      }

      id = R.id.itemBg4;
      View itemBg4 = ViewBindings.findChildViewById(rootView, id);
      if (itemBg4 == null) {
        break missingId;
      }

      id = R.id.ivIcon0;
      ImageView ivIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon0 == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivIcon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.ivIcon4;
      ImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.svgaBtn;
      // The view under this id is cast to RtlUiKitSVGAImageView at the assignment, so it must be
      // of that class or a subclass.
      RtlUiKitSVGAImageView svgaBtn = ViewBindings.findChildViewById(rootView, id);
      if (svgaBtn == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName0;
      TextView tvName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvName0 == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tvName4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tvTips0;
      TextView tvTips0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips0 == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tvTips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tvTips3;
      TextView tvTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.id.tvTips4;
      TextView tvTips4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips4 == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. The cast requires rootView itself to
      // be a LinearLayout; a root of another class fails with ClassCastException after all
      // children were already found.
      return new FragmentTotalTopUpLevel2Binding((LinearLayout) rootView, clContent, clRewardPack, itemBg0, itemBg1, itemBg2, itemBg3, itemBg4, ivIcon0, ivIcon1, ivIcon2, ivIcon3, ivIcon4, ivTitle, svgaBtn, tvBtn, tvDesc, tvName0, tvName1, tvName2, tvName3, tvName4, tvTips0, tvTips1, tvTips2, tvTips3, tvTips4, viewOverlay);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing, and a caller binding a tree
    // of uncertain shape has to catch it itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
