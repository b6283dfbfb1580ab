/*
 * Resolves data-binding layouts for this module, and lists the mappers of the other modules so the
 * data binding library can consult them alongside this one. A layout tag string is turned into an
 * integer layout id by getLayoutId. getDataBinder maps that id to a local case number through
 * layoutIdMap and builds the binding for the matching case. Only one layout is known here, and the
 * same integer keys both layoutIdMap and LayoutIdLookup, so an id from getLayoutId leads straight
 * to a case in getDataBinder. Binding-variable ids are turned back into names through BrIdLookup.
 */
package com.cydanix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.databinding.FragmentMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a local case number; SparseIntArray.get returns 0 for an absent key, which
   * the lookups below treat as "not handled here".
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  /**
   * Must stay above 0, because 0 is the value layoutIdMap.get gives for an unknown id and would be
   * read as "no match".
   */
  private static final int LAYOUT_FRAGMENTMAIN = 1;

  static {
    layoutIdMap.put(2131558910, LAYOUT_FRAGMENTMAIN);
  }

  /**
   * Nested holder, so the name table is built by its static block only when first touched.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> brNames = new SparseArray<>(1);
    static {
      // Id 0 is the only entry, so every other id maps to nothing.
      brNames.put(0, "_all");
    }
  }

  /**
   * Tag-to-id table read by getLayoutId; its value must match the key put into layoutIdMap, or a
   * resolved tag would find no case.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String,Integer> layoutIds = new HashMap<>(1);
    static {
      layoutIds.put("layout/fragment_main_0", 2131558910);
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The returned mappers are the other modules' mappers, which the data binding library asks
    // about layouts this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(99);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.alrivio.login.api.DataBinderMapperImpl());
    result.add(new cn.com.alrivio.login.common.DataBinderMapperImpl());
    result.add(new com.com.velneto.check_in.DataBinderMapperImpl());
    result.add(new com.com.velneto.discover.DataBinderMapperImpl());
    result.add(new com.com.velneto.fr.DataBinderMapperImpl());
    result.add(new com.core.log.loglib.DataBinderMapperImpl());
    result.add(new com.core.update.DataBinderMapperImpl());
    result.add(new com.quararo.cydanix.dranolor.common.DataBinderMapperImpl());
    result.add(new com.torrato.core.uikit.picker.DataBinderMapperImpl());
    result.add(new com.fennevik.rank_list.DataBinderMapperImpl());
    result.add(new com.fennevik.skill.skill_main.DataBinderMapperImpl());
    result.add(new com.fennevik.skill.skill_res.DataBinderMapperImpl());
    result.add(new com.cydanix.ads.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.common.bean.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.echo.echo_api.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.member.avatar.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.member.delete.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.member.tags.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.report.DataBinderMapperImpl());
    result.add(new com.cydanix.dranolor.dranolor_api.DataBinderMapperImpl());
    result.add(new com.cydanix.member.api.DataBinderMapperImpl());
    result.add(new com.cydanix.member.common.DataBinderMapperImpl());
    result.add(new com.cydanix.member.info.DataBinderMapperImpl());
    result.add(new com.cydanix.member.setting.DataBinderMapperImpl());
    result.add(new com.cydanix.msg.msg_api.DataBinderMapperImpl());
    result.add(new com.cydanix.msg.msg_common.DataBinderMapperImpl());
    result.add(new com.cydanix.pay.api.DataBinderMapperImpl());
    result.add(new com.cydanix.utils.DataBinderMapperImpl());
    result.add(new com.cydanix.widget.DataBinderMapperImpl());
    result.add(new com.alrivio.als.middleman.DataBinderMapperImpl());
    result.add(new com.alrivio.apm.core.DataBinderMapperImpl());
    result.add(new com.alrivio.apm.crash.DataBinderMapperImpl());
    result.add(new com.alrivio.apm.memory.DataBinderMapperImpl());
    result.add(new com.alrivio.base.adapter.gson.DataBinderMapperImpl());
    result.add(new com.alrivio.base.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.component.DataBinderMapperImpl());
    result.add(new com.alrivio.base.fcmpush.DataBinderMapperImpl());
    result.add(new com.alrivio.base.log.DataBinderMapperImpl());
    result.add(new com.alrivio.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.alrivio.base.media.processing.DataBinderMapperImpl());
    result.add(new com.alrivio.base.media.processor.common.DataBinderMapperImpl());
    result.add(new com.alrivio.base.network.DataBinderMapperImpl());
    result.add(new com.alrivio.base.storage.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.api.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.common.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.download.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.effect.DataBinderMapperImpl());
    result.add(new com.alrivio.business.gift.view.panel.DataBinderMapperImpl());
    result.add(new com.alrivio.business.moment.DataBinderMapperImpl());
    result.add(new com.alrivio.business.moment.publish.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.bean.DataBinderMapperImpl());
    result.add(new com.alrivio.core.common.data.DataBinderMapperImpl());
    result.add(new com.alrivio.core.market.adjust.DataBinderMapperImpl());
    result.add(new com.alrivio.core.member.DataBinderMapperImpl());
    result.add(new com.alrivio.core.navigation.DataBinderMapperImpl());
    result.add(new com.alrivio.core.notification.DataBinderMapperImpl());
    result.add(new com.alrivio.core.permission.DataBinderMapperImpl());
    result.add(new com.alrivio.core.rtc.DataBinderMapperImpl());
    result.add(new com.alrivio.core.share.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.DataBinderMapperImpl());
    result.add(new com.alrivio.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.alrivio.core.wss.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.moment.common.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.moment.friend.DataBinderMapperImpl());
    result.add(new com.alrivio.feature.webview.DataBinderMapperImpl());
    result.add(new com.alrivio.zalvonor.DataBinderMapperImpl());
    result.add(new com.alrivio.language.update.DataBinderMapperImpl());
    result.add(new com.alrivio.mvvm.DataBinderMapperImpl());
    result.add(new com.alrivio.sdk.analysis.DataBinderMapperImpl());
    result.add(new com.velneto.badge.DataBinderMapperImpl());
    result.add(new com.velneto.ca.DataBinderMapperImpl());
    result.add(new com.velneto.expert.DataBinderMapperImpl());
    result.add(new com.velneto.family.boss.DataBinderMapperImpl());
    result.add(new com.velneto.feature.game_caravan.DataBinderMapperImpl());
    result.add(new com.velneto.game.lingxian.DataBinderMapperImpl());
    result.add(new com.velneto.game.match.DataBinderMapperImpl());
    result.add(new com.velneto.game.mesh.DataBinderMapperImpl());
    result.add(new com.velneto.game.mining.DataBinderMapperImpl());
    result.add(new com.velneto.game.mining.equipment.DataBinderMapperImpl());
    result.add(new com.velneto.language_api.DataBinderMapperImpl());
    result.add(new com.velneto.member.invite.DataBinderMapperImpl());
    result.add(new com.velneto.telnolio.game.DataBinderMapperImpl());
    result.add(new com.velneto.zallador.DataBinderMapperImpl());
    result.add(new com.velneto.monopoly.DataBinderMapperImpl());
    result.add(new com.velneto.pay.base.DataBinderMapperImpl());
    result.add(new com.velneto.pay.huawei.DataBinderMapperImpl());
    result.add(new com.velneto.playways.send.rp.DataBinderMapperImpl());
    result.add(new com.velneto.preheat.activity.DataBinderMapperImpl());
    result.add(new com.velneto.register.DataBinderMapperImpl());
    result.add(new com.velneto.relation.DataBinderMapperImpl());
    result.add(new com.velneto.room.boss.DataBinderMapperImpl());
    result.add(new com.velneto.select.county.DataBinderMapperImpl());
    result.add(new com.velneto.ui.res.DataBinderMapperImpl());
    result.add(new com.velneto.voice.match.DataBinderMapperImpl());
    result.add(new com.zennotia.member.face_auth.DataBinderMapperImpl());
    result.add(new tech.sud.mgp.SudMGPWrapper.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, layoutId 2131558910 gives 1 and reaches the fragment_main case; any other id
    // gives 0 and returns null without reading the tag.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant; a known layout with no tag is treated as a
      // broken view and fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMAIN: {
          // Only this exact tag builds a FragmentMainBindingImpl; a different tag on a known
          // layout raises IllegalArgumentException instead of returning null.
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty or null array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Every path then returns null, since no case here
      // builds a binding from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; "layout/fragment_main_0" gives 2131558910.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so only id 0 gets a name, "_all".
    String tmpVal = BrIdLookup.brNames.get(localId);
    return tmpVal;
  }
}
