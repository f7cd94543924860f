/*
 * Binds a view to a list holder, dialog or fragment by choosing a binder class from the object's
 * class. bind looks up the object's runtime class name in a name-to-index table and, if found,
 * constructs the binder paired with that index, passing the object cast to the registered type and
 * the view. It then repeats the lookup for each superclass, so one object can trigger several
 * binders, starting with its own class and moving toward the root. The table and the switch in
 * bind stay in step only through shared integers 0 through 137, and nothing else checks that they
 * agree. A single shared instance is created lazily by getInstance, and its table is filled once
 * when that instance is built and only read afterwards.
 */
package app.binding;

import android.view.View;

import app.common.service.adapter.game.binding.activity.ActivityTagListBinder;
import app.ui.adapter.game.holder.binding.home.AssistPlugCategoryHolderBinder;
import app.ui.adapter.game.holder.binding.home.AssistPlugHorizontalHolderBinder;
import app.ui.adapter.game.holder.binding.home.GameHomeHorizontalItemHolderBinder;
import app.ui.adapter.game.holder.binding.home.recommend.RecommendActivityOrCustomLandscapeHolderBinder;
import app.ui.adapter.game.holder.binding.home.recommend.RecommendActivitySelectionItemHolderBinder;
import app.ui.adapter.game.holder.binding.home.recommend.RecommendAssistToolsHolderBinder;
import app.ui.adapter.game.holder.binding.home.recommend.RecommendAssistToolsItemHolderBinder;
import app.ui.adapter.game.holder.binding.home.recommend.RecommendCustomLandscapeItemHolderBinder;
import app.ui.adapter.game.holder.binding.home.recommend.RecommendCustomVerticalItemHolderBinder;
import app.ui.adapter.game.holder.binding.home.recommend.RecommendGameLandScapeHolderBinder;
import app.ui.adapter.game.holder.binding.home.recommend.RecommendGameOrCustomVerticalHolderBinder;
import app.ui.adapter.game.holder.binding.home.recommend.RecommendGameVerticalItemHolderBinder;
import app.ui.adapter.game.holder.binding.home.recommend.RecommendHotCategoriesHolderBinder;
import app.ui.adapter.game.holder.binding.home.recommend.RecommendHotCategoriesItemHolderBinder;
import app.ui.adapter.game.holder.binding.home.recommend.RecommendSlideHolderBinder;
import app.common.service.adapter.game.binding.item.HorizontalSwitchItemBinder;
import app.common.service.adapter.game.binding.item.SwitchSpeedListItemBinder;
import app.adapter.game.binding.CommentReplyItemBinder;
import app.adapter.game.binding.CommentReplyItemOfficialBinder;
import app.adapter.game.binding.GameAppUpdateLogBinder;
import app.adapter.game.binding.GameAssistPlugSearchBinder;
import app.adapter.game.binding.GameBtSearchItemBinder;
import app.adapter.game.binding.GameCategoryLeftLabelBinder;
import app.adapter.game.binding.GameCategoryRightLabelContentBinder;
import app.adapter.game.binding.GameCategoryRightLabelTitleBinder;
import app.adapter.game.binding.GameDetailCommentItemBinder;
import app.adapter.game.binding.GameItemHorizontalBinder;
import app.adapter.game.binding.GameItemVerticalBinder;
import app.adapter.game.binding.GameSearchSelfRenderAdBinder;
import app.adapter.game.binding.GameSpecialCategoryBinder;
import app.adapter.game.binding.GameSpeedDownloadListItemBinder;
import app.adapter.game.binding.GameSpeedListHelperBinder;
import app.adapter.game.binding.GameSpeedListItemBinder;
import app.adapter.game.binding.GameSpeedRecommendListItemBinder;
import app.adapter.game.binding.GameSpeedTellUsItemBinder;
import app.binder.game.detail.updatelog.GameDetailCommentBinder;
import app.binder.game.detail.updatelog.GameDetailCompanyBinder;
import app.binder.game.detail.updatelog.GameDetailContactBinder;
import app.binder.game.detail.updatelog.GameDetailHelperBinder;
import app.binder.game.detail.updatelog.GameDetailInfoUpdateLogBinder;
import app.binder.game.detail.updatelog.GameDetailIntroBinder;
import app.binder.game.detail.updatelog.GameDetailNoticeBinder;
import app.binder.game.detail.updatelog.GameDetailPictureBinder;
import app.binder.game.detail.updatelog.GameDetailPublisherBinder;
import app.binder.game.detail.updatelog.GameDetailRecommendBinder;
import app.binder.game.detail.updatelog.GameDetailTopicBinder;
import app.binder.game.detail.updatelog.GameDetailTopicListBinder;
import app.binder.game.editor.EditorDetailArticleBinder;
import app.binder.game.editor.EditorDetailArticleCommentBinder;
import app.binder.game.editor.EditorDetailCommentContentBinder;
import app.binder.game.editor.EditorDetailCommentNoneBinder;
import app.binder.game.editor.EditorDetailCommentTitleBinder;
import app.binder.game.editor.EditorDetailContentBinder;
import app.binder.game.editor.EditorDetailDescBinder;
import app.binder.game.editor.EditorDetailInfoBinder;
import app.binder.game.editor.EditorDetailLinkBinder;
import app.binder.game.editor.EditorDetailQqGroupBinder;
import app.binder.game.editor.EditorDetailRoundImageBinder;
import app.binder.game.editor.EditorDetailShareBinder;
import app.binder.game.editor.EditorDetailTitleBinder;
import app.binder.game.editor.EditorDetailTopImageHolderBinder;
import app.binder.game.editor.EditorDetailVideoBinder;
import break_.static_.else_.else_.try_.try_.comment.ArticleCommentBinder;
import break_.static_.else_.else_.try_.try_.comment.ArticleCommentBinder2;
import app.ui.game.download.holder.AppUninstallItemBinder;
import app.ui.game.download.holder.AppUpdateItemBinder;
import app.ui.game.download.holder.GameDownloadingItemBinder;
import app.ui.game.download.holder.GameDownloadSuccessItemBinder;
import app.ui.game.download.holder.SystemMsgItemBinder;
import app.adapter.settings.binding.LocalPhotoItemBinder;
import app.adapter.coupons.binding.DiscountCouponsBinder;
import app.ui.speed.SpeedBottomBinder;
import app.ui.speed.SpeedCategoryBinder;
import app.ui.speed.SpeedItemBinder;
import app.ui.ranking.RankingItemBinder;
import app.ui.binding.fragment.main.ManagerBinder;
import app.ui.main.MainTabBinder;
import app.ui.main.home.binder.HomePagerFragmentBinder;
import app.ui.main.home.binder.HomeRecommendFragmentBinder;
import app.ui.init.InitViewBinder;
import app.ui.login.BindPhoneBinder;
import app.ui.login.LoginViewBinder;
import app.ui.main.binder.AppAutoInstallNoticeFragmentBinder;
import app.ui.main.binder.AuthenticationFragmentBinder;
import app.ui.main.binder.GameAppUninstallFragmentBinder;
import app.ui.main.binder.GameAppUpdateFragmentBinder;
import app.ui.main.binder.GameArchiveFragmentBinder;
import app.ui.main.binder.GameDownloadFragmentBinder;
import app.ui.main.binder.WebViewFragmentBinder;
import app.ui.msg.binder.MsgPagerBinder;
import app.ui.reply.binder.FacePagerBinder;
import app.ui.reply.binder.ReplyPictureBinder;
import app.ui.comment.binder.CommentReplyBinder;
import app.video.binding.VideoPlayFragmentBinder;
import app.ui.fragment.binder.ViewPagerBinder;
import app.settings.binding.ApkManagerFragmentBinder;
import app.settings.binding.DownByWifiFragmentBinder;
import app.settings.binding.PictureViewFragmentBinder;
import app.settings.binding.SettingFragmentBinder;
import break_.static_.else_.class_.userinfo.UserGoogleFrameViewBinder;
import break_.static_.else_.class_.userinfo.UserInfoEditViewBinder;
import break_.static_.else_.class_.userinfo.UserInfoViewBinder;
import app.ui.binder.editor.EditorRecommendDetailBinder;
import app.ui.binder.comment.CommentInfoBinder;
import app.ui.binder.comment.GameScoreBinder;
import app.ui.binder.search.GameSearchHistoryBinder;
import app.ui.binder.search.GameSearchHotBinder;
import app.ui.binder.search.GameSearchRecommendBinder;
import app.ui.binder.search.GameSearchRecommendListBinder;
import app.ui.binder.search.GameSearchReportBinder;
import app.ui.binder.search.GameSearchSubmitBinder;
import app.ui.binder.search.GameSearchTagBinder;
import app.game.speed.binding.GameSpeedDetailBinder;
import app.game.speed.binding.GameSpeedListBinder;
import app.game.speed.binding.GameSpeedNewDetailBinder;
import app.game.speed.binding.RecommendAdBinder;
import app.game.detail.binding.DetailReportViewBinder;
import app.game.detail.binding.GameDetailViewBinder;
import app.game.feedback.binding.GameRunFeedbackViewBinder;
import break_.static_.else_.class_.this_.tag.TagPagerViewBinder;
import break_.static_.else_.class_.this_.publisher.PublisherPagerViewBinder;
import break_.static_.else_.class_.this_.category.CategoryLabelViewBinder;
import break_.static_.else_.class_.this_.category.CategoryNewPaperViewBinder;
import app.dialog.BindPhoneViewBinder;
import app.dialog.CompleteTaskBinder;
import app.dialog.DlgLoginGuideBinder;
import app.dialog.FirstLoginViewBinder;
import app.dialog.GameSpeedChoiceViewBinder;
import app.dialog.InviteCodeViewHolder;
import app.dialog.LoadingTextBinder;
import app.dialog.NoticeCloseBinder;
import app.dialog.NoticeCommitViewHolder;
import app.dialog.ServerChoiceViewBinder;
import app.dialog.SpeedTimeBinder;
import app.common.module.dialog.speed.ChoiceOpenDialogBinder;
import app.common.module.dialog.speed.GameSpeedOpenDialogBinder;
import app.common.module.dialog.speed.SpeedExistsDialogBinder;

