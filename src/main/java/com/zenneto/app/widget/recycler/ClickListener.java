/*
 * Click handler that BaseHolder installs on its item view. It checks each click with
 * ViewClickAspect, keyed by this instance's default toString, then calls the holder's onItemClick
 * and prints any exception.
 */
package com.zenneto.app.widget.recycler;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

public class ClickListener implements View.OnClickListener{
    private final BaseHolder holder;
    public ClickListener(BaseHolder holder){
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        // Only forwards the click when the aspect lets it through
        if(ViewClickAspect.isClickAllowed(toString())){
            try{
                holder.onItemClick(v);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
