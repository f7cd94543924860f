/*
 * Base view holder for BaseViewAdapter rows. The adapter's onBindViewHolder pushes the click
 * listener and optional texts into the holder, then calls bind for a single item or onBindList for
 * a row of spanCount items. setClickListener installs a ClickListener, which routes each allowed
 * click back to onItemClick and on to itemListener. The text, span and fragment-manager setters
 * return the holder so calls can be chained.
 */
package com.zenneto.app.widget.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.view.adapter.ItemClickListener;
import app.util.ViewUtils;
import app.binding.HolderBinder;

import java.util.List;

public  abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    public T data;
    public ItemClickListener<T> itemListener=null;
    public String text1="";
    public String text2="";
    public String text4="";
    public String text3="";
    public RecyclerView.Adapter adapter =null;
    public int spanCount=0;
    public FragmentManager fragmentManager=null;
    public Handler handler;

    public String getString(int resId){
        return this.getResources().getString(resId);
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the holder, which is
     * normally the main thread inside onCreateViewHolder. HolderBinder runs before the adapter
     * field is assigned.
     */
    public BaseHolder(View v, RecyclerView.Adapter adapter) {
        super(v);
        handler=new Handler();
        HolderBinder.getInstance().bind(this, v);
        this.adapter=adapter;
    }

    /**
     * Stores the item that onItemClick later passes to itemListener. Subclasses extend this and
     * call it first so that data is set.
     */
    public void bind(final T data,int position) {
        this.data = data;
        this.itemView.setClickable(true);
    }

    public void onBindList(List<T> items,int startPosition){

    }

    public void onBindPayload(T item, int payloadPosition){

    }

    public void onViewDetached(View v) {

    }

    public void onViewAttached(View v) {

    }
    public String getFormattedString(@StringRes int resId, Object... args){
        return getResources().getString(resId,args);
    }

    public Context getContext() {
        return ViewUtils.getContext(itemView.getContext());
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    /**
     * Returns true when itemView is null; otherwise it returns whatever
     * ViewUtils.isActivityFinishing reports for the unwrapped context.
     */
    public boolean isContextAlive(){
        if(itemView==null){
            return true;
        }
        return ViewUtils.isActivityFinishing(ViewUtils.getContext(getContext()));
    }

    /**
     * Clicks go through ClickListener, which calls onItemClick on this holder.
     */
    public void setClickListener(final T data) {
        itemView.setOnClickListener(new ClickListener(this));

    }

    public BaseHolder<T> setItemListener(ItemClickListener<T> itemListener){
        this.itemListener=itemListener;
        return this;
    }

    public BaseHolder<T> setSpanCount(int count) {
        this.spanCount=count;
        return this;
    }

    public BaseHolder<T> setThreeTexts(String t1, String t2, String t3) {
        this.text1=t1;
        this.text2=t2;
        this.text3=t3;
        return this;

    }

    /**
     * Needs itemListener to be set, which the adapter does only when its own listener is non-null.
     * With no listener this throws, and ClickListener catches and prints the exception.
     */
    public void onItemClick(View v){
        itemListener.onItemClick(v, getAdapterPosition(), data);
    }

    /**
     * BaseViewAdapter calls this on each single-item bind when its text1 is non-empty.
     */
    public BaseHolder<T> setFourTexts(String t1, String t2, String t3, String t4) {
        this.text1=t1;
        this.text2=t2;
        this.text3=t3;
        this.text4=t4;
        return this;
    }

    /**
     * The method's own type parameter shadows the class's T, so the return type is inferred at
     * each call site.
     */
    public final <T extends View> T findView(int resId) {
        return  itemView.findViewById(resId);
    }

    /**
     * Each call registers another attach listener, so calling this twice fires onViewAttached and
     * onViewDetached twice per event.
     */
    public BaseHolder<T> setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onViewAttached(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onViewDetached(v);
            }
        });

        return this;
    }

}
