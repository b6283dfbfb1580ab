package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.view.TransparentSectorSquareView;
import com.velneto.game.mining.widget.StrokeTextView;
import com.alrivio.core.uikit.view.stateview.StateTextView;

/**
 * Holds every child the red packet layout must contain. After bind returns, no field is null.
 */
public final class ViewOnlineWithMinerRedPacketBinding implements ViewBinding {
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TransparentSectorSquareView sectorViewFirst;
    @NonNull
    public final TransparentSectorSquareView sectorViewSecond;
    @NonNull
    public final StateTextView stateTextFirst;
    @NonNull
    public final StateTextView stateTextSecond;
    @NonNull
    public final StrokeTextView strokeTextFirst;
    @NonNull
    public final StrokeTextView strokeTextSecond;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final ConstraintLayout rootView;

  @NonNull
  public final TransparentSectorSquareView tssViewMine;

  @NonNull
  public final TransparentSectorSquareView tssViewRp;

  @NonNull
  public final ImageView ivAudience;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivOnlineMineX2;

  @NonNull
  public final ImageView ivOnlineRp;

  @NonNull
  public final RecyclerView rvAudience;

  @NonNull
  public final StateTextView stvMine;

  @NonNull
  public final StateTextView stvRp;

  @NonNull
  public final TextView tvBonusDuration;

  @NonNull
  public final TextView tvOnlineMemberNum;

  @NonNull
  public final TextView tvQmCount;

