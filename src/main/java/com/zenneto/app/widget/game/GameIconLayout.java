/*
 * FrameLayout whose first child is the main game icon, exposed through getBaseIcon, with small
 * badge ImageViews stacked over it for generation-filling, activity, localization, booster or
 * fake-speed, a type tag, a gift and an ad flag. Each bind method turns its bean into the same
 * inputs (GameInfo flags, gift count, type index, ad flag) for applyIcons, which removes and
 * re-adds each badge. bindTagBean and bindGameInfo first strip every child but the base icon;
 * bindSpeedItem doesn't. Resource ids are fixed in initIcons, which both constructors call.
 */
package com.zenneto.app.widget.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameDetailBean;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedLocalBean;

import app.util.DisplayHelper;
import app.util.LogUtils;

public class GameIconLayout extends FrameLayout {

    public ImageView baseIcon;
    public ImageView generationIcon;
    public ImageView activityIcon;
    public ImageView localizationIcon;
    public ImageView typeIcon;
    public ImageView adIcon;
    public ImageView giftIcon;

    public int generationIconRes;
    public int activityIconRes;
    public int localizationIconRes;
    public int boosterIconRes;
    public int typeIconRes;
    public int adIconRes;
    public int typeOneIconRes;
    public int typeTwoIconRes;
    public int giftIconRes;

    public int typeThreeIconRes;
    public int fakeSpeedIconRes;

    public GameIconLayout(Context context) {
        super(context);
        initIcons();
    }

