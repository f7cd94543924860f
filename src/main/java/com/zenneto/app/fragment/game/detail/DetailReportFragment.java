/*
 * Report page for a game: the presenter supplies report types, which become selectable text views
 * in a container, and the user picks one and writes a description. Clicking a type records it as
 * selectedType and marks only that child selected. The submit button checks the description length
 * and passes the selected type and text to the presenter's submitReport.
 */
package com.zenneto.app.fragment.game.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.callback.ActionDispatcher;
import app.ui.game.GameReportCallback;
import app.common.service.report.send.GameReportPage;
import app.util.ViewUtils;
import app.util.ToastUtil;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.DetailReportTypeBean;
import com.zenneto.app.fragment.base.TitleFragment;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class DetailReportFragment extends TitleFragment<GameReportPage> implements GameReportCallback {

    @FindView(R.id.zb)
    public ViewGroup typeContainer;
    @FindView(R.id.yb)
    public EditText descriptionInput;

    /**
     * Null until showReportTypes receives a non-empty list, which preselects the first entry.
     */
    public DetailReportTypeBean selectedType;

    @Override
    public int getLayoutId() {
        return R.layout.f2;
    }

    @Override
    public boolean hasStatusView() {
        return true;
    }

    @Override
    public String getPageName() {
        return "DetailReportFragment";
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
    }

    @ViewClick(R.id.zc)
    public void submit(View view){
        BoxApplication.instance.start(new ActionDispatcher() {
            @Override
            public void onStart() {
                String content = descriptionInput.getText().toString();
                // Length is counted on the raw, untrimmed text, so at least 15 characters
                // including spaces are needed; 14 shows the warning toast and sends nothing.
                if (content.length() < 15) {
                    ToastUtil.getInstance().showResource(R.string.Je);
                } else {
                    presenter.submitReport(selectedType, content, "", "");
                }
            }
        });
    }

    /**
     * Holds the bean and its position so one click both records the type and highlights the
     * matching child view.
     */
    public class TypeClickListener implements View.OnClickListener {

        public final DetailReportFragment fragment;
        public final DetailReportTypeBean bean;
        public final int index;

        public TypeClickListener(DetailReportFragment fragment, DetailReportTypeBean bean, int index) {
            this.fragment = fragment;
            this.bean = bean;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            fragment.selectType(bean, index);
        }
    }

    /**
     * Clears selection on every child before marking the one at pos, so one stays selected; pos
     * must be a valid child index.
     */
    public void selectType(DetailReportTypeBean bean, int pos) {
        selectedType = bean;
        int count = typeContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = typeContainer.getChildAt(i);
            view.setSelected(false);
        }

        typeContainer.getChildAt(pos).setSelected(true);
    }

    @Override
    public void showReportTypes(List<DetailReportTypeBean> data) {
        // An empty list shows the empty state and leaves selectedType null.
        if (data.isEmpty()) {
            showEmpty(null);
            return;
        }

        hideLoading();
        int count = data.size();
        for (int i = 0; i < count; i++) {
            DetailReportTypeBean bean = data.get(i);
            TextView textView = (TextView) ViewUtils.inflateView(activity, R.layout.c3);
            textView.setText(bean.name);
            // Index i matches the child's position when the container starts empty, since views
            // are appended in list order.
            textView.setOnClickListener(new TypeClickListener(this, bean, i));
            typeContainer.addView(textView);
        }

        selectType(data.get(0), 0);
    }
}
