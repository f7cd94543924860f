/*
 * Holds switchGame comment, search, info and feedback paths, mostly mirroring the names in
 * GameApi.CommentApi and GameApi.SearchApi under a switchGame prefix. Each constant is marked
 * @NotNull. A single Companion instance lives in a static field and is built with the Kotlin
 * runtime's DefaultConstructorMarker; Companion declares nothing besides its two constructors.
 */
package app.api;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * @desc 任天堂游戏
 */
public final class SwitchGameApi {

    @NotNull
    public static final String STAR_RANGE = "switchGame/comment/getStarRange";
    @NotNull
    public static final String INFO_SEARCH = "switchGame/info/search";
    @NotNull
    public static final String COMMENT_LIST = "switchGame/comment/commentList";
    @NotNull
    public static final String COMMENT = "switchGame/comment/comment";
    @NotNull
    public static final String GET_COMMENT = "switchGame/comment/getComment";
    @NotNull
    public static final String NO_COLLECT = "switchGame/feedback/noCollect";
    @NotNull
    public static final String REPLY_LIST = "switchGame/comment/replyList";
    /**
     * FAQ_LIST is the one path here with a switch/ prefix rather than switchGame/.
     */
    @NotNull
    public static final String FAQ_LIST = "switch/faq/list";
    @NotNull
    public static final String INFO_LIST = "switchGame/info/list";
    @NotNull
    public static final String REPLY = "switchGame/comment/reply";
    @NotNull
    public static final String SPEED_FEEDBACK_SUBMIT = "switchGame/speed/feedback/submit";
    @NotNull
    public static final String PRAISE = "switchGame/comment/praise";
    @NotNull
    public static final String HOT_SEARCH_RECOMMEND_LIST = "switchGame/info/hotSearchRecommendList";
    @NotNull
    public static final String CANCEL_PRAISE = "switchGame/comment/cancelPraise";
    /**
     * Created once when the class initializes, through the marker constructor below.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The DefaultConstructorMarker argument is ignored, so the null passed above is accepted; it only
         * delegates to the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
