/*
 * Maps layout resource ids to data-binding classes for seven fragment layouts. layoutIds turns a
 * resource id into a local index from 1 to 7, and getDataBinder builds the matching binding once
 * the view's tag equals the expected string. getLayoutId does the reverse, from tag to resource
 * id. collectDependencies returns the mappers of 23 other modules, so layouts outside this set are
 * resolved by those mappers rather than here.
 */
package com.cydanix.member.edit;

import guide.GuideTask;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.edit.databinding.FragmentAddTagsBindingImpl;
import com.cydanix.member.edit.databinding.FragmentAvatarEditBindingImpl;
import com.cydanix.member.edit.databinding.FragmentEditNicknameBindingImpl;
import com.cydanix.member.edit.databinding.FragmentEditProfileBindingImpl;
import com.cydanix.member.edit.databinding.FragmentInterestTagCommonBindingImpl;
import com.cydanix.member.edit.databinding.FragmentMemberEditInfoBindingImpl;
import com.cydanix.member.edit.databinding.FragmentPictureSelectorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each key is a resource id and each value is a local index. Because SparseIntArray.get returns
   * 0 for absent keys, 0 means the layout is not one of this module's; for example,
   * fragment_edit_nickname maps to 3.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(GuideTask.fragment_add_tags, 1);
    layoutIds.put(GuideTask.fragment_avatar_edit, 2);
    layoutIds.put(GuideTask.fragment_edit_nickname, 3);
    layoutIds.put(GuideTask.fragment_edit_profile, 4);
    layoutIds.put(GuideTask.fragment_interest_tag_common, 5);
    layoutIds.put(GuideTask.fragment_member_edit_info, 6);
    layoutIds.put(GuideTask.fragment_picture_selector, 7);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped id yields 0 here, which skips straight to returning null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout must carry a tag; a view without one throws instead of falling through to
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string. For case 3, a tag of
      // "layout/fragment_edit_nickname_1" or any other value throws IllegalArgumentException that
      // includes the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_add_tags_0".equals(tag)) {
            return new FragmentAddTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_tags is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_avatar_edit_0".equals(tag)) {
            return new FragmentAvatarEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_avatar_edit is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_edit_nickname_0".equals(tag)) {
            return new FragmentEditNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_nickname is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_interest_tag_common_0".equals(tag)) {
            return new FragmentInterestTagCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest_tag_common is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_member_edit_info_0".equals(tag)) {
            return new FragmentMemberEditInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_edit_info is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_picture_selector_0".equals(tag)) {
            return new FragmentPictureSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_selector is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unmapped ids. The switch covers every value from 1 to 7, so a mapped id
    // always either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, the same "not found" value that layoutIds uses.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_add_tags_0" returns GuideTask.fragment_add_tags, the same id
    // that layoutIds maps to index 1.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present and maps to "_all"; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 23 equals the number of mappers added. A new list and new mapper instances
    // are created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torrato.core.uikit.picker.DataBinderMapperImpl());
    result.add(new com.cydanix.dress_up_mall.DataBinderMapperImpl());
    result.add(new com.cydanix.member.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.alrivio.base.network.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.download.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.data.DataBinderMapperImpl());
    result.add(new com.alrivio.core.member.DataBinderMapperImpl());
    result.add(new com.alrivio.core.navigation.DataBinderMapperImpl());
    result.add(new com.alrivio.core.permission.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.alrivio.language.update.DataBinderMapperImpl());
    result.add(new com.alrivio.sdk.analysis.DataBinderMapperImpl());
    result.add(new com.velneto.language_api.DataBinderMapperImpl());
    result.add(new com.velneto.select.county.DataBinderMapperImpl());
    result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
    return result;
  }

  /**
   * The binding-variable table holds a single entry, so convertBrIdToString resolves nothing
   * beyond id 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Its keys are the same seven tag strings that getDataBinder accepts. Adding a layout means
   * updating this table, layoutIds and the switch together, or the tag and id lookups will
   * disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fragment_add_tags_0", GuideTask.fragment_add_tags);
      sKeys.put("layout/fragment_avatar_edit_0", GuideTask.fragment_avatar_edit);
      sKeys.put("layout/fragment_edit_nickname_0", GuideTask.fragment_edit_nickname);
      sKeys.put("layout/fragment_edit_profile_0", GuideTask.fragment_edit_profile);
      sKeys.put("layout/fragment_interest_tag_common_0", GuideTask.fragment_interest_tag_common);
      sKeys.put("layout/fragment_member_edit_info_0", GuideTask.fragment_member_edit_info);
      sKeys.put("layout/fragment_picture_selector_0", GuideTask.fragment_picture_selector);
    }
  }
}
