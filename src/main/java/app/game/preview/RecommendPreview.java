/*
 * Builds a sample recommendation with a fixed title, the current time and a fixed picture address,
 * binds it to a GameRecommendView, and makes that card the activity's entire content.
 */
package app.game.preview;

import android.app.Activity;
import android.widget.LinearLayout;

import app.ui.view.card.GameRecommendView;

import com.zenneto.R;
import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;

public class RecommendPreview {
    public static void show(Activity activity) {
        GameEditorRecommendBean gameEditorRecommendBean = new GameEditorRecommendBean();
        gameEditorRecommendBean.title = "适合家庭出游的理想房源，自由畅享私家空间,适合家庭出游的理想房源，自由畅享私家空间,适合家庭出游的理想房源，";
        // Milliseconds since the epoch, so each call shows the moment it ran.
        gameEditorRecommendBean.createTime = System.currentTimeMillis();
        gameEditorRecommendBean.picUrl = "https://z1.muscache.cn/pictures/dc45c31a-d611-4a7a-aebe-a8d0ad749fd0.jpg";
        GameRecommendView gameRecommendView = new GameRecommendView(activity);
        gameRecommendView.bindGameInfo(gameEditorRecommendBean);

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.addView(gameRecommendView);
        linearLayout.setBackgroundResource(R.color.color_bg);
        // Replaces any content the activity already had with this single card.
        activity.setContentView(linearLayout);
    }

}