    public GameIconLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIcons();
    }

    public void initIcons() {
        this.baseIcon = new ImageView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int margin = DisplayHelper.getInstance().dpToPxCached(1);
        // The base icon fills the layout, offset 1dp from the top and left edges only.
        params.setMargins(margin, margin, 0, 0);
        addView(this.baseIcon, params);

        generationIconRes = R.drawable.d3;
        activityIconRes = R.drawable.a3;
        localizationIconRes = R.drawable.f3;
        boosterIconRes = R.drawable.P5;
        typeOneIconRes = R.drawable.e3;
        typeTwoIconRes = R.drawable.g3;
        giftIconRes = R.drawable.m5;
        typeThreeIconRes= R.drawable.c3;
        fakeSpeedIconRes = R.drawable.Z4;
        adIconRes = R.drawable.b3;
    }

    public void bindTagBean(GameInfoAndTagBean tagBean) {
        removeExtraViews();
        int indexGameTagType = tagBean.indexGameTagType;

        // A limit-free GPM overrides the bean's type with 3, which selects typeThreeIconRes.
        if (tagBean.isHasLimitFreeGpm()) {
            indexGameTagType = 3;
        }

        LogUtils.logDebugMessage(tagBean.game.name + "indexGameTagType=" + indexGameTagType);
        GameInfo info = tagBean.getGameInfo();
        int adFlag = 0;
        // Only a GameDetailBean with baseInfo supplies an ad flag; every other case passes 0.
        if (tagBean instanceof GameDetailBean) {
            AssistPlugItemBean baseInfo = ((GameDetailBean) tagBean).baseInfo;
            adFlag = baseInfo != null ? baseInfo.adFlag : 0;
        }
        applyIcons(info, tagBean.gift, indexGameTagType, adFlag);
    }

    public void bindGameInfo(GameInfo info) {
        removeExtraViews();
        // No gift and no ad; type 3 when limit-free, else 0, which shows no type badge.
        applyIcons(info, 0, info.hasLimitFreeGpm ? 3 : 0, 0);
    }

    public ImageView getBaseIcon() {
        return baseIcon;
    }

    public void applyIcons(GameInfo info, int gift, int typeIndex, int adFlag) {

        boolean hasGift = gift > 0;
        boolean isGenerationFilling = false, isHasActivity = false, isSupportLocalization = false, isBoosterGame = false, isFakeSpeed = false;
        boolean showAd = adFlag > 0;
        // With null info, as from bindSpeedItem, every flag stays false and only type, gift and ad
        // badges can show.
        if (info != null) {
            isGenerationFilling = info.isGenerationFilling();
            isHasActivity = info.isHasActivity();
            isSupportLocalization = info.isSupportLocalization();
            isBoosterGame = info.isBoosterGame();
            isFakeSpeed = info.isFakeSpeed();
        }


        // Types 1, 2 and 3 pick their own icons; any other value gives 0 and no type badge.
        // Example: typeIndex 2 gives typeTwoIconRes.
        typeIconRes = typeIndex == 1 ? typeOneIconRes : typeIndex == 2 ? typeTwoIconRes : 0;
        if (typeIndex == 3) {
            typeIconRes = typeThreeIconRes;
        }

        // Drops the badge from the previous call before deciding whether to add a new one.
        if (generationIcon != null) {
            this.removeView(generationIcon);
        }
        if (isGenerationFilling && generationIconRes > 0) {
            generationIcon = new ImageView(getContext());
            generationIcon.setImageResource(generationIconRes);
            LayoutParams params = generateDefaultLayoutParams();
            params.leftMargin = 3;
            params.gravity = Gravity.BOTTOM;
            addView(generationIcon, params);
        }

        // Fake speed takes precedence over booster. These bottom-right icons have no field, so
        // applyIcons never removes them; only removeExtraViews does.
        if (isFakeSpeed) {
            addBottomRightIcon(fakeSpeedIconRes);
        } else if (isBoosterGame) {
            addBottomRightIcon(boosterIconRes);
        }
        if (typeIcon != null) {
            this.removeView(typeIcon);
        }
        if (typeIconRes > 0) {
            typeIcon = new ImageView(getContext());
            typeIcon.setImageResource(typeIconRes);
            // addView without params uses generateDefaultLayoutParams, so the type and gift badges
            // wrap their content at FrameLayout's default top-start position.
            addView(typeIcon);
        }

        if (giftIcon != null) {
            this.removeView(giftIcon);
        }
        if (hasGift) {
            giftIcon = new ImageView(getContext());
            giftIcon.setImageResource(giftIconRes);
            addView(giftIcon);
        }


            // Activity and localization both use RIGHT|TOP, so when both show the localization
            // badge, added later, draws over the activity one.
            updateActivityIcon(isHasActivity);
            updateLocalizationIcon(isSupportLocalization);
        updateAdIcon(showAd);
    }

    private void updateAdIcon(boolean adShown) {
        if (adIcon != null) {
            this.removeView(adIcon);
        }
        if (adShown) {
            if (adIconRes > 0) {
                adIcon = new ImageView(getContext());
                adIcon.setImageResource(adIconRes);
                LayoutParams params = generateDefaultLayoutParams();
                // The ad badge sits 3 px in from the top-left corner.
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.leftMargin = 3;
                params.topMargin = 3;
                addView(adIcon, params);
            }
        }
    }

    private void updateActivityIcon(boolean hasActivity) {
        if (activityIcon != null) {
            this.removeView(activityIcon);
        }
        if (hasActivity) {
            if (activityIconRes > 0) {
                activityIcon = new ImageView(getContext());
                activityIcon.setImageResource(activityIconRes);
                LayoutParams params = generateDefaultLayoutParams();
                params.gravity = Gravity.RIGHT|Gravity.TOP;
                addView(activityIcon, params);
            }
        }
    }

    private void updateLocalizationIcon(boolean localizationSupported) {
        if (localizationIcon != null) {
            this.removeView(localizationIcon);
        }
        if (localizationSupported) {
            if (localizationIconRes > 0) {
                localizationIcon = new ImageView(getContext());
                localizationIcon.setImageResource(localizationIconRes);
                LayoutParams params = generateDefaultLayoutParams();
                params.gravity = Gravity.RIGHT|Gravity.TOP;
                addView(localizationIcon, params);
            }
        }
    }

    public void setAdIconShown(boolean show) {
        updateAdIcon(show);
    }

    /**
     * Same effect as setAdIconShown.
     */
    public void setAdIconEnabled(boolean enabled) {
        updateAdIcon(enabled);
    }

    /**
     * Gift count comes from the local game; type 3 is chosen once any region of the speed game has
     * the free flag. Example: regions [not free, free] stops at the second and passes 3.
     */
    public void bindSpeedItem(GameSpeedItemBean bean) {
        int gift = 0;
        GameSpeedLocalBean localGame = bean.localGame;
        if (localGame != null) {
            gift = localGame.gift;
        }
        GameSpeedCCBean speedGame = bean.speedGame;
        boolean hasLimitFreeGpm = false;
        if (speedGame != null) {
            for (RegionInfo info : speedGame.regions) {
                if (info.isFreeFlag()) {
                    hasLimitFreeGpm = true;
                    break;
                }
            }
        }
        applyIcons(null, gift, hasLimitFreeGpm ? 3 : 0, 0);
    }

    private void addBottomRightIcon(int res) {
        addIconView(res, new int[] {0,0,0,0});
    }

    /**
     * margins are in order left, top, right, bottom, in pixels.
     */
    private void addIconView(int iconRes, int[] margins) {
        ImageView iconView = new ImageView(getContext());
        iconView.setImageResource(iconRes);
        LayoutParams params = generateDefaultLayoutParams();
        params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        addView(iconView, params);
    }

    // Keeps only the base icon (child 0)
    private void removeExtraViews() {
        int childCount = getChildCount();
        if (childCount > 1) {
            // Removing from the end keeps lower indexes valid while the loop runs.
            for (int i = childCount - 1; i > 0; i--) {
                removeViewAt(i);
            }
        }
    }

    /**
     * Overrides FrameLayout's MATCH_PARENT default so each badge takes its drawable's own size.
     */
    @Override
    public FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
    }
}
