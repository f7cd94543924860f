/*
 * Shows the group invitation line. bind takes a text resource, puts the group number into it and
 * renders the result as HTML. It then attaches a listener that joins the group by its key.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.bean.settings.QqGroup;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailQQGroupHolder extends BaseHolder<EditorItemTypeBean<QqGroup>> {

    /**
     * QQ群
     */
    @FindView(R.id.nG)
    public TextView qqGroupView;

    public EditorDetailQQGroupHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<QqGroup> bean, int position) {
        super.bind(bean, position);

        String text = getString(R.string.M8);
        if (bean.t != null && !TextUtils.isEmpty(bean.t.groupNumber)) {
            // Replaces every occurrence of the literal 123456789 in the resource text. With no
            // group or an empty number, the text is shown unchanged.
            text = text.replace("123456789", bean.t.groupNumber);
        }
        this.qqGroupView.setText(Html.fromHtml(text));
        this.qqGroupView.setOnClickListener(new EditorDetailQQGroupClickListener(this, bean));
    }

}
