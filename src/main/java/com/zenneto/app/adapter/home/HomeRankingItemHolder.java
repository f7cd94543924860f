/*
 * Binds one game into a ranking row. It sets the rank badge (an image for the top three, a number
 * after that), icon, name, download button, a coloured count line and a tag list joined into one
 * string. Two flags, set by the adapter when the holder is created, change the count line:
 * showRankNumber decides whether it is written at all, and bespeakMode picks between the bespeak
 * and booster counts. The click listener is attached once in the constructor and reads the current
 * bean through beanOf.
 */
package com.zenneto.app.adapter.home;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.ImageLoader;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.VersionInfo;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.text.GameNameTextView;

import java.util.List;

import ken.android.view.FindView;

public class HomeRankingItemHolder extends BaseHolder<GameInfoAndTagBean> {

    @FindView(R.id.he)
    public ImageView rankIcon;
    @FindView(R.id.ie)
    public TextView rankText;

    @FindView(R.id.je)
    public GameNameTextView nameView;
    @FindView(R.id.fe)
    public TextView tagsView;
    @FindView(R.id.me)
    public TextView countView;
    @FindView(R.id.ke)
    public GameIconLayout iconLayout;



    @FindView(R.id.ge)
    public GameDownloadHorizontalIBtn downloadButton;

    @FindView(R.id.le)
    public View rankNumberView;

    public boolean showRankNumber;
    public boolean bespeakMode;
    public HomeRankingItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);

        // There is one listener per holder for its whole life; it reads data on each click, so it
        // stays correct across rebinds.
        view.setOnClickListener(new HomeRankingItemHolder$new(this));
    }

    // Accessors for the click listener, which lives outside BaseHolder's package
    public static String pageNameOf(HomeRankingItemHolder holder) {
        return holder.text1;
    }

    public static String pageTitleOf(HomeRankingItemHolder holder) {
        return holder.text3;
    }

    public static Object beanOf(HomeRankingItemHolder holder) {
        return holder.data;
    }

    public HomeRankingItemHolder setShowRankNumber(boolean showRankNumber) {
        this.showRankNumber = showRankNumber;
        // Only the false case touches views: rankNumberView is shown and countView hidden. Passing
        // true leaves both as they are.
        if(!showRankNumber){
            rankNumberView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.GONE);
        }
        return this;
    }

    public HomeRankingItemHolder setBespeakMode(boolean bespeakMode) {
        this.bespeakMode = bespeakMode;
        return this;
    }

    @Override
    public void bind(GameInfoAndTagBean bean, int position) {
        super.bind(bean, position);

        // Positions 0, 1 and 2 get the A6, B6 and C6 drawables; from position 3 on the text shows
        // position+1, e.g. position 3 shows "4".
        if(position == 0){
            rankIcon.setImageResource(R.drawable.A6);
            rankIcon.setVisibility(View.VISIBLE);
            rankText.setVisibility(View.GONE);
        }else if(position == 1){
            rankIcon.setImageResource(R.drawable.B6);
            rankIcon.setVisibility(View.VISIBLE);
            rankText.setVisibility(View.GONE);
        }else if(position == 2){
            rankIcon.setImageResource(R.drawable.C6);
            rankIcon.setVisibility(View.VISIBLE);
            rankText.setVisibility(View.GONE);
        }else{
            rankText.setText(String.valueOf((position+1)));
            rankText.setVisibility(View.VISIBLE);
            rankIcon.setVisibility(View.GONE);
        }


        GameInfo gameInfo = bean.getGameInfo();
        // getGameInfo() and its versionInfo must be non-null; if either is missing, this throws.
        VersionInfo versionInfo =  gameInfo.versionInfo;

        iconLayout.bindTagBean(bean);
        ImageLoader.loadRoundedImage(iconLayout.getBaseIcon(), versionInfo.icon);

        nameView.setText(gameInfo.name);
        downloadButton.bindGameInfoWithFlag(gameInfo,true,bean.isSpeed());

        if(showRankNumber){
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int bespeakSubStart;
            int boosterSubEnd;
            if(bespeakMode){
                String bespeakStr = String.valueOf(bean.bespeakCount);
                // Both branches end the span at the count's digit count plus one, starting at 1. A
                // count of 1234 gives the span 1 to 5, so the colour lands on the digits only if
                // the formatted string puts them right after one leading character.
                bespeakSubStart = bespeakStr.length()+1;
                builder.append(getFormattedString(R.string.Ja,bespeakStr));
                boosterSubEnd = bespeakSubStart;
            }else{
                String boosterCount = String.valueOf(bean.boosterCount);
                boosterSubEnd = boosterCount.length()+1;
                builder.append(getFormattedString(R.string.Ia,boosterCount));
            }

            // Throws IndexOutOfBoundsException if the formatted string is shorter than the
            // computed end.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.H)),1,boosterSubEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            countView.setText(builder);
        }

        List<GameTagInfo> tags = bean.tags;
        // When tags are null or empty, tagsView is cleared.
        if(tags!=null&&tags.size()>0){
            StringBuilder tagNameBuilder = new StringBuilder();
            for(int i=0;i<tags.size();i++){
                GameTagInfo gameTagInfo = tags.get(i);
                tagNameBuilder.append(gameTagInfo.name);
                if(i!=tags.size()-1){
                    // " . " goes only between tags, so tags A, B, C give "A . B . C" and a single
                    // tag gets no separator.
                    tagNameBuilder.append(" . ");
                }
            }
            tagsView.setText(tagNameBuilder.toString());
        }else{
            // Clearing matters because holders are recycled; without it the previous game's tags
            // would stay visible.
            tagsView.setText("");
        }

    }

}