    /**
     * Arguments follow this order, not the field order. Swapping two of the same type, such as the
     * two stroke texts, still compiles but binds the wrong views.
     */
  public ViewOnlineWithMinerRedPacketBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull RecyclerView recyclerView, @NonNull StrokeTextView strokeTextView, @NonNull StrokeTextView strokeTextView2, @NonNull TransparentSectorSquareView transparentSectorSquareView, @NonNull TransparentSectorSquareView transparentSectorSquareView2, @NonNull TextView textView, @NonNull StateTextView stateTextView, @NonNull StateTextView stateTextView2, @NonNull ImageView ivAudience, @NonNull ImageView ivMine, @NonNull ImageView ivOnlineMineX2, @NonNull ImageView ivOnlineRp, @NonNull RecyclerView rvAudience, @NonNull StateTextView stvMine, @NonNull StateTextView stvRp, @NonNull TextView tvBonusDuration, @NonNull TextView tvOnlineMemberNum, @NonNull TextView tvQmCount, @NonNull TransparentSectorSquareView tssViewMine, @NonNull TransparentSectorSquareView tssViewRp) {
    this.tssViewMine = tssViewMine;
    this.tssViewRp = tssViewRp;
    this.ivAudience = ivAudience;
    this.ivMine = ivMine;
    this.ivOnlineMineX2 = ivOnlineMineX2;
    this.ivOnlineRp = ivOnlineRp;
    this.rvAudience = rvAudience;
    this.stvMine = stvMine;
    this.stvRp = stvRp;
    this.tvBonusDuration = tvBonusDuration;
    this.tvOnlineMemberNum = tvOnlineMemberNum;
    this.tvQmCount = tvQmCount;
        this.rootView = constraintLayout;
        this.layout = constraintLayout2;
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.imageThird = imageView3;
        this.imageFourth = imageView4;
        this.recyclerList = recyclerView;
        this.strokeTextFirst = strokeTextView;
        this.strokeTextSecond = strokeTextView2;
        this.sectorViewFirst = transparentSectorSquareView;
        this.sectorViewSecond = transparentSectorSquareView2;
        this.textLabel = textView;
        this.stateTextFirst = stateTextView;
        this.stateTextSecond = stateTextView2;
    }

    @NonNull
    public static ViewOnlineWithMinerRedPacketBinding bind(@NonNull View view) {
        // This cast runs before any lookup. A root that is not a ConstraintLayout throws
        // ClassCastException instead of the missing-view exception.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id is set before each lookup so that, on failure, it still holds the first child that
        // was not found. Lookups stop at that child.
        int id = ViewIds2.minerRedPacketImageFirst;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds2.minerRedPacketImageSecond;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = ViewIds2.minerRedPacketImageThird;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = ViewIds2.minerRedPacketImageFourth;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView4 != null) {
                        id = ViewIds2.minerRedPacketRecyclerList;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = ViewIds2.minerRedPacketStrokeTextFirst;
                            StrokeTextView strokeTextView = (StrokeTextView) ViewBindings.findChildViewById(view, id);
                            if (strokeTextView != null) {
                                id = ViewIds2.minerRedPacketStrokeTextSecond;
                                StrokeTextView strokeTextView2 = (StrokeTextView) ViewBindings.findChildViewById(view, id);
                                if (strokeTextView2 != null) {
                                    id = ViewIds2.minerRedPacketSectorViewFirst;
                                    TransparentSectorSquareView transparentSectorSquareView = (TransparentSectorSquareView) ViewBindings.findChildViewById(view, id);
                                    if (transparentSectorSquareView != null) {
                                        id = ViewIds2.minerRedPacketSectorViewSecond;
                                        TransparentSectorSquareView transparentSectorSquareView2 = (TransparentSectorSquareView) ViewBindings.findChildViewById(view, id);
                                        if (transparentSectorSquareView2 != null) {
                                            id = ViewIds2.minerRedPacketTextLabel;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = ViewIds2.minerRedPacketStateTextFirst;
                                                StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(view, id);
                                                if (stateTextView != null) {
                                                    id = ViewIds2.minerRedPacketStateTextSecond;
                                                    StateTextView stateTextView2 = (StateTextView) ViewBindings.findChildViewById(view, id);
                                                    if (stateTextView2 != null) {
                                                        // The same root is passed for both rootView and
                                                        // layout, so those two fields always refer to one
                                                        // object.
                                                        int id;
                                                        missingId: {
                                                          id = com.cydanix.R.id.ivAudience;
                                                          ImageView ivAudience = ViewBindings.findChildViewById(rootView, id);
                                                          if (ivAudience == null) {
                                                            break missingId;
                                                          }

                                                          id = com.cydanix.R.id.ivMine;
                                                          ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
                                                          if (ivMine == null) {
                                                            break missingId;
                                                          }

                                                          id = com.cydanix.R.id.ivOnlineMineX2;
                                                          ImageView ivOnlineMineX2 = ViewBindings.findChildViewById(rootView, id);
                                                          if (ivOnlineMineX2 == null) {
                                                            break missingId;
                                                          }

                                                          id = com.cydanix.R.id.ivOnlineRp;
                                                          ImageView ivOnlineRp = ViewBindings.findChildViewById(rootView, id);
                                                          if (ivOnlineRp == null) {
                                                            break missingId;
                                                          }

                                                          id = com.cydanix.R.id.rvAudience;
                                                          RecyclerView rvAudience = ViewBindings.findChildViewById(rootView, id);
                                                          if (rvAudience == null) {
                                                            break missingId;
                                                          }

                                                          id = com.cydanix.R.id.stvMine;
                                                          StateTextView stvMine = ViewBindings.findChildViewById(rootView, id);
                                                          if (stvMine == null) {
                                                            break missingId;
                                                          }

                                                          id = com.cydanix.R.id.stvRp;
                                                          StateTextView stvRp = ViewBindings.findChildViewById(rootView, id);
                                                          if (stvRp == null) {
                                                            break missingId;
                                                          }

                                                          id = com.cydanix.R.id.tvBonusDuration;
                                                          TextView tvBonusDuration = ViewBindings.findChildViewById(rootView, id);
                                                          if (tvBonusDuration == null) {
                                                            break missingId;
                                                          }

                                                          id = com.cydanix.R.id.tvOnlineMemberNum;
                                                          TextView tvOnlineMemberNum = ViewBindings.findChildViewById(rootView, id);
                                                          if (tvOnlineMemberNum == null) {
                                                            break missingId;
                                                          }

                                                          id = com.cydanix.R.id.tvQmCount;
                                                          TextView tvQmCount = ViewBindings.findChildViewById(rootView, id);
                                                          if (tvQmCount == null) {
                                                            break missingId;
                                                          }

                                                          id = com.cydanix.R.id.tssViewMine;
                                                          TransparentSectorSquareView tssViewMine = ViewBindings.findChildViewById(rootView, id);
                                                          if (tssViewMine == null) {
                                                            break missingId;
                                                          }

                                                          id = com.cydanix.R.id.tssViewRp;
                                                          TransparentSectorSquareView tssViewRp = ViewBindings.findChildViewById(rootView, id);
                                                          if (tssViewRp == null) {
                                                            break missingId;
                                                          }

                                                          return new ViewOnlineWithMinerRedPacketBinding(constraintLayout, constraintLayout, imageView, imageView2, imageView3, imageView4, recyclerView, strokeTextView, strokeTextView2, transparentSectorSquareView, transparentSectorSquareView2, textView, stateTextView, stateTextView2, ivAudience, ivMine, ivOnlineMineX2, ivOnlineRp, rvAudience, stvMine, stvRp, tvBonusDuration, tvOnlineMemberNum, tvQmCount, tssViewMine, tssViewRp);
                                                        }
                                                        String missingId = rootView.getResources().getResourceName(id);
                                                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // child that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewOnlineWithMinerRedPacketBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the layout gets matching layout params. With false, the
        // returned view is the layout's own root, and that is what bind expects.
        View inflate = layoutInflater.inflate(LiveResourceIds.viewOnlineWithMinerRedPacket, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must not be null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
