/*
 * Holds nineteen views of the buy_rose_fragment layout under its LinearLayout root. Among them are
 * an empty-state group (emptyLayout with emptyImage, emptyText and emptyAction), recordButton,
 * retryButton, a RecyclerView, a UiKitLoadingView and garteViaBannerView. Both inflate overloads
 * end in bind, which resolves every id once in field order and stops at the first missing one with
 * an exception naming it. After that, each field holds a non-null view that callers read directly.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.buy_rose_fragment: each field is a view of that layout, looked up by id once in bind.
 */
public final class BuyRoseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final View d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView emptyAction;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView f;

  @NonNull
  public final TextView g;

  /**
   * Typed as plain View here, so calling banner-specific methods needs a cast to the view's real
   * class.
   */
  @NonNull
  public final View garteViaBannerView;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final RecyclerView l;

  @NonNull
  public final UiKitLoadingView m;

  @NonNull
  public final View n;

  @NonNull
  public final View o;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView recordButton;

  @NonNull
  public final TextView retryButton;

  private BuyRoseFragmentBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View d, @NonNull TextView e, @NonNull TextView emptyAction, @NonNull ImageView emptyImage, @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyText, @NonNull ImageView f, @NonNull TextView g, @NonNull View garteViaBannerView, @NonNull View h, @NonNull View i, @NonNull RecyclerView l, @NonNull UiKitLoadingView m, @NonNull View n, @NonNull View o, @NonNull TextView q, @NonNull TextView recordButton, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.emptyAction = emptyAction;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.f = f;
    this.g = g;
    this.garteViaBannerView = garteViaBannerView;
    this.h = h;
    this.i = i;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.q = q;
    this.recordButton = recordButton;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRoseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyRoseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root's layout attributes become
    // params for that parent. addView then attaches the root only when asked, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.buy_rose_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyRoseFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Every id is looked up among rootView's descendants in the order below. The labelled block
    // lets any null result skip the remaining lookups and the constructor.
    missingId: {
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.emptyAction;
      TextView emptyAction = ViewBindings.findChildViewById(rootView, id);
      if (emptyAction == null) {
        break missingId;
      }

      // The lookup result is cast to the declared type, so emptyImage and emptyLayout must be an
      // ImageView and a ConstraintLayout; a view of another class fails with ClassCastException.
      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.garteViaBannerView;
      View garteViaBannerView = ViewBindings.findChildViewById(rootView, id);
      if (garteViaBannerView == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.l;
      RecyclerView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      // This id must name a UiKitLoadingView. A view of another class makes the assignment throw
      // ClassCastException rather than the missing-view exception.
      UiKitLoadingView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      // recordButton and retryButton are the last two lookups, so their absence is reported only
      // when all seventeen earlier ids were found.
      id = R.id.recordButton;
      TextView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.retryButton;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout. The
      // constructor takes the nineteen views in field order.
      return new BuyRoseFragmentBinding((LinearLayout) rootView, b, d, e, emptyAction, emptyImage, emptyLayout, emptyText, f, g, garteViaBannerView, h, i, l, m, n, o, q, recordButton, retryButton);
    }
    // getResourceName turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
