/*
 * Keeps the DownloadFileBean passed as the "data" parcelable, restored after the superclass state
 * in restoreHolder, and returns it from getDownloadFile; it is null before restoration.
 */
package app.file;

import android.os.Bundle;

import app.media.picker.MediaPickerFragment;

import com.zenneto.app.network.download.DownloadFileBean;

/**
 * 要下载的文件
 */
public class DownloadFileFragment extends MediaPickerFragment {

	public DownloadFileBean downloadFile;

	@Override
	public void restoreHolder(Bundle savedInstanceState) {
		super.restoreHolder(savedInstanceState);
		downloadFile = (DownloadFileBean) savedInstanceState.getParcelable("data");
	}

	public DownloadFileBean getDownloadFile() {
		return downloadFile;
	}

}
