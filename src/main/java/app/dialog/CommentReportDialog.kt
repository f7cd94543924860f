/*
 * Shows a non-cancelable dialog for reporting a comment. onBindView fills a grid with report types
 * from ConfigManager plus an appended code-0 entry. Tapping an entry calls selectType, which
 * records selectedType, highlights that child and shows the text input only for the last entry.
 * submitReport builds a CommentReportRequest from commentItem and selectedType, and the dialog
 * closes only in the success callback.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.zenneto.R
import com.zenneto.app.bean.game.DetailReportTypeBean
import com.zenneto.app.bean.game.comment.CommentItemBean
import com.zenneto.app.bean.request.EntityResponseBean
import com.zenneto.app.databinding.DlgCommentReportBinding
import app.format.ConfigManager
import app.common.service.net.response.callback.RequestCallback
import app.common.service.net.request.game.comment.CommentReportRequest
import app.util.ToastUtil
import app.util.ViewUtils
import com.zenneto.lib.widget.custom.CustomGridLayout

class CommentReportDialog(context: Context, val commentItem: CommentItemBean?) :
    BaseViewBindingDialog<DlgCommentReportBinding>(context) {

    /**
     * Assigned in onBindView before addTypeItems runs; selectType does nothing while it is null.
     */
    private var typeLayout: CustomGridLayout? = null

    /**
     * Written only by selectType; submitReport checks isInitialized because nothing gets selected
     * when the config list is null.
     */
    private lateinit var selectedType: DetailReportTypeBean

    override fun onBindView(rootView: View?) {
        adjustWidth()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        getBinding().countText.text = commentItem?.comment?.content
        typeLayout = getBinding().optionsGridLayout
        val configManager = ConfigManager.getInstance()

        configManager.commentReportTypeBeans?.let { original ->
            val list = mutableListOf<DetailReportTypeBean>()
            list.addAll(original)
            // Code 0 sends submitReport down the typed-reason branch instead of sending a report
            // type.
            val otherReason = DetailReportTypeBean().apply {
                code = 0
                name = "其他原因"
            }
            list.add(otherReason)
            addTypeItems(list)
        }
        getBinding().titleText.setOnClickListener {
            dismiss()
        }
        getBinding().cancelButton.setOnClickListener {
            submitReport()
        }
    }

    private  fun addTypeItems(typeList: List<DetailReportTypeBean>) {
        if (typeList.isEmpty()) {
            return
        }
        val size = typeList.size
        // selectType highlights getChildAt(i), so each view's position in the grid must equal its
        // index in typeList.
        for (i in 0 until size) {
            val typeBean = typeList[i]
            val inflateView = ViewUtils.inflateView<View>(
                context,
                R.layout.layout_report_type_item
            )
            val textView: TextView = inflateView as TextView
            textView.text = typeBean.name
            textView.setOnClickListener {
                // the last item is the free-text reason, which needs the input field
                val showEdit = i == size - 1
                selectType(typeBean, i, showEdit)
            }
            typeLayout?.addView(textView)
        }
        // Preselects the first entry so selectedType is set before any submit; with two config
        // entries plus the appended one, index 0 is highlighted and the input stays hidden.
        selectType(typeList[0], 0, false)
    }

    private fun selectType(typeBean: DetailReportTypeBean, i: Int, showEdit: Boolean) {
        typeLayout?.let { layout ->
            selectedType = typeBean
            // Clears every child first so only one stays selected.
            for (j in 0 until layout.childCount) {
                val view = layout.getChildAt(j)
                view.isSelected = false
            }
            val layoutSelected = layout.getChildAt(i)
            layoutSelected.isSelected = true
            if (showEdit) {
                getBinding().inputText.visibility = View.VISIBLE
            } else {
                getBinding().inputText.visibility = View.GONE
            }
        }
    }

    private fun submitReport() {
        if (commentItem == null) {
            return
        }
        if (!::selectedType.isInitialized) {
            return
        }
        val request = CommentReportRequest()
        request.setCommentId(commentItem.comment.id.toString())
        // A positive code sends only the type: code 3 becomes "3" and no reason is sent.
        if (selectedType.code > 0) {
            request.setReportType(selectedType.code.toString())
        } else {
            // a code of 0 or less means the user types the reason
            val textInputText = getBinding().inputText.text.toString().trim()
            if (TextUtils.isEmpty(textInputText)) {
                ToastUtil.getInstance().show2("请输入举报原因")
                return
            }
            request.setReportReason(textInputText)
        }
        request.setType(commentItem.type)
        // On failure the server message is shown and the dialog stays open for another try.
        request.setCallback(object : RequestCallback<String>() {
            override fun onFailure(entityResponseBean: EntityResponseBean<String>?) {
                super.onFailure(entityResponseBean)
                ToastUtil.getInstance().show2(entityResponseBean?.msg)
            }

            override fun onSuccess(entityResponseBean: EntityResponseBean<String>?) {
                super.onSuccess(entityResponseBean)
                ToastUtil.getInstance().show2("举报成功")
                dismiss()
            }
        })
        request.execute()
    }

    override fun createBinding(): DlgCommentReportBinding {
        return DlgCommentReportBinding.inflate(layoutInflater)
    }
}
