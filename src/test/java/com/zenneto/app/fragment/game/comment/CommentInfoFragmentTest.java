/*
 * Robolectric tests that walk the comment flows end to end against the fake server from
 * AppTestBase. Each test queues canned JSON with server.answer before the step that fetches it,
 * then moves on by clicking or by starting the intent that nextStarted captured. It advances the
 * fake clock and checks both the rendered text and the fields of the requests the server recorded.
 * The first test goes from a game's comment tab to comment 5's page and likes, replies to and
 * reports it. openScoreForm sets up the two rating tests. The last test reaches the same comment
 * page from an article's comment list, with type 3 instead of 1.
 */
package com.zenneto.app.fragment.game.comment;

import static com.zenneto.app.fragment.game.detail.GameDetailPagerFragmentTest.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.fragment.game.detail.GameDetailCommentFragment;
import com.zenneto.app.fragment.game.detail.GameDetailPagerFragment;
import com.zenneto.app.fragment.game.recommend.GameEditorRecommendDetailFragment;
import com.zenneto.app.fragment.reply.FaceItemFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.dialog.EmojiManager;
import app.common.service.ui.nav.GameNavigator;
import app.dialog.CommentReportDialog;
import app.dialog.LoadingDialog;
import app.format.ConfigManager;

/**
 * Job 4, comments: a game's comment tab, a comment's page with its replies, like, reply and
 * report; rating and commenting a game with a face; an article comment's page with its replies,
 * like and reply.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentInfoFragmentTest extends AppTestBase {

    /**
     * Minimal detail for game 12 whose tabs object has both details and comment, so tab index 1 in
     * the first test lands on the comment tab.
     */
    static final String DETAIL = "{\"game\":{\"id\":12,\"name\":\"Star Road\",\"versionInfo\":{}},"
            + "\"publisher\":{\"name\":\"Pub Co\"},\"tabs\":{\"details\":0,\"comment\":0}}";
    /**
     * Comment 5 by user 8 with 4 stars; its id 5 is the commentId the later praise, reply and
     * report requests must carry.
     */
    static final String COMMENT = "{\"comment\":{\"id\":5,\"content\":\"Great game\",\"replyCount\":1,"
            + "\"praiseCount\":2},\"commentUser\":{\"id\":\"8\",\"nickName\":\"Ann\"},\"star\":4}";

    /**
     * Chained flow in which each step relies on the page that the previous step opened: the
     * comment tab, then the comment page with one reply, then like, reply and report on comment 5.
     */
    @Test
    public void commentTabOpensCommentPageWithReplies() {
        // the config manager fetches the config when it is made: made again, with the reasons served
        ConfigManager.instance = null;
        // The report reasons come from the base config, so the config is served here with codes 1
        // and 2; choosing "Spam" later must send reportType "2".
        server.answer("config/getBaseConfig", "{\"gameCommentReportType\":[{\"code\":1,\"name\":\"Rude\"},{\"code\":2,\"name\":\"Spam\"}]}");
        server.answer("game/info/getGameInfo", DETAIL);
        server.answer("game/comment/commentList", "{\"list\":[" + COMMENT + "]}");
        // The star range and follow status get answers so that the detail page's other requests do
        // not go unanswered.
        server.answer("game/comment/getStarRange", "{}");
        server.answer("game/info/getGameFollowStatus", "false");
        GameNavigator.openGameSearchByQuery(app, "12");
        BaseActivity activity = startActivity(nextStarted());
        GameDetailPagerFragment page = findFragment(activity, GameDetailPagerFragment.class);
        // tapTab taps tab 1 at its drawn centre, and the advance lets the pager move before its
        // current item is checked.
        tapTab(page.tabWidget, 1);
        advance(100);
        assertEquals(1, page.viewPager.getCurrentItem());
        GameDetailCommentFragment tab = findFragment(activity, GameDetailCommentFragment.class);
        // Position 1 is scrolled to so that the row holding the served comment is laid out before
        // its text is read.
        tab.recyclerView.scrollToPosition(1);
        advance(100);
        String tabShows = texts(tab.getView());
        assertTrue(tabShows, tabShows.contains("Great game"));

        // itemOf gives the row around the matched text; clicking it starts the comment page, whose
        // intent extras are checked one by one below.
        itemOf(withText(tab.getView(), "Great game")).performClick();
        Intent intent = nextStarted();
        assertEquals(CommentInfoFragment.class.getName(), intent.getStringExtra("f_class"));
        CommentItemBean passed = intent.getParcelableExtra("data");
        GameInfo game = intent.getParcelableExtra("game_data");
        assertEquals(5, passed.comment.id);
        assertEquals(12, game.id);
        // The default of true makes this assertion prove the extra was set to false, not merely
        // missing; the type check below uses a default of 0 against an expected 1 for the same
        // reason.
        assertFalse(intent.getBooleanExtra("flag", true));
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals(app.getString(R.string.text_comment_detail), intent.getStringExtra("f_title"));

        // The login happens before the comment page starts, so the like, reply and report below
        // run as a logged-in user.
        logIn(null);
        server.answer("game/comment/getComment", COMMENT);
        // One reply, comment 6 "Agreed" by Bob, with totalCount 1.
        server.answer("game/comment/replyList", "{\"totalCount\":1,\"list\":[{\"comment\":{\"id\":6,\"content\":\"Agreed\"},"
                + "\"commentUser\":{\"id\":\"9\",\"nickName\":\"Bob\"}}]}");
        BaseActivity commentActivity = startActivity(intent);
        CommentInfoFragment commentPage = findFragment(commentActivity, CommentInfoFragment.class);
        advance(100);
        String shows = texts(commentPage.getView());
        assertTrue(shows, shows.contains("Great game"));
        // The reply is listed after the comment, so position 1 must be scrolled in before "Agreed"
        // can show.
        commentPage.recyclerView.scrollToPosition(1);
        advance(100);
        shows = texts(commentPage.getView());
        assertTrue(shows, shows.contains("Agreed"));
        draw(commentActivity, "game_comment_page");

        // like
        server.answer("game/comment/praise", "null");
        // Clicking the R.id.Uv view is expected to send one praise request whose commentId is "5".
        commentActivity.findViewById(R.id.Uv).performClick();
        settle();
        assertEquals("5", server.requests("game/comment/praise").get(0).fields.get("commentId"));

        // reply
        server.answer("game/comment/reply", "{\"id\":7,\"content\":\"Me too\"}");
        // Clicking R.id.Xv brings up CommentReplyFragment, and the 500 ms advance lets it appear
        // before it is looked up.
        commentActivity.findViewById(R.id.Xv).performClick();
        advance(500);
        CommentReplyFragment reply = findFragment(commentActivity, CommentReplyFragment.class);
        reply.inputView.setText("Me too");
        reply.getView().findViewById(R.id.fragment_comment_reply_layout_send).performClick();
        // the sending dialog shows through DialogManager until the answer comes, then goes
        LoadingDialog sending = DialogManager.getInstance().findDialog(commentActivity, LoadingDialog.class);
        assertTrue(sending.isShowing());
        advance(500);
        assertFalse(sending.isShowing());
        Map<String, String> sent = server.requests("game/comment/reply").get(0).fields;
        assertEquals("5", sent.get("commentId"));
        assertEquals("Me too", sent.get("content"));

        // report the comment from its "more" button, with a reason from the served config
        commentPage.recyclerView.scrollToPosition(0);
        advance(100);
        commentPage.getView().findViewById(R.id.dw).performClick();
        settle();
        CommentReportDialog dialog = DialogManager.getInstance().findDialog(commentActivity, CommentReportDialog.class);
        assertTrue(dialog.isShowing());
        draw(dialog.getWindow().getDecorView(), "comment_report_dialog");
        // Picking "Spam" and then clicking R.id.L5 submits the report; the request must pair
        // commentId "5" with reportType "2", and the dialog must close.
        withText(dialog.getWindow().getDecorView(), "Spam").performClick();
        server.answer("comment/report/submit", "null");
        dialog.findViewById(R.id.L5).performClick();
        settle();
        sent = server.requests("comment/report/submit").get(0).fields;
        assertEquals("5", sent.get("commentId"));
        assertEquals("2", sent.get("reportType"));
        assertFalse(dialog.isShowing());
    }

    /** Logged in, from the game's page, the rating and comment form that its comment button opens. */
    GameScoreFragment openScoreForm() {
        // Answers the detail and follow status, logs in, and serves an empty comment list. It then
        // opens game 12 and clicks the bottom bar's comment view, which must start
        // GameScoreFragment. It starts that intent and returns the form. Callers reach the hosting
        // activity through form.getActivity().
        server.answer("game/info/getGameInfo", DETAIL);
        server.answer("game/info/getGameFollowStatus", "false");
        logIn(null);
        server.answer("game/comment/commentList", "{\"list\":[]}");
        GameNavigator.openGameSearchByQuery(app, "12");
        BaseActivity activity = startActivity(nextStarted());
        GameDetailPagerFragment page = findFragment(activity, GameDetailPagerFragment.class);
        // One second of fake time lets the detail page load before its bottom bar is clicked.
        advance(1000);
        page.bottomLayout.commentView.performClick();
        settle();
        Intent intent = nextStarted();
        assertEquals(GameScoreFragment.class.getName(), intent.getStringExtra("f_class"));

        BaseActivity scoreActivity = startActivity(intent);
        advance(500);
        return findFragment(scoreActivity, GameScoreFragment.class);
    }

    @Test
    public void rateAndCommentTheGameWithAFace() {
        // The 4-star rating is expected to go out as star "8", twice the bar's value. The text is
        // expected to be "Fun " with the chosen face's name appended.
        GameScoreFragment form = openScoreForm();
        BaseActivity scoreActivity = (BaseActivity) form.getActivity();
        form.ratingBar.setRating(4);
        form.inputView.setText("Fun ");
        // The cursor is placed at index 4, the end of "Fun ", so the face is expected right after
        // the space.
        form.inputView.setSelection(4);
        // a face from the face panel goes into the text
        form.getView().findViewById(R.id.fragment_face_layout_face).performClick();
        advance(500);
        draw(scoreActivity, "comment_faces");
        FaceItemFragment faces = findFragment(scoreActivity, FaceItemFragment.class);
        faces.itemContainer.getChildAt(0).performClick();
        // The expected face name is read from the first item of EmojiManager's first page, the
        // same item as the panel's first child clicked above.
        String face = EmojiManager.getInstance().getPages().get(0).data.list.get(0).name;
        server.answer("game/comment/comment", "{\"id\":9,\"content\":\"Fun\"}");
        // A RoboMenuItem with id 0 stands for the toolbar action that sends the form.
        form.onOptionsItemSelected(new RoboMenuItem(0));
        advance(500);
        Map<String, String> sent = server.requests("game/comment/comment").get(0).fields;
        assertEquals("12", sent.get("gameId"));
        assertEquals("8", sent.get("star"));
        assertEquals("Fun " + face, sent.get("content"));
    }

    @Test
    public void aResentCommentCarriesNoneOfTheRemovedPictures() throws Exception {
        // First send fails with error 1 "busy" while carrying one uploaded picture. After the
        // picture is removed, the resend must carry no imgs field at all.
        GameScoreFragment form = openScoreForm();
        answerUploads();
        File picture = new File(app.getCacheDir(), "a.png");
        // Three bytes are enough to give the form a real file to hand to the upload.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        form.pictureFragment.addPictures(Collections.singletonList(picture.getPath()));
        form.inputView.setText("Fun");
        server.answerError("game/comment/comment", 1, "busy");
        form.onOptionsItemSelected(new RoboMenuItem(0));
        settle();
        runStartedUpload();
        // The comment request only goes out after the upload, so the loop polls in 100 ms steps
        // for up to 50 rounds, 5 seconds of fake time, until it is recorded.
        for (int i = 0; i < 50 && server.requests("game/comment/comment").isEmpty(); i++) {
            advance(100);
        }
        // The uploaded picture appears in imgs as a JSON array of its server path.
        assertEquals("[\"shots/a.png\"]", server.requests("game/comment/comment").get(0).fields.get("imgs"));

        // the send failed: the user takes the picture out and sends again
        form.pictureFragment.firstPictureView.findViewById(R.id.Qv).performClick();
        server.answer("game/comment/comment", "{\"id\":9,\"content\":\"Fun\"}");
        form.onOptionsItemSelected(new RoboMenuItem(0));
        advance(500);
        // Request index 1 is the resend; a null imgs shows the removed picture's path was not kept
        // from the failed attempt.
        assertNull(server.requests("game/comment/comment").get(1).fields.get("imgs"));
    }

    @Test
    public void articleCommentOpensItsPageWithReplies() {
        // Article 40 by user 3 with one comment, 50, "Nice guide" by Ann.
        server.answer("content/appTopic/getByIdNew", "{\"id\":40,\"title\":\"Guide\",\"comment\":0,\"appTopicUser\":{\"id\":\"3\"}}");
        server.answer("appTopic/comment/commentList", "{\"list\":[{\"comment\":{\"id\":50,\"content\":\"Nice guide\"},"
                + "\"commentUser\":{\"id\":\"8\",\"nickName\":\"Ann\"}}]}");
        // The article page is opened directly with id "40" and title_linear false, rather than
        // through a game's page.
        BaseActivity article = openPage(GameEditorRecommendDetailFragment.class, extras("id", "40", "title_linear", false));
        advance(100);
        GameEditorRecommendDetailFragment page = findFragment(article, GameEditorRecommendDetailFragment.class);
        // The comments come after the article, so the last adapter position is scrolled in before
        // "Nice guide" is looked for.
        page.recyclerView.scrollToPosition(page.recyclerView.getAdapter().getItemCount() - 1);
        advance(100);
        itemOf(withText(page.getView(), "Nice guide")).performClick();
        Intent intent = nextStarted();
        assertEquals(CommentInfoFragment.class.getName(), intent.getStringExtra("f_class"));
        // An article comment opens the same CommentInfoFragment as a game comment, but with type 3
        // instead of 1.
        assertEquals(3, intent.getIntExtra("type", 0));

        logIn(null);
        server.answer("appTopic/comment/replyList", "{\"totalCount\":1,\"list\":[{\"comment\":{\"id\":51,"
                + "\"content\":\"Thanks\"},\"commentUser\":{\"id\":\"9\",\"nickName\":\"Bob\"}}]}");
        BaseActivity commentActivity = startActivity(intent);
        advance(100);
        CommentInfoFragment commentPage = findFragment(commentActivity, CommentInfoFragment.class);
        // The reply list is requested for comment 50, the clicked comment, not article 40.
        assertEquals("50", server.requests("appTopic/comment/replyList").get(0).fields.get("commentId"));
        String shows = texts(commentPage.getView());
        assertTrue(shows, shows.contains("Nice guide") && shows.contains("Thanks"));
        draw(commentActivity, "article_comment_page");

        // Like and reply use the appTopic endpoints here, and both must carry commentId "50".
        server.answer("appTopic/comment/praise", "null");
        commentActivity.findViewById(R.id.Uv).performClick();
        settle();
        assertEquals("50", server.requests("appTopic/comment/praise").get(0).fields.get("commentId"));

        server.answer("appTopic/comment/reply", "{\"id\":52,\"content\":\"Me too\"}");
        commentActivity.findViewById(R.id.Xv).performClick();
        advance(500);
        draw(commentActivity, "article_comment_reply");
        CommentReplyFragment reply = findFragment(commentActivity, CommentReplyFragment.class);
        reply.inputView.setText("Me too");
        reply.getView().findViewById(R.id.fragment_comment_reply_layout_send).performClick();
        advance(500);
        Map<String, String> sent = server.requests("appTopic/comment/reply").get(0).fields;
        assertEquals("50", sent.get("commentId"));
        assertEquals("Me too", sent.get("content"));
    }
}
