/*
 * Rebuilds a File from the "data" string in the saved-state bundle after the parent restore runs,
 * and returns it from getFile.
 */
package app.file;

import android.os.Bundle;

import app.media.picker.MediaPickerFragment;

import java.io.File;

public class FileDataFragment extends MediaPickerFragment {
    public File file;

    @Override
    public void restoreHolder(Bundle saveInstanceState) {
        super.restoreHolder(saveInstanceState);
        file = new File(saveInstanceState.getString("data"));
    }

    public File getFile(){
        return file ;
    }
}
