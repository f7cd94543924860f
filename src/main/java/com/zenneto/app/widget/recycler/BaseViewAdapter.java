/*
 * Generic RecyclerView adapter over a list that callers share through setItems. It can lay out one
 * item per adapter position or, when spanCount is above 1, a row of up to spanCount items per
 * position. Subclasses supply views through resolveViewType (a layout id) or createItemView, and
 * supply holders by overriding getHolder or by filling the holders array. Texts and the click
 * listener set on the adapter are copied into each holder when it is bound.
 */
package com.zenneto.app.widget.recycler;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.view.adapter.ItemClickListener;

import java.util.List;

public class BaseViewAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    public List<T> items=null;
    public LayoutInflater inflater=null;
    public boolean clearOnReset=true;
    public ItemClickListener<T> itemListener=null;
    public String text1="";
    public String text2="";
    public String text3="";
    public String text4="";
    public Handler handler=null;
    public Activity activity=null;
    public FragmentManager fragmentManager=null;
    public SparseArray<BaseHolder> holders=new SparseArray<>();
    /**
     * When this is above 1, each adapter position stands for a row of up to spanCount consecutive
     * items, bound through onBindList.
     */
    public int spanCount =1;
    public BaseViewAdapter<T> setTexts(String t1, String t2, String t3, String t4) {
        this.text1=t1;
        this.text2=t2;
        this.text3=t3;
        this.text4=t4;

        return this;
    }

    public BaseHolder<T> getHolder(View v, int viewType) {
        return holders.get(viewType);
    }

    public BaseViewAdapter setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public void setActivity(Activity context) {
        this.activity=context;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public T getItem(int pos){
        return items.get(pos);
    }

    @Override
    public int getItemCount() {
        // Ceiling division turns the item count into rows: for 7 items and spanCount 3, (7+2)/3
        // gives 3 rows. A null items list throws here.
        return (items.size()+spanCount-1)/spanCount;
    }

    public boolean allowsPreload(){
        return false;
    }
    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        try{
            if(itemListener!=null){
                holder.setItemListener(itemListener);
            }
            // Row 2 with spanCount 3 and 7 items gives startPos 6 and endPos min(3,1)+6=7, so the
            // last row holds a single item.
            if(spanCount>1){
                int startPos=position*spanCount;
                int endPos=Math.min(spanCount,items.size()-startPos)+startPos;
                List<T> subList=items.subList(startPos,endPos);
                holder.onBindList(subList,startPos);
            }else {
                // An empty text1 skips pushing all four texts, so the holder keeps its own
                // defaults.
                if(!TextUtils.isEmpty(this.text1)){
                    holder.setFourTexts(text1,text2,text3,text4);
                }
                holder.bind(getItem(position),position);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position, List<Object> payloads) {
        // With no payloads, the base class routes to the two-argument overload for a full bind.
        // Otherwise only the first payload is passed on, with its row position.
        if (payloads==null || payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        }else{
            try{
                T t= (T) payloads.get(0);
                holder.onBindPayload(t, position);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutRes=resolveViewType(parent.getContext(),viewType);
        View view;
        // A positive layout id is inflated. Otherwise the view comes from createItemView, which
        // returns null unless it is overridden.
        if(layoutRes>0){
            view=inflateItem(parent.getContext(), resolveViewType(parent.getContext(),viewType),parent);
        }else{
            view=createItemView(parent.getContext(),viewType);
        }
        // The default getHolder ignores the view and returns whatever holder is stored under
        // viewType, or null if there is none.
        return getHolder(view,viewType);
    }

    public View createItemView(Context context, int viewType) {
       return null;
    }

    public int resolveViewType(Context context, int viewType) {
        return 0;
    }


    public void setText1(String text1) {
        this.text1 = text1;
    }

    public BaseViewAdapter<T> setTextsPartial(String t1, String t2, String t3) {
        this.text1=t1;
        this.text2=t2;
        this.text3=t3;
        return this;
    }



    /**
     * Clears the caller's list in place because setItems keeps the reference. No change
     * notification is sent.
     */
    public void clearItems() {
        if(items!=null && clearOnReset){
            items.clear();
        }
    }

    /**
     * An out-of-range position throws from List.remove. A successful removal refreshes the whole
     * list rather than a single row.
     */
    public void removeItem(int pos){
        if(items!=null){
            items.remove(pos);
            notifyDataSetChanged();
        }

    }

    public void setHandler(Handler handler) {
        this.handler=handler;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public BaseViewAdapter setItems(List<T> items) {
        this.items=items;
        return  this;
    }

    public View inflateItem(Context context, int resId, ViewGroup parent) {
        if(inflater==null){
            // The inflater is created from the first context seen and reused for every later
            // inflation.
            inflater=LayoutInflater.from(context);
        }
        return inflater.inflate(resId,parent,false);
    }

    public BaseViewAdapter setClearOnReset(boolean clearOnReset) {
        this.clearOnReset = clearOnReset;
        return this;
    }

    public BaseViewAdapter<T> setItemListener(ItemClickListener itemListener){
        this.itemListener=itemListener;
        return this;
    }
}
