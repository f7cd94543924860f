/*
 * Holds one game's data as filled from JSON by fastjson and passed between Android components as a
 * Parcelable. Accessors turn integer flags into booleans where only the value 2 means yes, pick
 * the larger of score and interveneScore, and build styled list-row text. writeToParcel and
 * GameInfo(Parcel) must handle the inherited PraiseBean part first and then every field in the
 * same order. The two SpannableStringBuilder fields are built once on first request, kept out of
 * JSON serialization and not written to the parcel. Changing score or downloadCount afterwards
 * does not refresh them.
 */
package com.zenneto.app.bean.game;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import app.common.service.text.StyleSpan2;
import app.ui.span.DrawableSpan;
import app.util.ViewUtils;
import app.common.view.drawable.PlaceholderDrawable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.PraiseBean;
import com.zenneto.app.bean.game.detail.GameFlagBean;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;

import java.util.ArrayList;
import java.util.List;

public class GameInfo extends PraiseBean implements Parcelable {

	/**
	 * Same value as the literal minimum scoreCount checked in getDetailScore, which does not read
	 * this constant, so editing it alone leaves that check unchanged.
	 */
	public static final int GAME_SCORE_COUNT_THRESHOLD = 3;

	public static final int TAG_TYPE_DEF = 0;

	/**
	 热门
	 */
	public static final int TAG_TYPE_HOT = 1;

	/**
	 新游
	 */
	public static final int TAG_TYPE_NEW = 2;

	/**
	 免费
	 */
	public static final int TAG_TYPE_FREE = 3;

	/**
	 * Most fields start with a non-null or neutral default, so an instance built with the no-arg
	 * constructor can be displayed before any data arrives. The parcel constructor overwrites
	 * every one of them.
	 */
	public int appType = 0;
	public String banner = "";
	public String categoryId = "";
	public int commentCount = 0;
	public String commonActivityIds = "";
	public String coverImage = "";
	public String description = "";
	public String devRecommend = "";
	public int downloadCount = 0;
	public String editorRecommend = "";
	public boolean follow = false;
	public int followCount = 0;
	public int lastestVersionId = 0;
	public String name = "";
	public String nameEn = "";
	public String icon = "";
	public String packageName = "";
	public String realPackageName = "";
	public int publisherId = 0;
	public int scoreCount = 0;
	public int testCount = 0;
	public float totalScore = 0;
	public float score = 0;
	public float interveneScore = 0;
	public String status = "";
	public int videoCount = 0;
	public String video = "";
	public long updateTime = 0;
	public long releaseTime = 0;
	/**
	 * Starts non-null because getIcon and getGameFlagBeanList read its fields without a null
	 * check. GameInfo(Parcel) replaces it with whatever readParcelable returns.
	 */
	public VersionInfo versionInfo = new VersionInfo();
	/**
	 * Read as true only when equal to 2 by the matching boolean accessors below; the default 0
	 * reads as false.
	 */
	public int isBlw = 0;
	public int isAzq = 0;
	public int isBoosterGame = 0;
	public int isDomestic = 1;
	public int noVersionNumberFlag = 0;
	public String detailPageLink = ""; // 详情页跳转链接
	public String thirdWebsite = "";
	public int helpTopUpFlag = 1; //是否支持代充 1 不支持 2 支持
	public int activityFlag = 1;  //是否有活动
	/**
	 * Written with writeTypedList and read back into the list created here; writeToParcel swaps a
	 * null for an empty list first.
	 */
	public List<RegionInfo> regions = new ArrayList<>();           //支持的大区
	public String redirectionAlertTitle = "";
	public String redirectionPara = "";
	public String redirectionTitle = "";
	public String redirectionType = "";
	public String messageTitle = "";
	public String gamersQq = "";                //玩家交流群
	public String gamersTitle = "";             //玩家交流群名称
	public int speedSpecialTipFlag = 1;
	public String speedSpecialTip = "";
	public int fakeSpeedFlag = 1;           // 是否需要加速 1 不需要 2 需要
	public int isSupportVa = 0;                 // 是否支持VA
	public int sinicizationFlag = 1;            //是否支持本地化 1 不需要 2需要
	public int limitPackageFlag = 1;
	public int garenaAccountFlag = 1;
	public int fistAccountFlag = 1;
	public int googleAccountFlag = 1;
	/**
	 * These fields have no initializer, so they default to false or 0, and limitPackage defaults
	 * to null.
	 */
	public boolean hasLimitFreeGpm;             //是否有限免
	public int ageGroup;
	public int articleId;//文章id
	public int bespeakCount;

