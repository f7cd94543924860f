/*
 * Row for a user-info screen that inflates its layout into itself and exposes title, subtitle and
 * value text, an optional icon and a container. Both constructors run init, which finds the child
 * views and then applies styleable attributes, so the setters work from construction on. The
 * subtitle hides itself when given empty text, while title and value show whatever they are given.
 */
package com.zenneto.app.widget.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenneto.app.R;

/**
 *    desc   : 用户信息条目
 */
public class UserInfoItemView extends LinearLayout {

    public TextView subtitle;
    public TextView title;
    public ImageView icon;
    public TextView value;
    public LinearLayout container;

    public UserInfoItemView(Context context) {
        super(context);
        init(context,null);
    }

    public UserInfoItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.F3, this);
        title = findViewById(R.id.oI);
        subtitle = findViewById(R.id.mI);
        value = findViewById(R.id.nI);
        icon = findViewById(R.id.vj);
        container = findViewById(R.id.yx);

        // With a null attribute set, as from the one-argument constructor, values fall back to the
        // theme, so the icon stays hidden unless the theme says otherwise and the strings may be
        // null.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.iA);
        // Indices 0 to 3 are positions within the R.styleable.iA array, so a change to that
        // declaration changes which attribute feeds which setter.
        setIconVisible(array.getBoolean(1,false));
        setTitle(array.getString(3));
        setSubtitle(array.getString(0));
        setValue(array.getString(2));
        // Recycle after the last read; the array must not be used afterwards.
        array.recycle();
     }
    public void setValue(CharSequence text) {
        this.value.setText(text);
    }
    public void setSubtitle(String text) {
        // Null or empty text hides the subtitle with GONE, so it takes no space; its old text
        // stays in the view.
        if(!TextUtils.isEmpty(text)){
            subtitle.setVisibility(VISIBLE);
            this.subtitle.setText(text);
        }else{
            subtitle.setVisibility(GONE);
        }
    }

    public void setValue(String text) {
        this.value.setText(text);
    }

    public void setTitleRes(int title) {
        setTitle(getResources().getString(title));
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setContainerVisible(boolean visible){
        if(visible){
            container.setVisibility(VISIBLE);
        }else{
            container.setVisibility(GONE);
        }
    }

    public void setIconVisible(boolean visible){
        if(visible){
            icon.setVisibility(VISIBLE);
        }else{
            icon.setVisibility(GONE);
        }
    }

    public ImageView getIcon() {
        return icon;
    }

    public void setValueRes(int value) {
        setValue(getResources().getString(value));
    }
}
