/*
 * Maps the four gift item layouts of this module to their binding classes and lists the other
 * modules' mappers so lookups can fall through to them. A layout resource id is first turned into
 * a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked
 * against the expected "layout/<name>_0" string before a binding is built. InnerLayoutIdLookup
 * runs the other way, from tag string to layout resource id. InnerBrLookup names the binding
 * variable ids.
 */
package com.alrivio.business.gift.view.panel;

import res.LayoutIds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrivio.business.gift.view.panel.databinding.GiftItemViewBindingImpl;
import com.alrivio.business.gift.view.panel.databinding.GiftItemViewCpBlindBindingImpl;
import com.alrivio.business.gift.view.panel.databinding.GiftItemViewPiecePacketBindingImpl;
import com.alrivio.business.gift.view.panel.databinding.GiftItemViewRuckBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get answers 0 for a missing key, so 0 must
   * stay free to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_GIFTITEMVIEW = 1;

  private static final int LAYOUT_GIFTITEMVIEWCPBLIND = 2;

  private static final int LAYOUT_GIFTITEMVIEWPIECEPACKET = 3;

  private static final int LAYOUT_GIFTITEMVIEWRUCK = 4;

  /**
   * Keyed by layout resource id, valued by the internal numbers above; sized for exactly the four
   * entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.gift_item_view, LAYOUT_GIFTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.gift_item_view_cp_blind, LAYOUT_GIFTITEMVIEWCPBLIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.gift_item_view_piece_packet, LAYOUT_GIFTITEMVIEWPIECEPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.gift_item_view_ruck, LAYOUT_GIFTITEMVIEWRUCK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, skips the whole block and ends in the null return, which
    // leaves the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag checked here is the view's plain getTag() value, and it must be present before any
      // case is tried, so an untagged view fails even when its layout id is known.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the matching "_0" tag; for example, gift_item_view with tag
        // "layout/gift_item_view_0" builds GiftItemViewBindingImpl, while any other tag throws and
        // names the tag it got.
        case  LAYOUT_GIFTITEMVIEW: {
          if ("layout/gift_item_view_0".equals(tag)) {
            return new GiftItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTITEMVIEWCPBLIND: {
          if ("layout/gift_item_view_cp_blind_0".equals(tag)) {
            return new GiftItemViewCpBlindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_item_view_cp_blind is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTITEMVIEWPIECEPACKET: {
          if ("layout/gift_item_view_piece_packet_0".equals(tag)) {
            return new GiftItemViewPiecePacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_item_view_piece_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTITEMVIEWRUCK: {
          if ("layout/gift_item_view_ruck_0".equals(tag)) {
            return new GiftItemViewRuckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_item_view_ruck is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids this module does not own, and also if the internal number matches no
    // case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if (view == null || view.length == 0) {
      return null;
    }
    // Check for a sub root tag index for the given layoutId
    int subRootId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (subRootId > 0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse lookup from tag to layout resource id; null tags and unknown tags both map to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name ("_all"); any other id gives null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 23 equals the number of mappers added below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.cydanix.widget.DataBinderMapperImpl());
    result.add(new com.alrivio.base.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.alrivio.base.network.DataBinderMapperImpl());
    result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.common.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.download.DataBinderMapperImpl());
    result.add(new com.alrivio.charm.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.data.DataBinderMapperImpl());
    result.add(new com.alrivio.core.member.DataBinderMapperImpl());
    result.add(new com.alrivio.core.navigation.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.alrivio.language.update.DataBinderMapperImpl());
    result.add(new com.alrivio.sdk.analysis.DataBinderMapperImpl());
    result.add(new com.velneto.language_api.DataBinderMapperImpl());
    result.add(new com.velneto.ui.res.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable id to name table, with the single entry 0 → "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same "layout/<name>_0" tags that
   * getDataBinder checks, so both tables must be changed together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/gift_item_view_0", LayoutIds.gift_item_view);
      sKeys.put("layout/gift_item_view_cp_blind_0", LayoutIds.gift_item_view_cp_blind);
      sKeys.put("layout/gift_item_view_piece_packet_0", LayoutIds.gift_item_view_piece_packet);
      sKeys.put("layout/gift_item_view_ruck_0", LayoutIds.gift_item_view_ruck);
    }
  }
}
