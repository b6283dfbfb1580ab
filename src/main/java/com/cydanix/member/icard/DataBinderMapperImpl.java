/*
 * Resolves the two icard layouts to their bindings: INTERNAL_LAYOUT_ID_LOOKUP turns a layout id
 * into a local number, and the root's tag must then equal that layout's tag string before the
 * matching Impl is built. InnerLayoutIdLookup runs the other way, from tag string to layout id,
 * and InnerBrLookup names the one binding id, 0.
 */
package com.cydanix.member.icard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.altenia.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their bindings. Any other layout id gives null, so
 * lookups fall through to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, which the >
   * 0 checks treat as not this module's.
   */
  private static final int LAYOUT_ICARDLAYOUTFRAGMENTCREATE = 1;

  private static final int LAYOUT_ICARDLAYOUTFRAGMENTUSE = 2;

  /**
   * Sized for its two entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.iCardLayoutFragmentCreate, LAYOUT_ICARDLAYOUTFRAGMENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.iCardLayoutFragmentUse, LAYOUT_ICARDLAYOUTFRAGMENTUSE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: LayoutIds.iCardLayoutFragmentCreate looks up as 1; any other id looks up as 0 and
    // reaches return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag is rejected before any tag string is compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ICARDLAYOUTFRAGMENTCREATE: {
          // A tag of "layout/i_card_layout_fragment_create_0" yields the create binding; any other
          // tag throws below with the received tag in the message.
          if ("layout/i_card_layout_fragment_create_0".equals(tag)) {
            return new com.cydanix.member.icard.databinding.ICardLayoutFragmentCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i_card_layout_fragment_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ICARDLAYOUTFRAGMENTUSE: {
          if ("layout/i_card_layout_fragment_use_0".equals(tag)) {
            return new com.cydanix.member.icard.databinding.ICardLayoutFragmentUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i_card_layout_fragment_use is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null without a lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked on the first view alone; for every layout id this method then returns
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Tag string to layout id, e.g. "layout/i_card_layout_fragment_use_0" gives
    // LayoutIds.iCardLayoutFragmentUse.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so every id but 0 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Empty list: this mapper names no dependent mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Binding id 0 is named "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder; its keys must stay equal to those tag strings.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/i_card_layout_fragment_create_0", LayoutIds.iCardLayoutFragmentCreate);
      sKeys.put("layout/i_card_layout_fragment_use_0", LayoutIds.iCardLayoutFragmentUse);
    }
  }
}
