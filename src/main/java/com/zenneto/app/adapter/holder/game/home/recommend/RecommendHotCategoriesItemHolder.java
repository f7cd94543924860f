/*
 * Binds one category tile. It sets the tile's foreign name, paints a two-colour gradient chosen by
 * the tile's position, and attaches a CategoryClickListener that opens that category's tag detail.
 * The gradient comes from a fixed twelve-entry table of start and end colours. Positions past the
 * end of the table reuse the first pair.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.R;
import com.zenneto.app.bean.home.HomeIndexAreaItem;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.text.VariableBgTextView;

import java.util.Random;

import ken.android.view.FindView;

public class RecommendHotCategoriesItemHolder extends BaseHolder<HomeIndexAreaItem> {

    @FindView(R.id.iG)
    public VariableBgTextView categoryName;


    /**
     * Holds twelve start/end pairs indexed by adapter position. Four distinct pairs repeat in a
     * shuffled order. In the four-column grid this order means no two tiles that sit side by side
     * or one above the other share a pair.
     */
    public String[][] colorPairs = new String[][]{
            {"#365EF6", "#4B79FC"},
            {"#A656F9", "#702EF6"},
            {"#00BAFF", "#09D2BE"},
            {"#FF8C59", "#FF7895"},
            {"#A656F9", "#702EF6"},
            {"#FF8C59", "#FF7895"},
            {"#365EF6", "#4B79FC"},
            {"#00BAFF", "#09D2BE"},
            {"#365EF6", "#4B79FC"},
            {"#A656F9", "#702EF6"},
            {"#00BAFF", "#09D2BE"},
            {"#FF8C59", "#FF7895"},
    };

    public RecommendHotCategoriesItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }


    /**
     * 生成随机颜色
     */
    private int randomColor() {
        Random random = new Random();
        String red = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String green = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String blue = Integer.toHexString(random.nextInt(256)).toUpperCase();
        red = red.length() == 1 ? "0" + red : red;
        green = green.length() == 1 ? "0" + green : green;
        blue = blue.length() == 1 ? "0" + blue : blue;
        String color = "#" + red + green + blue;
        return Color.parseColor(color);
    }


    @Override
    public void bind(HomeIndexAreaItem indexAreaItem, int position) {
        super.bind(indexAreaItem, position);

        categoryName.setText(indexAreaItem.foreignName);

        String start, end;
        // Position 5 takes colorPairs[5]. Position 12 or higher falls back to the same pair as
        // index 0.
        if (position < colorPairs.length) {
            start = colorPairs[position][0];
            end = colorPairs[position][1];
        } else {
            start = "#365EF6";
            end = "#4B79FC";
        }
        //设置颜色渐变
        categoryName.setColors(Color.parseColor(start), Color.parseColor(end));

        // Re-created on every bind so the tap opens the item now shown; the listener also keeps
        // this holder for its context.
        itemView.setOnClickListener(new CategoryClickListener(this, indexAreaItem));
    }

}
