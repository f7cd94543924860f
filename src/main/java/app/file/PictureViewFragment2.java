/*
 * Holds the state for a picture viewer driven by a PictureViewModel, all read in restoreHolder:
 * the items from the "data" parcelable list, the starting index from "index" and the show-original
 * flag from "flag". If a key is missing, the index is 0, the flag is false and the item list is
 * null.
 */
package app.file;

import android.os.Bundle;

import app.media.picker.MediaPickerFragment;

import com.zenneto.app.bean.settings.PictureViewItemBean;
import com.zenneto.app.model.settings.PictureViewModel;

import java.util.ArrayList;

/**
 * 图片查看
 */
public class PictureViewFragment2 extends MediaPickerFragment<PictureViewModel> {

	public int index = 0;
	public boolean showOriginal = false;
	public ArrayList<PictureViewItemBean> items = null;

	@Override
	public void restoreHolder(Bundle savedInstanceState) {
		super.restoreHolder(savedInstanceState);
		index =  savedInstanceState.getInt("index");
		showOriginal =  savedInstanceState.getBoolean("flag");
		items = savedInstanceState.getParcelableArrayList("data");
	}

	public ArrayList<PictureViewItemBean> getItems() {
		return items;
	}

	public int getIndex() {
		return index;
	}

	public boolean isShowOriginal() {
		return showOriginal;
	}
}
