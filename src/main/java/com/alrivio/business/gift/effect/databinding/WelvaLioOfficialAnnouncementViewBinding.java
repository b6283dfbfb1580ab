/*
 * Wraps the inflated welva_lio_official_announcement_view layout, whose root is cast to
 * LinearLayout. It holds four child views: two EffectViews and two GiftTransparentVideoViewV2s.
 * Both inflate overloads end in bind, which looks up b, c, svgaView and videoView in that order.
 * bind throws a NullPointerException naming the first id that is not found.
 */
package com.alrivio.business.gift.effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.effect.EffectView;
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.cydanix.R;

/**
 * Binds R.layout.welva_lio_official_announcement_view: each field is a view of that layout, looked up by id once in bind.
 */
public final class WelvaLioOfficialAnnouncementViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names b and c are the layout ids R.id.b and R.id.c used in bind.
   */
  @NonNull
  public final EffectView b;

  @NonNull
  public final GiftTransparentVideoViewV2 c;

  @NonNull
  public final EffectView svgaView;

  @NonNull
  public final GiftTransparentVideoViewV2 videoView;

  private WelvaLioOfficialAnnouncementViewBinding(@NonNull LinearLayout rootView, @NonNull EffectView b, @NonNull GiftTransparentVideoViewV2 c, @NonNull EffectView svgaView, @NonNull GiftTransparentVideoViewV2 videoView) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.svgaView = svgaView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelvaLioOfficialAnnouncementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelvaLioOfficialAnnouncementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the root is added afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.welva_lio_official_announcement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelvaLioOfficialAnnouncementViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      // All four ids are required. If b is missing, the error names b even when later ids are
      // missing too.
      id = R.id.b;
      EffectView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      GiftTransparentVideoViewV2 c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.svgaView;
      EffectView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.videoView;
      GiftTransparentVideoViewV2 videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Every lookup succeeded, so the binding holds four non-null views. The root cast fails if
      // the layout root is not a LinearLayout.
      return new WelvaLioOfficialAnnouncementViewBinding((LinearLayout) rootView, b, c, svgaView, videoView);
    }
    // id holds the value from the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
