/*
 * Dialog where the user picks a speed-up region and a mode for one game. onBindView looks up the
 * views and wires the cancel button and the two mode buttons. It shows each mode button only if
 * the game's SwitchSpeedItemBean supports that mode. It then builds one grid cell per region and
 * marks and preselects the region stored last for this game. onContentReady chooses the starting
 * mode from saved preferences or the item's capabilities, without saving it. Clicking a mode saves
 * it and confirms; clicking a region selects it and confirms. Confirming closes the dialog and
 * calls the RegionCallback only when a region is selected; otherwise it shows a toast.
 */
package app.ui.speedchoice;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ToastUtil;
import app.util.ViewUtils;
import app.callback.loop.RegionCallback;
import app.common.service.data.CommonPreferences;
import app.common.service.data.SpeedPreferences;
import app.common.service.ui.ImageLoader;
import app.dialog.BaseDialog;

import com.zenneto.R;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;
import com.zenneto.lib.widget.custom.CustomGridLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The setters return this, so callers can chain setGameBean, setListener and setRegions.
 */
public final class SpeedChoiceDialog extends BaseDialog {
   public RegionCallback listener;
   /**
    * Set together with speedItem by setGameBean. When it is non-null, the game icon is loaded and
    * the stored last region is looked up by its game id.
    */
   public GameSpeedCCBean gameBean;
   public SwitchSpeedItemBean speedItem;
   @Nullable
   public List<? extends RegionInfo> regions = CollectionsKt.emptyList();
   /**
    * A value of 1 marks the wifi view selected; any other value, such as the 2 from the hotspot
    * button, marks the hotspot view.
    */
   public int mode;
   public ImageView mGameIcon;
   public ImageView mImageCancel;
   public TextView mTvHotspotMode;
   public TextView mTvWifiMode;
   public CustomGridLayout mContentLayout;

   /**
    * Set by a region click, or by onBindView when a cell matches the stored last choice.
    * confirmSelection will not close the dialog while this is null.
    */
   public RegionInfo selectedRegion;

   // mode 1 selects wifi sharing, any other value selects the mobile hotspot
   private final void applyMode(int mode, boolean updatePreference) {
      this.mode = mode;
      TextView modeView;
      // Each null check throws if the views are not bound yet, so this must run after onBindView.
      if (1 == mode) {
         modeView = this.mTvHotspotMode;
         if (modeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvHotspotMode");
         }

         modeView.setSelected(false);
         modeView = this.mTvWifiMode;
         if (modeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvWifiMode");
         }

         modeView.setSelected(true);
      } else {
         modeView = this.mTvHotspotMode;
         if (modeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvHotspotMode");
         }

         modeView.setSelected(true);
         modeView = this.mTvWifiMode;
         if (modeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvWifiMode");
         }

         modeView.setSelected(false);
      }

      // Only the button clicks pass true. The mode is then stored under the item's package name,
      // which is skipped if the item or its package name is null. The selection is then confirmed,
      // so the dialog closes at once if a region is already selected.
      if (updatePreference) {
         SwitchSpeedItemBean item = this.speedItem;
         if (item != null) {
            String packageName = item.getPackageName();
            if (packageName != null) {
               SpeedPreferences.INSTANCE.setSpeedMode(packageName, this.mode);
            }
         }

         this.confirmSelection();
      }

   }

   @Override
   public void onContentReady() {
      // Defaults to 1 (wifi) unless a saved non-zero mode exists. Without a saved mode, the
      // default becomes 2 if the item supports hotspot speed. Example: a saved 0 with hotspot
      // support gives 2; a saved 1 gives 1 whatever the support.
      int defaultMode = 1;
      SwitchSpeedItemBean item = this.speedItem;
      Integer savedMode = null;
      boolean useSavedMode = false;
      if (item != null) {
         String packageName = item.getPackageName();
         if (packageName != null) {
            savedMode = SpeedPreferences.INSTANCE.getSpeedMode(packageName);
         }
      }

      if (savedMode != null && savedMode != 0) {
         useSavedMode = true;
      }

      if (useSavedMode) {
         if (savedMode == null) {
            Intrinsics.throwNpe();
         }

         defaultMode = savedMode;
      } else {
         item = this.speedItem;
         if (item != null) {
            boolean hotspotSupported = item.hasWifiHotSpotSpeed();
            if (hotspotSupported) {
               defaultMode = 2;
            }
         }
      }

      this.mode = defaultMode;
      // Passes false, so the starting mode is neither written back nor confirmed.
      this.applyMode(defaultMode, false);
   }