	public String limitPackage;

	/**
	 * Copies the fields a speed-switch item provides into a new GameInfo and sets mGameType to 1.
	 * A null argument returns a plain default instance with mGameType not set.
	 */
	public static GameInfo buildGameInfo(SwitchSpeedItemBean game) {
		GameInfo gameInfo = new GameInfo();
		if (game == null) {
			return gameInfo;
		}

		// mGameType and id are not declared in this class, so they come from PraiseBean or a class
		// above it.
		gameInfo.mGameType = 1;
		gameInfo.id = game.getId();
		gameInfo.name = game.getName();
		gameInfo.nameEn = game.getNameEn();
		gameInfo.icon = game.getIcon();
		gameInfo.regions = game.getRegions();
		gameInfo.description = game.getGameIntroduce();
		return gameInfo;
	}

	/**
	 * Two GameInfo objects are equal when their ids match, whatever their other fields hold; for
	 * example, id 7 named "A" equals id 7 named "B". Any other type falls back to the inherited
	 * equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof GameInfo) {
			return ((GameInfo) obj).id == this.id;
		}
		return super.equals(obj);
	}

	/**
	 * A cache for getHomeTagBuilder. serialize = false keeps this UI object out of fastjson
	 * output.
	 */
	@JSONField(serialize = false)
	public SpannableStringBuilder homeTagBuilder;

	/**
	 * Built once and then returned as is. The text is a star drawable, a 3-unit gap, the score
	 * with one decimal in bold color H, and a 20-unit gap, followed by the download text from
	 * string L8 formatted with downloadCount. When getDetailScore returns 0, the star and score
	 * are left out and the gap becomes 0. For example, scoreCount 10 and score 4.56 show "4.6",
	 * but scoreCount 2 shows only the download text.
	 */
	public SpannableStringBuilder getHomeTagBuilder() {
		if (homeTagBuilder == null) {
			homeTagBuilder = new SpannableStringBuilder();
			float score = getDetailScore();
			int space = 0;
			if (score > 0) {
				DrawableSpan.appendDrawable(homeTagBuilder, BoxApplication.instance.getResources().getDrawable(R.drawable.E6));
				PlaceholderDrawable.appendPlaceholder(homeTagBuilder, 3.0F);
				// String.format uses the default locale, so the decimal separator can be a comma
				// on some devices.
				SpannableString str = new SpannableString(String.format("%.1f", score));
				ViewUtils.setSpan(str, new StyleSpan2().setColor(BoxApplication.instance.getResources().getColor(R.color.H)).setBold(true), 0,
								str.length()
				);
				homeTagBuilder.append(str);
				space = 20;
			}
			PlaceholderDrawable.appendPlaceholder(homeTagBuilder, space);
			String tagStr = BoxApplication.instance.getResources().getString(R.string.L8, downloadCount);
			homeTagBuilder.append(tagStr);
		}
		return homeTagBuilder;
	}

	/**
	 * Returns the larger of the two values; for example, score 3.2 and interveneScore 4.0 give
	 * 4.0.
	 */
	public float getScore() {
		return score > interveneScore ? score : interveneScore;
	}

	/**
	 * Uses the same rule as getScore, but returns 0 when fewer than 3 ratings exist. For example,
	 * scoreCount 2 with score 5.0 gives 0, which hides the rating in getHomeTagBuilder.
	 */
	public float getDetailScore() {
		//如果评分人数太少, 就不显示评分
		if (scoreCount >= 3) {
			return score > interveneScore ? score : interveneScore;
		}
		return 0;
	}

