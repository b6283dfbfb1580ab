/*
 * Gives typed access to the views of the fragment_daily_recharge_v3 layout. The inflate overloads
 * build that layout and pass its root to bind, or a caller can pass a root it already has straight
 * to bind. bind looks up every required id under the root and throws at the first one it cannot
 * find. Only when all are found does it hand the views to the private constructor. The fields are
 * final references taken at bind time, so views swapped into the tree later are not seen through
 * this object.
 */
package com.com.wepartytt.fr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.ArtisticTextViewV2;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_daily_recharge_v3: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentDailyRechargeV3Binding implements ViewBinding {
  /**
   * The same object bind received, narrowed to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final RecyclerView h;

  @NonNull
  public final HorizontalScrollView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final ArtisticTextViewV2 p;

  /**
   * Private, so bind is the only path to an instance, and an instance exists only once every
   * lookup has returned non-null.
   */
  private FragmentDailyRechargeV3Binding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View c, @NonNull View d, @NonNull View e, @NonNull View f, @NonNull LinearLayout g, @NonNull RecyclerView h, @NonNull HorizontalScrollView i, @NonNull TextView j, @NonNull TextView k, @NonNull TextView l, @NonNull TextView m, @NonNull TextView n, @NonNull TextView o, @NonNull ArtisticTextViewV2 p) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyRechargeV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, which
    // is standard LayoutInflater behaviour; the three-argument overload avoids that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyRechargeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent is used only to build
    // layout params. This makes the inflater return the layout root rather than the parent, which
    // bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_daily_recharge_v3, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView, so attaching
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyRechargeV3Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still holding that
    // lookup's id, skipping the constructor and reaching the throw. Falling through to the return
    // means all fifteen lookups succeeded.
    missingId: {
      id = R.id.b;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. If two children hold the same id, the earlier child in order supplies the view.
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      // The generic result is cast to the local's declared type, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      LinearLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      RecyclerView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      HorizontalScrollView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      ArtisticTextViewV2 p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups pass, so a root of another class
      // throws ClassCastException here.
      return new FragmentDailyRechargeV3Binding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if b and
    // c exist but d does not, id was last set to R.id.d, and the message names the id/d entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
