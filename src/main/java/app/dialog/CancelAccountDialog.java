/*
 * Builds an account-cancellation dialog whose title, button labels and coloured message are chosen
 * once, in onBindView, from mode. Callers set mode and accountName through the chained setters
 * before the view is bound, because later changes do not redraw. Both buttons use the two listener
 * classes, which dismiss the dialog and then call its cancelListener or releaseListener. Each
 * message is first assembled as plain text. The passages to colour red are then located with
 * indexOf, so each highlighted string must appear in the assembled text.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.qqlogin.UserManager;

import com.zenneto.R;

/**
 * 注销账号弹窗，用于申请注销（MODE_APPLY）和提醒注销（MODE_REMIND）两种模式
 */
public class CancelAccountDialog extends BaseDialog {

    /**
     * 申请注销模式
     */
    public static final int MODE_APPLY = 1;
    /**
     * 提醒注销模式
     */
    public static final int MODE_REMIND = 2;

    /**
     * 当前显示模式
     */
    public int mode = MODE_APPLY;
    /**
     * 账号名称
     */
    public String accountName;

    // 控件
    public TextView titleView;
    public TextView contentView7;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView tipsView;

    public CancelAccountDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_cancel_account;
    }

    @Override
    public void onBindView(View view) {
        adjustWidth();
        titleView = view.findViewById(R.id.dlg_tv_title);
        contentView7 = view.findViewById(R.id.dlg_tv_content);
        cancelButton = view.findViewById(R.id.dlg_cancel);
        confirmButton = view.findViewById(R.id.dlg_agree);
        tipsView = view.findViewById(R.id.dlg_tv_tips);

        // The listeners keep this dialog and read its listener fields only at click time, so
        // listeners assigned after binding still fire.
        cancelButton.setOnClickListener(new CancelAccountCancelClickListener(this));
        confirmButton.setOnClickListener(new CancelAccountConfirmClickListener(this));

        // Any mode other than MODE_REMIND, including an unknown value, shows the apply text.
        if (mode == MODE_REMIND) {
            showRemindView();
        } else {
            showApplyView();
        }
    }

    /**
     * 设置账号名称
     *
     * @param accountName 账号名称
     * @return 当前对话框
     */
    public CancelAccountDialog setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    /**
     * 设置模式
     *
     * @param mode 模式
     * @return 当前对话框
     */
    public CancelAccountDialog setMode(int mode) {
        // The mode is only stored here; the text is picked from it when the view is bound.
        this.mode = mode;
        return this;
    }

    /**
     * 申请注销
     */
    private void showApplyView() {
        titleView.setText(getContext().getString(R.string.text_cancel_account_apply));
        cancelButton.setText(getContext().getString(R.string.text_think_about));
        confirmButton.setText(getContext().getString(R.string.text_apply_cancel_account));
        // Only apply mode makes the tips view visible; remind mode leaves it as the layout defines
        // it.
        tipsView.setVisibility(View.VISIBLE);

        // 第一段，说明文本
        String text1 = "申请账号注销(删除)后，"
                + "将进入7天审核期，审核期内不可再次登录（登录后将自动撤销申请）。"
                + "审核通过后，我们将进行删号操作。";
        String phone = UserManager.getInstance().getPhone();
        // An empty or null phone falls back to the account id, which is then shown and coloured at
        // the end of the message.
        if (TextUtils.isEmpty(phone)){
            phone = UserManager.getInstance().getAccountId();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(text1);
        sb.append("\n");
        sb.append("\n删号后，原账号的所有信息："
                + "\n1.账号所绑定的手机号、第三方账号"
                + "\n2.账号所发布的内容：游戏评论、回复"
                + "\n3.账号所购买的内容：会员、游戏账号等"
                + "\n都将全部删除，且无法恢复"
                + "\n");
        sb.append("\n");
        sb.append("请确认是否要注销(删除)账号：").append(phone);

        SpannableStringBuilder highlightContent = new SpannableStringBuilder(sb.toString());

        // 需要高亮的文案
        String sub1 = "将进入7天审核期，审核期内不可再次登录（登录后将自动撤销申请）。";
        // sub1 must match a passage of text1 exactly. If it is absent, indexOf returns -1 and
        // setSpan rejects the range.
        int start1 = sb.indexOf(sub1);
        int end1 = start1 + sub1.length();
        highlightContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0A0A")),
                start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 需要高亮的文案
        String sub2 = phone;
        // indexOf takes the first match. A value that also occurs earlier in the text, such as a
        // bare 7, colours that earlier spot rather than the trailing one.
        int start2 = sb.indexOf(sub2);
        int end2 = start2 + sub2.length();
        highlightContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0A0A")),
                start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView7.setText(highlightContent);
    }

    /**
     * 提醒注销
     */
    private void showRemindView() {
        titleView.setText(getContext().getString(R.string.text_cancel_account_remind));
        cancelButton.setText(getContext().getString(R.string.text_think_about));
        confirmButton.setText(getContext().getString(R.string.text_continue_login));

        // 第一段，说明文本
        String text1 = "该账号" + "（" + accountName + "）" + "正处于注销(删除)审核期\n";
        // 第二段，说明文本
        String text2 = "注销(删除)审核期的账号不可登录，"
                + "若选择继续登录，则自动撤销注销(删除)申请"
                + "，账号及账号信息将继续保留。";
        StringBuilder sb = new StringBuilder();
        sb.append(text1);
        sb.append("\n");
        sb.append(text2);
        SpannableString highlightContent = new SpannableString(sb.toString());

        // 需要高亮的文案
        String sub1 = "（" + accountName + "）";
        int start1 = sb.indexOf(sub1);
        int end1 = start1 + sub1.length();
        highlightContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0A0A")),
                start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 需要高亮的文案
        String sub2 = "若选择继续登录，则自动撤销注销(删除)申请";
        int start2 = sb.indexOf(sub2);
        int end2 = start2 + sub2.length();
        highlightContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0A0A")),
                start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView7.setText(highlightContent);
    }
}