	/**
	 * Prefers the game's own icon, then the version's icon. If both are empty, it returns icon
	 * itself, which is then null or "".
	 */
	public String getIcon() {
		if (!TextUtils.isEmpty(icon)) {
			return icon;
		} else if (!TextUtils.isEmpty(versionInfo.icon)) {
			return versionInfo.icon;
		} else {
			return icon;
		}
	}

	/**
	 * A cache for getBalawuBuilder, also kept out of JSON.
	 */
	@JSONField(serialize = false)
	public SpannableStringBuilder mRecommendBuilder;

	/**
	 * Unlike getHomeTagBuilder, this always shows the star and getScore with no minimum rating
	 * count, always uses the 20-unit gap and formats string H8. A game with no scores therefore
	 * shows "0.0".
	 */
	public SpannableStringBuilder getBalawuBuilder() {
		if (mRecommendBuilder == null) {
			mRecommendBuilder = new SpannableStringBuilder();
			DrawableSpan.appendDrawable(mRecommendBuilder, BoxApplication.instance.getResources().getDrawable(R.drawable.E6));
			PlaceholderDrawable.appendPlaceholder(mRecommendBuilder, 3.0F);
			SpannableString str = new SpannableString(String.format("%.1f", getScore()));
			ViewUtils.setSpan(str, new StyleSpan2().setColor(BoxApplication.instance.getResources().getColor(R.color.H)).setBold(true), 0, str.length());
			mRecommendBuilder.append(str);
			PlaceholderDrawable.appendPlaceholder(mRecommendBuilder, 20.0F);
			String tagStr = BoxApplication.instance.getResources().getString(R.string.H8, downloadCount);
			mRecommendBuilder.append(tagStr);
		}
		return mRecommendBuilder;
	}

	/**
	 * When realPackageName is null or empty, it copies packageName into the field. Later reads and
	 * writeToParcel then see that value.
	 */
	public String getRealPackageName() {
		if (TextUtils.isEmpty(realPackageName)) {
			realPackageName = packageName;
		}
		return realPackageName;
	}

	/**
	 * TextUtils.isEmpty treats null like "", so both count as having no activity.
	 */
	public boolean hasActivityWelfare() {
		return !TextUtils.isEmpty(commonActivityIds);
	}

	public boolean isBlw() {
		return isBlw == 2;
	}

	public boolean isAzq() {
		return isAzq == 2;
	}

	public boolean isBoosterGame() {
		return isBoosterGame == 2;
	}

	public boolean isFakeSpeed() {
		//是否需要加速 1 不需要 2 需要
		return fakeSpeedFlag == 2;
	}

	public boolean isHasActivity() {
		//是否有活动 2 有 1 否
		return activityFlag == 2;
	}

	public boolean isGenerationFilling() {
		//是否支持代充 1 不支持 2 支持
		return helpTopUpFlag == 2;
	}

	public boolean isSupportLocalization() {
		//是否支持本地化  1 不需要 2需要
		return sinicizationFlag == 2;
	}