   /**
    * These static accessors let RegionClickListener and the anonymous click handlers reach the
    * dialog's private state and methods.
    */
   public static final RegionInfo getSelectedRegion(SpeedChoiceDialog dialog) {
      return dialog.selectedRegion;
   }

   public static final void selectMode(SpeedChoiceDialog dialog, int mode, boolean updatePreference) {
      dialog.applyMode(mode, updatePreference);
   }

   public static final void setSelectedRegion(SpeedChoiceDialog dialog, RegionInfo region) {
      dialog.selectedRegion = region;
   }

   private final void confirmSelection() {
      // With no region picked, the dialog stays open and only the toast appears.
      if (this.selectedRegion == null) {
         ToastUtil.getInstance().show2("请选择加速线路");
      } else {
         // Dismisses before invoking the callback; the callback is optional.
         this.dismiss();
         RegionCallback callback = this.listener;
         if (callback != null) {
            callback.onRegionSelected(this.selectedRegion);
         }
      }

   }

   public static final void confirmSelectionFor(SpeedChoiceDialog dialog) {
      dialog.confirmSelection();
   }

   @Override
   public void onBindView(@Nullable View view) {
      // Each findViewById result is checked for null, so a layout that lacks one of these ids
      // throws here.
      this.setFullWidth();
      View found = this.findViewById(R.id.dlg_game_icon);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_game_icon)");
      this.mGameIcon = (ImageView)found;
      found = this.findViewById(R.id.dlg_game_speed_choice_area_cancel);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_ga…speed_choice_area_cancel)");
      this.mImageCancel = (ImageView)found;
      ImageView cancelView = this.mImageCancel;
      if (cancelView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mImageCancel");
      }

      cancelView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SpeedChoiceDialog.this.dismiss();
         }
      });
      found = this.findViewById(R.id.dlg_mobile_hotspot_mode);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_mobile_hotspot_mode)");
      this.mTvHotspotMode = (TextView)found;
      TextView modeView = this.mTvHotspotMode;
      if (modeView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTvHotspotMode");
      }

      modeView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Shows a toast, then selects mode 2 with saving and confirmation.
            ToastUtil.getInstance().show2(
                    "\u624b\u673a\u70ed\u70b9\u52a0\u901f");
            SpeedChoiceDialog.selectMode(SpeedChoiceDialog.this, 2,
                    true);
         }
      });
      found = this.findViewById(R.id.dlg_mobile_wifi_mode);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_mobile_wifi_mode)");
      this.mTvWifiMode = (TextView)found;
      modeView = this.mTvWifiMode;
      if (modeView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTvWifiMode");
      }

      modeView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Same as the hotspot button, but selects mode 1.
            ToastUtil.getInstance().show2("wifi共享加速");
            SpeedChoiceDialog.selectMode(SpeedChoiceDialog.this, 1,
                    true);
         }
      });
      found = this.findViewById(R.id.dlg_game_speed_choice_area_content);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_ga…peed_choice_area_content)");
      this.mContentLayout = (CustomGridLayout)found;
      final SwitchSpeedItemBean item = this.speedItem;
      // Without a speed item, both mode views keep the visibility set in the layout.
      if (item != null) {
         modeView = this.mTvHotspotMode;
         if (modeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvHotspotMode");
         }

         modeView.setVisibility(item.hasWifiHotSpotSpeed() ? View.VISIBLE : View.GONE);
         modeView = this.mTvWifiMode;
         if (modeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvWifiMode");
         }

         modeView.setVisibility(item.hasWifiSpeed() ? View.VISIBLE : View.GONE);
      }

      List<? extends RegionInfo> regionList = this.regions;
      if (regionList != null) {
         // Cells are added in list order. Each cell is labelled with the region's belongRegion,
         // and clicking the label selects and confirms that region.
         Iterator<? extends RegionInfo> iterator = regionList.iterator();

         while(iterator.hasNext()) {
            final RegionInfo region = iterator.next();
            FrameLayout itemLayout = (FrameLayout)ViewUtils.inflateView(this.context,
                    R.layout.dlg_game_speed_choice_area_item);
            TextView tvArea = (TextView)itemLayout.findViewById(R.id.tv_area);
            ImageView ivTag = (ImageView)itemLayout.findViewById(R.id.iv_tag);
            ImageView ivLastChoice = (ImageView)itemLayout.findViewById(R.id.iv_last_choice);
            Intrinsics.checkNotNullExpressionValue(tvArea, "view");
            tvArea.setText(region.belongRegion);
            tvArea.setOnClickListener(new RegionClickListener(region, this));
            int tagResource;
            // When more than one flag is set, recommend wins over vip, and vip wins over free.
            if (region.isRecommendFlag()) {
               tagResource = R.drawable.icon_game_speed_recommend_tag;
            } else if (region.isVipFlag()) {
               tagResource = R.drawable.icon_game_speed_vip_tag;
            } else {
               tagResource = R.drawable.icon_game_speed_free_tag;
            }

            ivTag.setImageResource(tagResource);
            Intrinsics.checkNotNullExpressionValue(ivTag, "ivTag");
            boolean hideTag;
            int tagVisibility;
            tagCheck: {
               // The tag is hidden (8, View.GONE) when none of recommend, free or vip is set, and
               // shown (0, View.VISIBLE) otherwise.
               if (!region.isRecommendFlag() && !region.isFreeFlag() && !region.isVipFlag()) {
                  hideTag = true;
               } else {
                  hideTag = false;
               }

               if (hideTag) {
                  tagVisibility = 8;
                  break tagCheck;
               }

               tagVisibility = 0;
            }

            ivTag.setVisibility(tagVisibility);
            // While gameBean is set, the icon load and the stored-region lookup repeat for every
            // region cell.
            if (this.gameBean != null) {
               ImageView gameIcon = this.mGameIcon;
               if (gameIcon == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mGameIcon");
               }

               GameSpeedCCBean iconBean = this.gameBean;
               ImageLoader.loadRoundedImage(gameIcon, iconBean != null ? iconBean.icon : null);
               CommonPreferences preferences = CommonPreferences.getInstance();
               GameSpeedCCBean currentBean = this.gameBean;
               if (currentBean == null) {
                  Intrinsics.throwNpe();
               }

               final RegionInfo lastRegion = preferences.getRegionInfo(currentBean.getGameId());
               int lastMappingId;
               if (lastRegion != null) {
                  lastMappingId = lastRegion.mappingId;
               } else {
                  // With no stored region this is 0, so a region whose mappingId is 0 is then
                  // marked as the last choice.
                  lastMappingId = 0;
               }

               Intrinsics.checkNotNullExpressionValue(ivLastChoice, "ivLastChoice");
               ivLastChoice.setVisibility(View.GONE);
               int mappingId = region.mappingId;
               // Every matching cell shows the marker and becomes the selection, so if several
               // cells match, the last one in the list wins.
               if (mappingId == lastMappingId) {
                  ivLastChoice.setVisibility(View.VISIBLE);
                  this.selectedRegion = region;
               }
            }

            CustomGridLayout contentLayout = this.mContentLayout;
            if (contentLayout == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mContentLayout");
            }

            contentLayout.addView(itemLayout);
         }
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.dlg_switch_speed_choice_area;
   }

   @NotNull
   public final SpeedChoiceDialog setGameBean(@NotNull GameSpeedCCBean ccBean) {
      Intrinsics.checkNotNullParameter(ccBean, "ccBean");
      this.gameBean = ccBean;
      // The speed item comes from this bean, so the mode buttons' visibility and the key for the
      // saved mode follow the game passed here.
      this.speedItem = ccBean != null ? ccBean.mSwitchSpeedItemBean : null;
      return this;
   }

   @NotNull
   public final SpeedChoiceDialog setListener(@NotNull RegionCallback onDlgChoiceServerListener) {
      Intrinsics.checkNotNullParameter(onDlgChoiceServerListener, "onDlgChoiceServerListener");
      this.listener = onDlgChoiceServerListener;
      return this;
   }

   @NotNull
   public final SpeedChoiceDialog setRegions(@Nullable List<? extends RegionInfo> regions) {
      // Null is accepted and stored as is; onBindView then builds no cells.
      this.regions = regions;
      return this;
   }

   public SpeedChoiceDialog(@NotNull Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
   }
}
