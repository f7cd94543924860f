/*
 * Adds a package name, read from the "package_name" string of the saved state, on top of the
 * notice bean that the parent restores first.
 */
package app.file;

import android.os.Bundle;

public class PackageNameFragment extends DlgNoticeFragment {

    public String packageName;

    @Override
    public void restoreHolder(Bundle savedInstanceState) {
        super.restoreHolder(savedInstanceState);
        packageName = savedInstanceState.getString("package_name");
    }

    public String getPackageName() {
        return packageName;
    }

}