	/**
	 * Checks five versionInfo flags in a fixed order: ad, shopping, googleFrame, network and vpn.
	 * A flag below 2 adds one badge: the "has" badge when it equals TYPE_FLAG_HAS, and the "has
	 * not" badge for any other value below 2, including negatives. A flag of 2 or more adds no
	 * badge for that item, so the list holds zero to five entries.
	 */
	public List<GameFlagBean> getGameFlagBeanList() {
		List<GameFlagBean> listFlag = new ArrayList<>();
		if ((versionInfo.ad) < 2) {
			if (versionInfo.ad == VersionInfo.TYPE_FLAG_HAS) {
				listFlag.add(new GameFlagBean(R.drawable.a5, "有广告"));
			} else {
				listFlag.add(new GameFlagBean(R.drawable.b5, "无广告"));
			}
		}

		if ((versionInfo.shopping) < 2) {
			if (versionInfo.shopping == VersionInfo.TYPE_FLAG_HAS) {
				listFlag.add(new GameFlagBean(R.drawable.c5, "有内购"));
			} else {
				listFlag.add(new GameFlagBean(R.drawable.d5, "无内购"));
			}
		}

		if (versionInfo.googleFrame < 2) {
			if (versionInfo.googleFrame == VersionInfo.TYPE_FLAG_HAS) {
				listFlag.add(new GameFlagBean(R.drawable.e5, "需要谷歌套件"));
			} else {
				listFlag.add(new GameFlagBean(R.drawable.f5, "不需要谷歌套件"));
			}
		}

		if ((versionInfo.network) < 2) {
			if (versionInfo.network == VersionInfo.TYPE_FLAG_HAS) {
				listFlag.add(new GameFlagBean(R.drawable.g5, "需要网络"));
			} else {
				listFlag.add(new GameFlagBean(R.drawable.h5, "不需要网络"));
			}
		}

		if ((versionInfo.vpn) < 2) {
			if (versionInfo.vpn == VersionInfo.TYPE_FLAG_HAS) {
				listFlag.add(new GameFlagBean(R.drawable.i5, "需要加速器"));
			} else {
				listFlag.add(new GameFlagBean(R.drawable.k5, "不需要加速器"));
			}
		}
		return listFlag;
	}


	/**
	 * The inherited part goes first, then each field in exactly the order GameInfo(Parcel) reads
	 * them. A new field must go at the same position in both methods, or every later read gets the
	 * wrong data. Booleans travel as bytes 1 and 0.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(this.appType);
		dest.writeString(this.banner);
		dest.writeString(this.categoryId);
		dest.writeInt(this.commentCount);
		dest.writeString(this.commonActivityIds);
		dest.writeString(this.coverImage);
		dest.writeString(this.description);
		dest.writeString(this.devRecommend);
		dest.writeInt(this.downloadCount);
		dest.writeString(this.editorRecommend);
		dest.writeByte(this.follow ? (byte) 1 : (byte) 0);
		dest.writeInt(this.followCount);
		dest.writeInt(this.lastestVersionId);
		dest.writeString(this.name);
		dest.writeString(this.nameEn);
		dest.writeString(this.icon);
		dest.writeString(this.packageName);
		dest.writeString(this.realPackageName);
		dest.writeInt(this.publisherId);
		dest.writeInt(this.scoreCount);
		dest.writeInt(this.testCount);
		dest.writeFloat(this.totalScore);
		dest.writeFloat(this.score);
		dest.writeFloat(this.interveneScore);
		dest.writeString(this.status);
		dest.writeInt(this.videoCount);
		dest.writeString(this.video);
		dest.writeLong(this.updateTime);
		dest.writeLong(this.releaseTime);
		dest.writeParcelable(this.versionInfo, flags);
		dest.writeInt(this.isBlw);
		dest.writeInt(this.isAzq);
		dest.writeInt(this.isBoosterGame);
		dest.writeInt(this.isDomestic);
		dest.writeInt(this.noVersionNumberFlag);
		dest.writeString(this.detailPageLink);
		dest.writeString(this.thirdWebsite);
		dest.writeInt(this.helpTopUpFlag);
		dest.writeInt(this.activityFlag);
		dest.writeString(this.redirectionAlertTitle);
		dest.writeString(this.redirectionPara);
		dest.writeString(this.redirectionTitle);
		dest.writeString(this.redirectionType);
		dest.writeString(this.messageTitle);
		dest.writeString(this.gamersQq);
		dest.writeString(this.gamersTitle);
		dest.writeInt(this.speedSpecialTipFlag);
		dest.writeString(this.speedSpecialTip);
		// Guarantees writeTypedList gets a list, so the reader always finds a length. This also
		// changes the object being written.
		if (this.regions == null) {
			this.regions = new ArrayList<>();
		}
		dest.writeTypedList(this.regions);
		dest.writeByte(this.hasLimitFreeGpm ? (byte) 1 : (byte) 0);
		dest.writeInt(this.fakeSpeedFlag);
		dest.writeInt(this.ageGroup);
		dest.writeInt(this.articleId);
		dest.writeInt(this.bespeakCount);
		dest.writeInt(this.sinicizationFlag);
		dest.writeInt(this.limitPackageFlag);
		dest.writeString(this.limitPackage);
		dest.writeInt(this.garenaAccountFlag);
		dest.writeInt(this.fistAccountFlag);
		dest.writeInt(this.googleAccountFlag);
		dest.writeInt(this.isSupportVa);
	}

	/**
	 * Keeps the field defaults declared above.
	 */
	public GameInfo() {
	}

