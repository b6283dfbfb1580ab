/*
 * Gives typed access to the twenty-three views of the fragment_total_top_up_level1 layout. These
 * include four parallel sets of four numbered views for item backgrounds, icons, names and tips.
 * inflate inflates the layout, attaches it by hand if asked, and calls bind on its root. bind
 * checks each id in field order and throws at the first miss. Only when all are found does it
 * build the instance through the private constructor. The final fields stay fixed at what bind
 * found.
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
 * Binds R.layout.fragment_total_top_up_level1: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentTotalTopUpLevel1Binding implements ViewBinding {
  /**
   * Same object bind received, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared TextView, so the view with this id must be a TextView or subclass, or the cast in
   * bind throws.
   */
  @NonNull
  public final TextView clContent;

  @NonNull
  public final ImageView ivBg;

  /**
   * Each numbered field is bound from its own id, so all four of each set must exist; the layout
   * cannot omit one slot.
   */
  @NonNull
  public final ImageView ivItemBg1;

  @NonNull
  public final ImageView ivItemBg2;

  @NonNull
  public final ImageView ivItemBg3;

  @NonNull
  public final ImageView ivItemBg4;

  @NonNull
  public final ImageView ivItemIcon1;

  @NonNull
  public final ImageView ivItemIcon2;

  @NonNull
  public final ImageView ivItemIcon3;

  @NonNull
  public final ImageView ivItemIcon4;

  @NonNull
  public final ImageView ivTitle;

  /**
   * A ConstraintLayout found under the root; the lookup never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutOverlay;

  /**
   * Must be an RtlUiKitSVGAImageView or subclass; a view of another class with this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final RtlUiKitSVGAImageView svgaBtn;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvItemName1;

  @NonNull
  public final TextView tvItemName2;

  @NonNull
  public final TextView tvItemName3;

  @NonNull
  public final TextView tvItemName4;

  @NonNull
  public final TextView tvItemTips1;

  @NonNull
  public final TextView tvItemTips2;

  @NonNull
  public final TextView tvItemTips3;

  @NonNull
  public final TextView tvItemTips4;

  /**
   * Private; bind reaches it only after all twenty-three lookups returned views, so no field is
   * null.
   */
  private FragmentTotalTopUpLevel1Binding(@NonNull LinearLayout rootView, @NonNull TextView clContent, @NonNull ImageView ivBg, @NonNull ImageView ivItemBg1, @NonNull ImageView ivItemBg2, @NonNull ImageView ivItemBg3, @NonNull ImageView ivItemBg4, @NonNull ImageView ivItemIcon1, @NonNull ImageView ivItemIcon2, @NonNull ImageView ivItemIcon3, @NonNull ImageView ivItemIcon4, @NonNull ImageView ivTitle, @NonNull ConstraintLayout layoutOverlay, @NonNull RtlUiKitSVGAImageView svgaBtn, @NonNull TextView tvBtn, @NonNull TextView tvDesc, @NonNull TextView tvItemName1, @NonNull TextView tvItemName2, @NonNull TextView tvItemName3, @NonNull TextView tvItemName4, @NonNull TextView tvItemTips1, @NonNull TextView tvItemTips2, @NonNull TextView tvItemTips3, @NonNull TextView tvItemTips4) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBg = ivBg;
    this.ivItemBg1 = ivItemBg1;
    this.ivItemBg2 = ivItemBg2;
    this.ivItemBg3 = ivItemBg3;
    this.ivItemBg4 = ivItemBg4;
    this.ivItemIcon1 = ivItemIcon1;
    this.ivItemIcon2 = ivItemIcon2;
    this.ivItemIcon3 = ivItemIcon3;
    this.ivItemIcon4 = ivItemIcon4;
    this.ivTitle = ivTitle;
    this.layoutOverlay = layoutOverlay;
    this.svgaBtn = svgaBtn;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvItemName1 = tvItemName1;
    this.tvItemName2 = tvItemName2;
    this.tvItemName3 = tvItemName3;
    this.tvItemName4 = tvItemName4;
    this.tvItemTips1 = tvItemTips1;
    this.tvItemTips2 = tvItemTips2;
    this.tvItemTips3 = tvItemTips3;
    this.tvItemTips4 = tvItemTips4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalTopUpLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params, as LayoutInflater does
    // whenever it has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalTopUpLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, which bind needs, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_total_top_up_level1, parent, false);
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalTopUpLevel1Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the constructor,
    // with id still naming that view.
    missingId: {
      id = R.id.clContent;
      // findChildViewById searches the root's children and their subtrees in order, so with a
      // duplicated id the first child subtree holding it supplies the view. The result is cast to
      // TextView at this assignment.
      TextView clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivItemBg1;
      ImageView ivItemBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg1 == null) {
        break missingId;
      }

      id = R.id.ivItemBg2;
      ImageView ivItemBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg2 == null) {
        break missingId;
      }

      id = R.id.ivItemBg3;
      ImageView ivItemBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg3 == null) {
        break missingId;
      }

      id = R.id.ivItemBg4;
      ImageView ivItemBg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg4 == null) {
        break missingId;
      }

      // The sets are checked one whole set at a time, not item by item. For example, if
      // ivItemIcon2 and tvItemName1 are both absent, ivItemIcon2 is reported, because all icons
      // are looked up before any name.
      id = R.id.ivItemIcon1;
      ImageView ivItemIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon1 == null) {
        break missingId;
      }

      id = R.id.ivItemIcon2;
      ImageView ivItemIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon2 == null) {
        break missingId;
      }

      id = R.id.ivItemIcon3;
      ImageView ivItemIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon3 == null) {
        break missingId;
      }

      id = R.id.ivItemIcon4;
      ImageView ivItemIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon4 == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layoutOverlay;
      ConstraintLayout layoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.svgaBtn;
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

      id = R.id.tvItemName1;
      TextView tvItemName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName1 == null) {
        break missingId;
      }

      id = R.id.tvItemName2;
      TextView tvItemName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName2 == null) {
        break missingId;
      }

      id = R.id.tvItemName3;
      TextView tvItemName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName3 == null) {
        break missingId;
      }

      id = R.id.tvItemName4;
      TextView tvItemName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName4 == null) {
        break missingId;
      }

      id = R.id.tvItemTips1;
      TextView tvItemTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTips1 == null) {
        break missingId;
      }

      id = R.id.tvItemTips2;
      TextView tvItemTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTips2 == null) {
        break missingId;
      }

      id = R.id.tvItemTips3;
      TextView tvItemTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTips3 == null) {
        break missingId;
      }

      id = R.id.tvItemTips4;
      TextView tvItemTips4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTips4 == null) {
        break missingId;
      }

      // The root is narrowed to LinearLayout only after all lookups pass, so a root of another
      // class fails here with ClassCastException.
      return new FragmentTotalTopUpLevel1Binding((LinearLayout) rootView, clContent, ivBg, ivItemBg1, ivItemBg2, ivItemBg3, ivItemBg4, ivItemIcon1, ivItemIcon2, ivItemIcon3, ivItemIcon4, ivTitle, layoutOverlay, svgaBtn, tvBtn, tvDesc, tvItemName1, tvItemName2, tvItemName3, tvItemName4, tvItemTips1, tvItemTips2, tvItemTips3, tvItemTips4);
    }
    // getResourceName gives the package:type/entry form, so a missing tvItemTips4 shows up by name
    // rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