import java.util.HashMap;

/**
 * Holds no per-call state, only the shared instance and the read-only lookup table, so repeated
 * bind calls on the same instance do not affect each other.
 */
public class HolderBinder {
    /**
     * Stays null until the first getInstance call assigns it. Because the field is public, reading
     * it directly before that call yields null, so callers should go through getInstance.
     */
    public static HolderBinder instance;
    // Maps a bindable class name to the index of its binder in bind()
    public HashMap<String, Integer> classToIndex = new HashMap<String, Integer>() {
        {
            // The double-brace initializer runs inside an anonymous HashMap subclass's
            // constructor, so this table is filled whenever a HolderBinder is constructed. Keys
            // come from Class.getName(), which gives binary names, and bind looks up
            // clz.getName(), which produces the same form. For a nested type such as this one, the
            // key ends in GameFeecbackChoseGameSpeedAdapter$GameSpeedHolder rather than a dotted
            // name, and both sides use that form, so nested entries 0, 1 and 126 still match.
            put(com.zenneto.app.adapter.game.GameFeecbackChoseGameSpeedAdapter.GameSpeedHolder.class.getName(), 0);
            // Each key must map to exactly one index. A second put with the same class would
            // overwrite the first in the HashMap, leaving the earlier index unreachable. Every
            // class listed here appears once.
            put(com.zenneto.app.adapter.game.GameSpeedRecommendAdapter.GameSpeedRecommendCategoryHolder.class.getName(), 1);
            // Indices 2 through 71 register holder classes, and each number is used once. HashMap
            // keeps no insertion order, so the order of these lines has no effect. Only the number
            // paired with each class matters, because bind passes that number straight to its
            // switch.
            put(com.zenneto.app.adapter.holder.coupons.DiscountCouponsHolder.class.getName(), 2);
            put(com.zenneto.app.adapter.holder.game.activity.ActivityTagListHolder.class.getName(), 3);
            // GameArticleCommentItemHolder and GameArticleCommentItemHolder2 are separate keys, 4
            // and 5. A holder of one class never matches the other's entry unless one extends the
            // other, in which case the walk in bind would reach both.
            put(com.zenneto.app.adapter.holder.game.comment.GameArticleCommentItemHolder.class.getName(), 4);
            put(com.zenneto.app.adapter.holder.game.comment.GameArticleCommentItemHolder2.class.getName(), 5);
            put(com.zenneto.app.adapter.holder.game.CommentReplyItemHolder.class.getName(), 6);
            put(com.zenneto.app.adapter.holder.game.CommentReplyItemOfficialHolder.class.getName(), 7);
            // Detail-page holders take 8 through 17, while GameDetailInfoPublisherHolder and
            // GameDetailInfoRecommendHolder from the same package sit at 127 and 128. Indices do
            // not follow package grouping, so look up a class by name rather than by position in a
            // range.
            put(com.zenneto.app.adapter.holder.game.detail.GameDetailInfoCommentHolder.class.getName(), 8);
            put(com.zenneto.app.adapter.holder.game.detail.GameDetailInfoCompanyHolder.class.getName(), 9);
            put(com.zenneto.app.adapter.holder.game.detail.GameDetailInfoContactHolder.class.getName(), 10);
            put(com.zenneto.app.adapter.holder.game.detail.GameDetailInfoHelperHolder.class.getName(), 11);
            put(com.zenneto.app.adapter.holder.game.detail.GameDetailInfoIntroHolder.class.getName(), 12);
            put(com.zenneto.app.adapter.holder.game.detail.GameDetailInfoNoticeHolder.class.getName(), 13);
            put(com.zenneto.app.adapter.holder.game.detail.GameDetailInfoPictureHolder.class.getName(), 14);
            put(com.zenneto.app.adapter.holder.game.detail.GameDetailInfoTopicHolder.class.getName(), 15);
            put(com.zenneto.app.adapter.holder.game.detail.GameDetailInfoTopicListHolder.class.getName(), 16);
            put(com.zenneto.app.adapter.holder.game.detail.GameDetailInfoUpdateLogHolder.class.getName(), 17);
            // Editor-detail holders take 18 through 31, with EditorDetailShareHolder separately at
            // 129. Each must have the case of the same number in bind, or the cast there fails.
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailArticleCommentHolder.class.getName(), 18);
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailArticleHolder.class.getName(), 19);
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentContentHolder.class.getName(), 20);
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentNoneHolder.class.getName(), 21);
            // The key here is EditorDetailCommentTitleHolder2, not a class without the suffix. An
            // object whose class is EditorDetailCommentTitleHolder would not match this entry
            // unless it extends the suffixed class.
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentTitleHolder2.class.getName(), 22);
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailContentHolder.class.getName(), 23);
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailDescHolder.class.getName(), 24);
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailInfoHolder.class.getName(), 25);
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailLinkHolder.class.getName(), 26);
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailQQGroupHolder.class.getName(), 27);
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailRoundImageHolder.class.getName(), 28);
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailTitleHolder.class.getName(), 29);
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailTopImageHolder.class.getName(), 30);
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailVideoHolder.class.getName(), 31);
            // Indices 32 through 47 cover holders directly in the game holder package. Their
            // binders are imported from a separate binding package, so moving either side does not
            // change the lookup as long as the class literal here still compiles.
            put(com.zenneto.app.adapter.holder.game.GameAppUpdateLogHolder.class.getName(), 32);
            put(com.zenneto.app.adapter.holder.game.GameAssistPlugSearchHolder.class.getName(), 33);
            put(com.zenneto.app.adapter.holder.game.GameBtSearchItemHolder.class.getName(), 34);
            put(com.zenneto.app.adapter.holder.game.GameCategoryLeftLabelHolder.class.getName(), 35);
            put(com.zenneto.app.adapter.holder.game.GameCategoryRightLabelContentHolder.class.getName(), 36);
            put(com.zenneto.app.adapter.holder.game.GameCategoryRightLabelTitleHolder.class.getName(), 37);
            put(com.zenneto.app.adapter.holder.game.GameDetailCommentItemHolder.class.getName(), 38);
            put(com.zenneto.app.adapter.holder.game.GameItemHorizontalHolder.class.getName(), 39);
            put(com.zenneto.app.adapter.holder.game.GameItemVerticalHolder.class.getName(), 40);
            put(com.zenneto.app.adapter.holder.game.GameSearchSelfRenderAdHolder.class.getName(), 41);
            put(com.zenneto.app.adapter.holder.game.GameSpecialCategoryHolder.class.getName(), 42);
            put(com.zenneto.app.adapter.holder.game.GameSpeedDownloadListItemHolder.class.getName(), 43);
            put(com.zenneto.app.adapter.holder.game.GameSpeedListHelperHolder.class.getName(), 44);
            put(com.zenneto.app.adapter.holder.game.GameSpeedListItemHolder.class.getName(), 45);
            put(com.zenneto.app.adapter.holder.game.GameSpeedRecommendListItemHolder.class.getName(), 46);
            put(com.zenneto.app.adapter.holder.game.GameSpeedTellUsItemHolder.class.getName(), 47);
            // Home and recommend holders take 48 through 62. The class literals make each listed
            // class a compile-time dependency, so renaming a class updates its key automatically,
            // while the integer must stay matched to its case.
            put(com.zenneto.app.adapter.holder.game.home.AssistPlugCategoryHolder.class.getName(), 48);
            put(com.zenneto.app.adapter.holder.game.home.AssistPlugHorizontalHolder.class.getName(), 49);
            put(com.zenneto.app.adapter.holder.game.home.GameHomeHorizontalItemHolder.class.getName(), 50);
            put(com.zenneto.app.adapter.holder.game.home.recommend.RecommendActivityOrCustomLandscapeHolder.class.getName(), 51);
            put(com.zenneto.app.adapter.holder.game.home.recommend.RecommendActivitySelectionItemHolder.class.getName(), 52);
            put(com.zenneto.app.adapter.holder.game.home.recommend.RecommendAssistToolsHolder.class.getName(), 53);
            put(com.zenneto.app.adapter.holder.game.home.recommend.RecommendAssistToolsItemHolder.class.getName(), 54);
            put(com.zenneto.app.adapter.holder.game.home.recommend.RecommendCustomLandscapeItemHolder.class.getName(), 55);
            put(com.zenneto.app.adapter.holder.game.home.recommend.RecommendCustomVerticalItemHolder.class.getName(), 56);
            put(com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameLandScapeHolder.class.getName(), 57);
            put(com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameOrCustomVerticalHolder.class.getName(), 58);
            put(com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameVerticalItemHolder.class.getName(), 59);
            put(com.zenneto.app.adapter.holder.game.home.recommend.RecommendHotCategoriesHolder.class.getName(), 60);
            put(com.zenneto.app.adapter.holder.game.home.recommend.RecommendHotCategoriesItemHolder.class.getName(), 61);
            put(com.zenneto.app.adapter.holder.game.home.recommend.RecommendSlideHolder.class.getName(), 62);
            // Entries 63 and 64 register holders under a package named switchs, used as it stands.
            // The binder paired with 63 is named HorizontalSwitchItemBinder, and the switch fixes
            // that pairing rather than any naming rule.
            put(com.zenneto.app.adapter.holder.game.switchs.SwitchItemHorizontalHolder.class.getName(), 63);
            put(com.zenneto.app.adapter.holder.game.switchs.SwitchSpeedListItemHolder.class.getName(), 64);
            // Manager holders take 65 through 69. At 66, GameAppUninstallItemHolder pairs with
            // AppUninstallItemBinder, and at 67, GameDownloadItemIngHolder pairs with
            // GameDownloadingItemBinder, so the names need not line up.
            put(com.zenneto.app.adapter.holder.manager.AppUpdateItemHolder.class.getName(), 65);
            put(com.zenneto.app.adapter.holder.manager.GameAppUninstallItemHolder.class.getName(), 66);
            put(com.zenneto.app.adapter.holder.manager.GameDownloadItemIngHolder.class.getName(), 67);
            put(com.zenneto.app.adapter.holder.manager.GameDownloadItemSuccessHolder.class.getName(), 68);
            put(com.zenneto.app.adapter.holder.manager.SystemMsgHolder.class.getName(), 69);
            // Indices 70 and 71 close the first holder block. The next block starts at 72 with
            // dialog classes, showing that one table serves holders, dialogs and fragments alike,
            // since bind accepts any Object.
            put(com.zenneto.app.adapter.holder.settings.LocalPhotoItemHolder.class.getName(), 70);
            put(com.zenneto.app.adapter.home.HomeRankingItemHolder.class.getName(), 71);
            // Dialog classes take 72 through 81 and 130 through 133. For a dialog, the object
            // passed to bind is the dialog itself, and the binder receives it cast to the dialog
            // type registered here.
            put(app.dialog.BindPhoneDialog.class.getName(), 72);
            put(app.dialog.CompleteTaskDialog.class.getName(), 73);
            // Index 74 registers InteractionTaskDialog, and bind pairs it with
            // FirstLoginViewBinder. Index 77 registers InviteCodeDialog, paired with a class named
            // InviteCodeViewHolder. The pairing comes only from matching numbers.
            put(app.dialog.InteractionTaskDialog.class.getName(), 74);
            put(app.dialog.SpeedAreaChoiceDialog.class.getName(), 75);
            put(app.dialog.GameSpeedServerDialog.class.getName(), 76);
            put(app.dialog.InviteCodeDialog.class.getName(), 77);
            put(app.dialog.SpeedTimeDialog.class.getName(), 78);
            put(app.dialog.LoadingDialog2.class.getName(), 79);
            // Entries 80, 81 and 133 come from the speed dialog module rather than the main dialog
            // package. They sit in the same table, so their numbers must not collide with any
            // other entry.
            put(app.common.module.dialog.speed.GameSpeedOpenDialog.class.getName(), 80);
            put(app.common.module.dialog.speed.SpeedExistsDialog.class.getName(), 81);
            // Fragment classes take 82 through 125 and 134 through 137. If a registered fragment
            // extends ViewPagerFragment, bind first runs that fragment's own binder and then
            // ViewPagerBinder for this entry, because the superclass walk continues after a match.
            put(com.zenneto.app.fragment.base.ViewPagerFragment.class.getName(), 82);
            put(com.zenneto.app.fragment.game.activity.ActivityTagPagerFragment.class.getName(), 83);
            put(com.zenneto.app.fragment.game.category.GameCategoryLabelFragment.class.getName(), 84);
            put(com.zenneto.app.fragment.game.category.GameCategoryNewPaperFragment.class.getName(), 85);
            // CommentInfoFragment and GameScoreFragment at 86 and 87 each need their own case. A
            // fragment class with no entry and no registered ancestor gets no binder, and bind
            // then returns without any error.
            put(com.zenneto.app.fragment.game.comment.CommentInfoFragment.class.getName(), 86);
            put(com.zenneto.app.fragment.game.comment.GameScoreFragment.class.getName(), 87);
            put(com.zenneto.app.fragment.game.detail.DetailReportFragment.class.getName(), 88);
            put(com.zenneto.app.fragment.game.detail.GameDetailPagerFragment.class.getName(), 89);
            put(com.zenneto.app.fragment.game.feedback.GameRunFeedbackFragment.class.getName(), 90);
            put(com.zenneto.app.fragment.game.publisher.GamePublisherPagerFragment.class.getName(), 91);
            put(com.zenneto.app.fragment.game.recommend.GameEditorRecommendDetailFragment.class.getName(), 92);
            // GameSearchFragment at 93 pairs with GameSearchSubmitBinder, and the other search
            // fragments take 94 through 99. The names differ in pattern, so check the switch
            // before assuming which binder handles a class.
            put(com.zenneto.app.fragment.game.search.GameSearchFragment.class.getName(), 93);
            put(com.zenneto.app.fragment.game.search.GameSearchHistoryFragment.class.getName(), 94);
            put(com.zenneto.app.fragment.game.search.GameSearchHotFragment.class.getName(), 95);
            put(com.zenneto.app.fragment.game.search.GameSearchRecommendFragment.class.getName(), 96);
            put(com.zenneto.app.fragment.game.search.GameSearchRecommendListFragment.class.getName(), 97);
            put(com.zenneto.app.fragment.game.search.GameSearchReportFragment.class.getName(), 98);
            put(com.zenneto.app.fragment.game.search.GameSearchTagFragment.class.getName(), 99);
            // GameSpeedDetailFragment at 100 and GameSpeedDetailNewFragment at 101 pair with
            // GameSpeedDetailBinder and GameSpeedNewDetailBinder respectively, with the word order
            // swapped in the binder name. Keep these two numbers distinct when editing.
            put(com.zenneto.app.fragment.game.speed.GameSpeedDetailFragment.class.getName(), 100);
            put(com.zenneto.app.fragment.game.speed.GameSpeedDetailNewFragment.class.getName(), 101);
            put(com.zenneto.app.fragment.game.speed.GameSpeedListFragment.class.getName(), 102);
            put(com.zenneto.app.fragment.game.speed.GameSpeedRecommendAdFragment.class.getName(), 103);
            put(com.zenneto.app.fragment.invate.InitFragment.class.getName(), 104);
            put(com.zenneto.app.fragment.login.BindPhoneFragment.class.getName(), 105);
            put(com.zenneto.app.fragment.login.LoginFragment.class.getName(), 106);
            put(com.zenneto.app.fragment.main.home.HomePagerFragment.class.getName(), 107);
            put(com.zenneto.app.fragment.main.home.HomeRecommendFragment.class.getName(), 108);
            put(com.zenneto.app.fragment.main.ManagerFragment.class.getName(), 109);
            // MainFragment at 110 pairs with MainTabBinder, and ManagerFragment at 109 pairs with
            // ManagerBinder. Both are looked up by their fully qualified names, so same-named
            // classes in other packages would not match.
            put(com.zenneto.app.fragment.MainFragment.class.getName(), 110);
            put(com.zenneto.app.fragment.manager.AuthenticationFragment.class.getName(), 111);
            put(com.zenneto.app.fragment.manager.GameAppUnInstallFragment.class.getName(), 112);
            put(com.zenneto.app.fragment.manager.GameAppUpdateFragment.class.getName(), 113);
            put(com.zenneto.app.fragment.manager.GameArchiveFragment.class.getName(), 114);
            put(com.zenneto.app.fragment.manager.GameDownloadFragment.class.getName(), 115);
            put(com.zenneto.app.fragment.manager.msg.MsgPagerFragment.class.getName(), 116);
            put(com.zenneto.app.fragment.manager.WebViewFragment.class.getName(), 117);
            put(com.zenneto.app.fragment.reply.FacePagerFragment.class.getName(), 118);
            put(com.zenneto.app.fragment.reply.ReplyPictureFragment.class.getName(), 119);
            put(com.zenneto.app.fragment.settings.PictureViewFragment.class.getName(), 120);
            put(com.zenneto.app.fragment.settings.SettingFragment.class.getName(), 121);
            // User fragments take 122 through 124, each paired with a binder from the user-info
            // package. Their keys are ordinary top-level class names without a '$'.
            put(com.zenneto.app.fragment.user.UserGoogleFrameFragment.class.getName(), 122);
            put(com.zenneto.app.fragment.user.UserInfoEditFragment.class.getName(), 123);
            put(com.zenneto.app.fragment.user.UserInfoFragment.class.getName(), 124);
            put(com.zenneto.app.fragment.video.VideoPlayFragment.class.getName(), 125);
            // Indices 126 through 137 mix nested holders, detail and editor holders, dialogs and
            // fragments. A new entry would take 138 and needs a matching case 138 in bind; an
            // index with no case falls to the default branch and binds nothing.
            put(com.zenneto.app.adapter.game.GameSpeedRecommendAdapter.GameSpeedRecommendBottomHolder.class.getName(), 126);
            put(com.zenneto.app.adapter.holder.game.detail.GameDetailInfoPublisherHolder.class.getName(), 127);
            put(com.zenneto.app.adapter.holder.game.detail.GameDetailInfoRecommendHolder.class.getName(), 128);
            put(com.zenneto.app.adapter.holder.game.editor.EditorDetailShareHolder.class.getName(), 129);
            put(app.dialog.CommitNoticeDialog.class.getName(), 130);
            put(app.dialog.LoginGuideDialog.class.getName(), 131);
            put(app.dialog.NoticeDialog.class.getName(), 132);
            put(app.common.module.dialog.speed.ChoiceOpenDialog.class.getName(), 133);
            // CommentBaseFragment at 134 also applies to subclasses. For a fragment of an
            // unregistered class that extends it, bind finds nothing for the subclass, then
            // reaches CommentBaseFragment and runs CommentReplyBinder. A registered subclass gets
            // its own binder first and this one after.
            put(com.zenneto.app.fragment.comment.CommentBaseFragment.class.getName(), 134);
            put(com.zenneto.app.fragment.manager.AppAutoInstallNoticeFragment.class.getName(), 135);
            put(com.zenneto.app.fragment.settings.ApkManagerFragment.class.getName(), 136);
            // 137 is the highest index used here, so the switch in bind needs cases 0 through 137
            // for every entry to bind. A put whose number has no case is silently ignored by the
            // default branch.
            put(com.zenneto.app.fragment.settings.DownByWifiFragment.class.getName(), 137);
        }
    };

    /**
     * Returns the one shared instance, creating it on the first call. The first construction also
     * builds the lookup table, so that call costs more than later ones.
     */
    public static HolderBinder getInstance() {
        // The null check and the assignment both happen under the lock on the HolderBinder class.
        // If two threads make their first call at the same moment, only one constructs an instance
        // and the other sees it already set.
        synchronized (HolderBinder.class) {
            if (instance == null) {
                // Constructing HolderBinder runs the field initializer that fills classToIndex.
                // After this line the table is complete before any bind call on this instance can
                // read it.
                instance = new HolderBinder();
            }
        }

        // Reads the field after the lock has been released. Within this class the field is only
        // assigned once, so every later call returns that same object.
        return instance;
    }

    // Runs the binder of the holder's class and of every superclass up to Object
    public void bind(Object holder, View view) {
        // Starts from the runtime class, not the declared type, so a subclass instance is matched
        // under its own name first. holder must be non-null, because getClass on null throws
        // NullPointerException before any binder runs.
        Class clz = holder.getClass();
        // The do-while always examines the holder's own class at least once. Worked example: for
        // class C extends B, which extends Object, the first pass looks up C and moves to B. B is
        // not Object, so a second pass looks up B and moves to Object, and the loop then stops. C
        // and B are checked, and Object never is.
        do {
            // getName returns the binary name, the same form used for the table keys, so nested
            // classes such as index 0's holder match on '$'-separated names.
            String className = clz.getName();
            // get returns null for any class without an entry, which is the usual result for
            // framework superclasses reached during the walk.
            Integer holderIndex = classToIndex.get(className);
            // The null check must come before the switch, because switching on a null Integer
            // unboxes it and throws NullPointerException. Skipping an unregistered class lets the
            // walk continue to its superclass.
            if (holderIndex != null) {
                // The Integer is unboxed to an int here. Only 0 through 137 have cases, and any
                // other value reaches default and does nothing.
                switch (holderIndex) {
                    case 0:
                        // The new binder is not stored, so only what its constructor does takes
                        // effect. The cast succeeds because clz is either holder's class or one of
                        // its superclasses and matched this index's key. If a put and its case
                        // named different classes, this cast would throw ClassCastException.
                        new SpeedItemBinder((com.zenneto.app.adapter.game.GameFeecbackChoseGameSpeedAdapter.GameSpeedHolder) holder, view);
                        // Each break stops fall-through. Without it, the next case would cast the
                        // same holder to an unrelated type and throw ClassCastException.
                        break;
                    case 1:
                        // Index 1 and index 126 are nested classes of the same adapter with
                        // different binders. Their keys differ by the part after '$', so each
                        // resolves to its own case.
                        new SpeedCategoryBinder((com.zenneto.app.adapter.game.GameSpeedRecommendAdapter.GameSpeedRecommendCategoryHolder) holder, view);
                        break;
                    case 2:
                        new DiscountCouponsBinder((com.zenneto.app.adapter.holder.coupons.DiscountCouponsHolder) holder, view);
                        break;
                    case 3:
                        new ActivityTagListBinder((com.zenneto.app.adapter.holder.game.activity.ActivityTagListHolder) holder, view);
                        break;
                    case 4:
                        // Cases 4 and 5 construct two different binder classes for the two article
                        // comment holders. Keep both numbers matched to their puts when
                        // renumbering.
                        new ArticleCommentBinder((com.zenneto.app.adapter.holder.game.comment.GameArticleCommentItemHolder) holder, view);
                        break;
                    case 5:
                        new ArticleCommentBinder2((com.zenneto.app.adapter.holder.game.comment.GameArticleCommentItemHolder2) holder, view);
                        break;
                    case 6:
                        new CommentReplyItemBinder((com.zenneto.app.adapter.holder.game.CommentReplyItemHolder) holder, view);
                        break;
                    case 7:
                        new CommentReplyItemOfficialBinder((com.zenneto.app.adapter.holder.game.CommentReplyItemOfficialHolder) holder, view);
                        break;
                    case 8:
                        new GameDetailCommentBinder((com.zenneto.app.adapter.holder.game.detail.GameDetailInfoCommentHolder) holder, view);
                        break;
                    case 9:
                        new GameDetailCompanyBinder((com.zenneto.app.adapter.holder.game.detail.GameDetailInfoCompanyHolder) holder, view);
                        break;
                    case 10:
                        new GameDetailContactBinder((com.zenneto.app.adapter.holder.game.detail.GameDetailInfoContactHolder) holder, view);
                        break;
                    case 11:
                        new GameDetailHelperBinder((com.zenneto.app.adapter.holder.game.detail.GameDetailInfoHelperHolder) holder, view);
                        break;
                    case 12:
                        new GameDetailIntroBinder((com.zenneto.app.adapter.holder.game.detail.GameDetailInfoIntroHolder) holder, view);
                        break;
                    case 13:
                        new GameDetailNoticeBinder((com.zenneto.app.adapter.holder.game.detail.GameDetailInfoNoticeHolder) holder, view);
                        break;
                    case 14:
                        new GameDetailPictureBinder((com.zenneto.app.adapter.holder.game.detail.GameDetailInfoPictureHolder) holder, view);
                        break;
                    case 15:
                        new GameDetailTopicBinder((com.zenneto.app.adapter.holder.game.detail.GameDetailInfoTopicHolder) holder, view);
                        break;
                    case 16:
                        new GameDetailTopicListBinder((com.zenneto.app.adapter.holder.game.detail.GameDetailInfoTopicListHolder) holder, view);
                        break;
                    case 17:
                        new GameDetailInfoUpdateLogBinder((com.zenneto.app.adapter.holder.game.detail.GameDetailInfoUpdateLogHolder) holder, view);
                        break;
                    case 18:
                        new EditorDetailArticleCommentBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailArticleCommentHolder) holder, view);
                        break;
                    case 19:
                        new EditorDetailArticleBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailArticleHolder) holder, view);
                        break;
                    case 20:
                        new EditorDetailCommentContentBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentContentHolder) holder, view);
                        break;
                    case 21:
                        new EditorDetailCommentNoneBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentNoneHolder) holder, view);
                        break;
                    case 22:
                        // The cast type is the suffixed EditorDetailCommentTitleHolder2, matching
                        // the key registered under 22. A cast to any other title holder class
                        // would fail at run time, not at compile time.
                        new EditorDetailCommentTitleBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentTitleHolder2) holder, view);
                        break;
                    case 23:
                        new EditorDetailContentBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailContentHolder) holder, view);
                        break;
                    case 24:
                        new EditorDetailDescBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailDescHolder) holder, view);
                        break;
                    case 25:
                        new EditorDetailInfoBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailInfoHolder) holder, view);
                        break;
                    case 26:
                        new EditorDetailLinkBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailLinkHolder) holder, view);
                        break;
                    case 27:
                        new EditorDetailQqGroupBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailQQGroupHolder) holder, view);
                        break;
                    case 28:
                        new EditorDetailRoundImageBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailRoundImageHolder) holder, view);
                        break;
                    case 29:
                        new EditorDetailTitleBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailTitleHolder) holder, view);
                        break;
                    case 30:
                        // Index 30 pairs EditorDetailTopImageHolder with a binder whose name ends
                        // in HolderBinder. Binder names vary in suffix across cases, so look up
                        // the case number to find the pairing.
                        new EditorDetailTopImageHolderBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailTopImageHolder) holder, view);
                        break;
                    case 31:
                        new EditorDetailVideoBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailVideoHolder) holder, view);
                        break;
                    case 32:
                        new GameAppUpdateLogBinder((com.zenneto.app.adapter.holder.game.GameAppUpdateLogHolder) holder, view);
                        break;
                    case 33:
                        new GameAssistPlugSearchBinder((com.zenneto.app.adapter.holder.game.GameAssistPlugSearchHolder) holder, view);
                        break;
                    case 34:
                        new GameBtSearchItemBinder((com.zenneto.app.adapter.holder.game.GameBtSearchItemHolder) holder, view);
                        break;
                    case 35:
                        new GameCategoryLeftLabelBinder((com.zenneto.app.adapter.holder.game.GameCategoryLeftLabelHolder) holder, view);
                        break;
                    case 36:
                        new GameCategoryRightLabelContentBinder((com.zenneto.app.adapter.holder.game.GameCategoryRightLabelContentHolder) holder, view);
                        break;
                    case 37:
                        new GameCategoryRightLabelTitleBinder((com.zenneto.app.adapter.holder.game.GameCategoryRightLabelTitleHolder) holder, view);
                        break;
                    case 38:
                        new GameDetailCommentItemBinder((com.zenneto.app.adapter.holder.game.GameDetailCommentItemHolder) holder, view);
                        break;
                    case 39:
                        new GameItemHorizontalBinder((com.zenneto.app.adapter.holder.game.GameItemHorizontalHolder) holder, view);
                        break;
                    case 40:
                        new GameItemVerticalBinder((com.zenneto.app.adapter.holder.game.GameItemVerticalHolder) holder, view);
                        break;
                    case 41:
                        new GameSearchSelfRenderAdBinder((com.zenneto.app.adapter.holder.game.GameSearchSelfRenderAdHolder) holder, view);
                        break;
                    case 42:
                        new GameSpecialCategoryBinder((com.zenneto.app.adapter.holder.game.GameSpecialCategoryHolder) holder, view);
                        break;
                    case 43:
                        new GameSpeedDownloadListItemBinder((com.zenneto.app.adapter.holder.game.GameSpeedDownloadListItemHolder) holder, view);
                        break;
                    case 44:
                        new GameSpeedListHelperBinder((com.zenneto.app.adapter.holder.game.GameSpeedListHelperHolder) holder, view);
                        break;
                    case 45:
                        new GameSpeedListItemBinder((com.zenneto.app.adapter.holder.game.GameSpeedListItemHolder) holder, view);
                        break;
                    case 46:
                        new GameSpeedRecommendListItemBinder((com.zenneto.app.adapter.holder.game.GameSpeedRecommendListItemHolder) holder, view);
                        break;
                    case 47:
                        new GameSpeedTellUsItemBinder((com.zenneto.app.adapter.holder.game.GameSpeedTellUsItemHolder) holder, view);
                        break;
                    case 48:
                        // Cases 48 through 62 construct binders from the home holder binding
                        // packages. Each receives the same view that was passed to bind.
                        new AssistPlugCategoryHolderBinder((com.zenneto.app.adapter.holder.game.home.AssistPlugCategoryHolder) holder, view);
                        break;
                    case 49:
                        new AssistPlugHorizontalHolderBinder((com.zenneto.app.adapter.holder.game.home.AssistPlugHorizontalHolder) holder, view);
                        break;
                    case 50:
                        new GameHomeHorizontalItemHolderBinder((com.zenneto.app.adapter.holder.game.home.GameHomeHorizontalItemHolder) holder, view);
                        break;
                    case 51:
                        new RecommendActivityOrCustomLandscapeHolderBinder((com.zenneto.app.adapter.holder.game.home.recommend.RecommendActivityOrCustomLandscapeHolder) holder, view);
                        break;
                    case 52:
                        new RecommendActivitySelectionItemHolderBinder((com.zenneto.app.adapter.holder.game.home.recommend.RecommendActivitySelectionItemHolder) holder, view);
                        break;
                    case 53:
                        new RecommendAssistToolsHolderBinder((com.zenneto.app.adapter.holder.game.home.recommend.RecommendAssistToolsHolder) holder, view);
                        break;
                    case 54:
                        new RecommendAssistToolsItemHolderBinder((com.zenneto.app.adapter.holder.game.home.recommend.RecommendAssistToolsItemHolder) holder, view);
                        break;
                    case 55:
                        new RecommendCustomLandscapeItemHolderBinder((com.zenneto.app.adapter.holder.game.home.recommend.RecommendCustomLandscapeItemHolder) holder, view);
                        break;
                    case 56:
                        new RecommendCustomVerticalItemHolderBinder((com.zenneto.app.adapter.holder.game.home.recommend.RecommendCustomVerticalItemHolder) holder, view);
                        break;
                    case 57:
                        new RecommendGameLandScapeHolderBinder((com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameLandScapeHolder) holder, view);
                        break;
                    case 58:
                        new RecommendGameOrCustomVerticalHolderBinder((com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameOrCustomVerticalHolder) holder, view);
                        break;
                    case 59:
                        new RecommendGameVerticalItemHolderBinder((com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameVerticalItemHolder) holder, view);
                        break;
                    case 60:
                        new RecommendHotCategoriesHolderBinder((com.zenneto.app.adapter.holder.game.home.recommend.RecommendHotCategoriesHolder) holder, view);
                        break;
                    case 61:
                        new RecommendHotCategoriesItemHolderBinder((com.zenneto.app.adapter.holder.game.home.recommend.RecommendHotCategoriesItemHolder) holder, view);
                        break;
                    case 62:
                        new RecommendSlideHolderBinder((com.zenneto.app.adapter.holder.game.home.recommend.RecommendSlideHolder) holder, view);
                        break;
                    case 63:
                        // Index 63 constructs HorizontalSwitchItemBinder for
                        // SwitchItemHorizontalHolder. The names are reversed relative to each
                        // other, and only the shared number links them.
                        new HorizontalSwitchItemBinder((com.zenneto.app.adapter.holder.game.switchs.SwitchItemHorizontalHolder) holder, view);
                        break;
                    case 64:
                        new SwitchSpeedListItemBinder((com.zenneto.app.adapter.holder.game.switchs.SwitchSpeedListItemHolder) holder, view);
                        break;
                    case 65:
                        new AppUpdateItemBinder((com.zenneto.app.adapter.holder.manager.AppUpdateItemHolder) holder, view);
                        break;
                    case 66:
                        // Index 66 passes a GameAppUninstallItemHolder to AppUninstallItemBinder.
                        // The cast type must stay identical to the class registered under 66.
                        new AppUninstallItemBinder((com.zenneto.app.adapter.holder.manager.GameAppUninstallItemHolder) holder, view);
                        break;
                    case 67:
                        new GameDownloadingItemBinder((com.zenneto.app.adapter.holder.manager.GameDownloadItemIngHolder) holder, view);
                        break;
                    case 68:
                        new GameDownloadSuccessItemBinder((com.zenneto.app.adapter.holder.manager.GameDownloadItemSuccessHolder) holder, view);
                        break;
                    case 69:
                        new SystemMsgItemBinder((com.zenneto.app.adapter.holder.manager.SystemMsgHolder) holder, view);
                        break;
                    case 70:
                        new LocalPhotoItemBinder((com.zenneto.app.adapter.holder.settings.LocalPhotoItemHolder) holder, view);
                        break;
                    case 71:
                        new RankingItemBinder((com.zenneto.app.adapter.home.HomeRankingItemHolder) holder, view);
                        break;
                    case 72:
                        // Dialog cases start here. The dialog object itself is passed as holder,
                        // so calling bind with a dialog and its view constructs the binder for
                        // that dialog class.
                        new BindPhoneViewBinder((app.dialog.BindPhoneDialog) holder, view);
                        break;
                    case 73:
                        new CompleteTaskBinder((app.dialog.CompleteTaskDialog) holder, view);
                        break;
                    case 74:
                        // Index 74 constructs FirstLoginViewBinder with an InteractionTaskDialog.
                        // Changing the registered dialog class without changing this cast would
                        // make the cast fail.
                        new FirstLoginViewBinder((app.dialog.InteractionTaskDialog) holder, view);
                        break;
                    case 75:
                        new GameSpeedChoiceViewBinder((app.dialog.SpeedAreaChoiceDialog) holder, view);
                        break;
                    case 76:
                        new ServerChoiceViewBinder((app.dialog.GameSpeedServerDialog) holder, view);
                        break;
                    case 77:
                        // Index 77 constructs a class named InviteCodeViewHolder as the binder for
                        // InviteCodeDialog. It is used here exactly like the other binders: it is
                        // constructed and not kept.
                        new InviteCodeViewHolder((app.dialog.InviteCodeDialog) holder, view);
                        break;
                    case 78:
                        new SpeedTimeBinder((app.dialog.SpeedTimeDialog) holder, view);
                        break;
                    case 79:
                        new LoadingTextBinder((app.dialog.LoadingDialog2) holder, view);
                        break;
                    case 80:
                        new GameSpeedOpenDialogBinder((app.common.module.dialog.speed.GameSpeedOpenDialog) holder, view);
                        break;
                    case 81:
                        new SpeedExistsDialogBinder((app.common.module.dialog.speed.SpeedExistsDialog) holder, view);
                        break;
                    case 82:
                        // ViewPagerBinder at 82 runs for a ViewPagerFragment and, through the
                        // superclass walk, for any subclass of it that reaches bind, after that
                        // subclass's own binder if it has one.
                        new ViewPagerBinder((com.zenneto.app.fragment.base.ViewPagerFragment) holder, view);
                        break;
                    case 83:
                        new TagPagerViewBinder((com.zenneto.app.fragment.game.activity.ActivityTagPagerFragment) holder, view);
                        break;
                    case 84:
                        new CategoryLabelViewBinder((com.zenneto.app.fragment.game.category.GameCategoryLabelFragment) holder, view);
                        break;
                    case 85:
                        new CategoryNewPaperViewBinder((com.zenneto.app.fragment.game.category.GameCategoryNewPaperFragment) holder, view);
                        break;
                    case 86:
                        new CommentInfoBinder((com.zenneto.app.fragment.game.comment.CommentInfoFragment) holder, view);
                        break;
                    case 87:
                        new GameScoreBinder((com.zenneto.app.fragment.game.comment.GameScoreFragment) holder, view);
                        break;
                    case 88:
                        new DetailReportViewBinder((com.zenneto.app.fragment.game.detail.DetailReportFragment) holder, view);
                        break;
                    case 89:
                        new GameDetailViewBinder((com.zenneto.app.fragment.game.detail.GameDetailPagerFragment) holder, view);
                        break;
                    case 90:
                        new GameRunFeedbackViewBinder((com.zenneto.app.fragment.game.feedback.GameRunFeedbackFragment) holder, view);
                        break;
                    case 91:
                        new PublisherPagerViewBinder((com.zenneto.app.fragment.game.publisher.GamePublisherPagerFragment) holder, view);
                        break;
                    case 92:
                        new EditorRecommendDetailBinder((com.zenneto.app.fragment.game.recommend.GameEditorRecommendDetailFragment) holder, view);
                        break;
                    case 93:
                        // Index 93 constructs GameSearchSubmitBinder for GameSearchFragment. It is
                        // the only search case whose binder name does not repeat the fragment's
                        // name.
                        new GameSearchSubmitBinder((com.zenneto.app.fragment.game.search.GameSearchFragment) holder, view);
                        break;
                    case 94:
                        new GameSearchHistoryBinder((com.zenneto.app.fragment.game.search.GameSearchHistoryFragment) holder, view);
                        break;
                    case 95:
                        new GameSearchHotBinder((com.zenneto.app.fragment.game.search.GameSearchHotFragment) holder, view);
                        break;
                    case 96:
                        new GameSearchRecommendBinder((com.zenneto.app.fragment.game.search.GameSearchRecommendFragment) holder, view);
                        break;
                    case 97:
                        new GameSearchRecommendListBinder((com.zenneto.app.fragment.game.search.GameSearchRecommendListFragment) holder, view);
                        break;
                    case 98:
                        new GameSearchReportBinder((com.zenneto.app.fragment.game.search.GameSearchReportFragment) holder, view);
                        break;
                    case 99:
                        new GameSearchTagBinder((com.zenneto.app.fragment.game.search.GameSearchTagFragment) holder, view);
                        break;
                    case 100:
                        new GameSpeedDetailBinder((com.zenneto.app.fragment.game.speed.GameSpeedDetailFragment) holder, view);
                        break;
                    case 101:
                        // Index 101 casts to GameSpeedDetailNewFragment and constructs
                        // GameSpeedNewDetailBinder, while index 100 handles the fragment without
                        // New. Keep the two casts distinct.
                        new GameSpeedNewDetailBinder((com.zenneto.app.fragment.game.speed.GameSpeedDetailNewFragment) holder, view);
                        break;
                    case 102:
                        new GameSpeedListBinder((com.zenneto.app.fragment.game.speed.GameSpeedListFragment) holder, view);
                        break;
                    case 103:
                        new RecommendAdBinder((com.zenneto.app.fragment.game.speed.GameSpeedRecommendAdFragment) holder, view);
                        break;
                    case 104:
                        new InitViewBinder((com.zenneto.app.fragment.invate.InitFragment) holder, view);
                        break;
                    case 105:
                        new BindPhoneBinder((com.zenneto.app.fragment.login.BindPhoneFragment) holder, view);
                        break;
                    case 106:
                        new LoginViewBinder((com.zenneto.app.fragment.login.LoginFragment) holder, view);
                        break;
                    case 107:
                        new HomePagerFragmentBinder((com.zenneto.app.fragment.main.home.HomePagerFragment) holder, view);
                        break;
                    case 108:
                        new HomeRecommendFragmentBinder((com.zenneto.app.fragment.main.home.HomeRecommendFragment) holder, view);
                        break;
                    case 109:
                        new ManagerBinder((com.zenneto.app.fragment.main.ManagerFragment) holder, view);
                        break;
                    case 110:
                        // Index 110 binds MainFragment through MainTabBinder. Registered classes
                        // that extend MainFragment would also reach this case after their own.
                        new MainTabBinder((com.zenneto.app.fragment.MainFragment) holder, view);
                        break;
                    case 111:
                        new AuthenticationFragmentBinder((com.zenneto.app.fragment.manager.AuthenticationFragment) holder, view);
                        break;
                    case 112:
                        new GameAppUninstallFragmentBinder((com.zenneto.app.fragment.manager.GameAppUnInstallFragment) holder, view);
                        break;
                    case 113:
                        new GameAppUpdateFragmentBinder((com.zenneto.app.fragment.manager.GameAppUpdateFragment) holder, view);
                        break;
                    case 114:
                        new GameArchiveFragmentBinder((com.zenneto.app.fragment.manager.GameArchiveFragment) holder, view);
                        break;
                    case 115:
                        new GameDownloadFragmentBinder((com.zenneto.app.fragment.manager.GameDownloadFragment) holder, view);
                        break;
                    case 116:
                        new MsgPagerBinder((com.zenneto.app.fragment.manager.msg.MsgPagerFragment) holder, view);
                        break;
                    case 117:
                        new WebViewFragmentBinder((com.zenneto.app.fragment.manager.WebViewFragment) holder, view);
                        break;
                    case 118:
                        new FacePagerBinder((com.zenneto.app.fragment.reply.FacePagerFragment) holder, view);
                        break;
                    case 119:
                        new ReplyPictureBinder((com.zenneto.app.fragment.reply.ReplyPictureFragment) holder, view);
                        break;
                    case 120:
                        new PictureViewFragmentBinder((com.zenneto.app.fragment.settings.PictureViewFragment) holder, view);
                        break;
                    case 121:
                        new SettingFragmentBinder((com.zenneto.app.fragment.settings.SettingFragment) holder, view);
                        break;
                    case 122:
                        new UserGoogleFrameViewBinder((com.zenneto.app.fragment.user.UserGoogleFrameFragment) holder, view);
                        break;
                    case 123:
                        new UserInfoEditViewBinder((com.zenneto.app.fragment.user.UserInfoEditFragment) holder, view);
                        break;
                    case 124:
                        new UserInfoViewBinder((com.zenneto.app.fragment.user.UserInfoFragment) holder, view);
                        break;
                    case 125:
                        new VideoPlayFragmentBinder((com.zenneto.app.fragment.video.VideoPlayFragment) holder, view);
                        break;
                    case 126:
                        // Index 126 is the third nested-class key and uses the same '$' form as 0
                        // and 1. It constructs SpeedBottomBinder.
                        new SpeedBottomBinder((com.zenneto.app.adapter.game.GameSpeedRecommendAdapter.GameSpeedRecommendBottomHolder) holder, view);
                        break;
                    case 127:
                        new GameDetailPublisherBinder((com.zenneto.app.adapter.holder.game.detail.GameDetailInfoPublisherHolder) holder, view);
                        break;
                    case 128:
                        new GameDetailRecommendBinder((com.zenneto.app.adapter.holder.game.detail.GameDetailInfoRecommendHolder) holder, view);
                        break;
                    case 129:
                        new EditorDetailShareBinder((com.zenneto.app.adapter.holder.game.editor.EditorDetailShareHolder) holder, view);
                        break;
                    case 130:
                        // Index 130 constructs NoticeCommitViewHolder for CommitNoticeDialog, and
                        // index 132 constructs NoticeCloseBinder for NoticeDialog. These are
                        // separate dialog classes with separate keys.
                        new NoticeCommitViewHolder((app.dialog.CommitNoticeDialog) holder, view);
                        break;
                    case 131:
                        new DlgLoginGuideBinder((app.dialog.LoginGuideDialog) holder, view);
                        break;
                    case 132:
                        new NoticeCloseBinder((app.dialog.NoticeDialog) holder, view);
                        break;
                    case 133:
                        new ChoiceOpenDialogBinder((app.common.module.dialog.speed.ChoiceOpenDialog) holder, view);
                        break;
                    case 134:
                        // CommentReplyBinder runs for CommentBaseFragment and for every subclass
                        // reaching bind. Worked example: for a fragment whose class has no entry
                        // and directly extends CommentBaseFragment, the first pass finds nothing
                        // and the second pass lands here.
                        new CommentReplyBinder((com.zenneto.app.fragment.comment.CommentBaseFragment) holder, view);
                        break;
                    case 135:
                        new AppAutoInstallNoticeFragmentBinder((com.zenneto.app.fragment.manager.AppAutoInstallNoticeFragment) holder, view);
                        break;
                    case 136:
                        new ApkManagerFragmentBinder((com.zenneto.app.fragment.settings.ApkManagerFragment) holder, view);
                        break;
                    case 137:
                        // 137 is the last case and matches the highest index in the table. A new
                        // entry needs its case added after this one with the same number.
                        new DownByWifiFragmentBinder((com.zenneto.app.fragment.settings.DownByWifiFragment) holder, view);
                        break;
                    default:
                        // Reached only by an index with no case above. All 138 table entries have
                        // cases, so as the table stands, no registered class lands here.
                        break;
                }
            }
            // The walk continues after a match, so an object whose class and an ancestor are both
            // registered gets both binders, its own first. If holder's class is Object itself,
            // this returns null and the loop condition then throws NullPointerException, so holder
            // must be of a class other than Object.
            clz = clz.getSuperclass();
        } while (!clz.equals(Object.class));
    }
}
