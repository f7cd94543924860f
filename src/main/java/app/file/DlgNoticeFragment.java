/*
 * Restores a DlgNoticeBean from the "data" parcelable of the saved state and returns it from
 * getNotice; it is null until restoreHolder has run.
 */
package app.file;

import android.os.Bundle;

import app.media.picker.MediaPickerFragment;

import com.zenneto.app.bean.settings.DlgNoticeBean;

public class DlgNoticeFragment extends MediaPickerFragment {

	public DlgNoticeBean notice;

	@Override
	public void restoreHolder(Bundle savedInstanceState) {
		super.restoreHolder(savedInstanceState);
		notice = (DlgNoticeBean) savedInstanceState.getParcelable("data");
	}

	public DlgNoticeBean getNotice() {
		return notice;
	}
}