	/**
	 * super(in) must read the PraiseBean part first, because writeToParcel wrote it first. Field
	 * initializers run before this body, so regions is already an empty list, and readTypedList
	 * fills it.
	 */
	public GameInfo(Parcel in) {
		super(in);
		this.appType = in.readInt();
		this.banner = in.readString();
		this.categoryId = in.readString();
		this.commentCount = in.readInt();
		this.commonActivityIds = in.readString();
		this.coverImage = in.readString();
		this.description = in.readString();
		this.devRecommend = in.readString();
		this.downloadCount = in.readInt();
		this.editorRecommend = in.readString();
		this.follow = in.readByte() != 0;
		this.followCount = in.readInt();
		this.lastestVersionId = in.readInt();
		this.name = in.readString();
		this.nameEn = in.readString();
		this.icon = in.readString();
		this.packageName = in.readString();
		this.realPackageName = in.readString();
		this.publisherId = in.readInt();
		this.scoreCount = in.readInt();
		this.testCount = in.readInt();
		this.totalScore = in.readFloat();
		this.score = in.readFloat();
		this.interveneScore = in.readFloat();
		this.status = in.readString();
		this.videoCount = in.readInt();
		this.video = in.readString();
		this.updateTime = in.readLong();
		this.releaseTime = in.readLong();
		// Uses VersionInfo's class loader so the nested Parcelable can be rebuilt. The value that
		// was written may come back null.
		this.versionInfo = in.readParcelable(VersionInfo.class.getClassLoader());
		this.isBlw = in.readInt();
		this.isAzq = in.readInt();
		this.isBoosterGame = in.readInt();
		this.isDomestic = in.readInt();
		this.noVersionNumberFlag = in.readInt();
		this.detailPageLink = in.readString();
		this.thirdWebsite = in.readString();
		this.helpTopUpFlag = in.readInt();
		this.activityFlag = in.readInt();
		this.redirectionAlertTitle = in.readString();
		this.redirectionPara = in.readString();
		this.redirectionTitle = in.readString();
		this.redirectionType = in.readString();
		this.messageTitle = in.readString();
		this.gamersQq = in.readString();
		this.gamersTitle = in.readString();
		this.speedSpecialTipFlag = in.readInt();
		this.speedSpecialTip = in.readString();
		// Field initializers already made regions non-null here, so this check only matters if
		// that initializer is removed.
		if (this.regions == null) {
			this.regions = new ArrayList<>();
		}
		in.readTypedList(regions, RegionInfo.CREATOR);
		this.hasLimitFreeGpm = in.readByte() != 0;
		this.fakeSpeedFlag = in.readInt();
		this.ageGroup = in.readInt();
		this.articleId = in.readInt();
		this.bespeakCount = in.readInt();
		this.sinicizationFlag = in.readInt();
		this.limitPackageFlag = in.readInt();
		this.limitPackage = in.readString();
		this.garenaAccountFlag = in.readInt();
		this.fistAccountFlag = in.readInt();
		this.googleAccountFlag = in.readInt();
		this.isSupportVa = in.readInt();
	}

	/**
	 * Returns 0 because no file descriptors are written to the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this static field by name to rebuild instances. It delegates to
	 * GameInfo(Parcel), and newArray supports typed arrays.
	 */
	public static final Parcelable.Creator<GameInfo> CREATOR = new Parcelable.Creator<GameInfo>() {
		@Override
		public GameInfo createFromParcel(Parcel source) {
			return new GameInfo(source);
		}

		@Override
		public GameInfo[] newArray(int size) {
			return new GameInfo[size];
		}
	};
}
