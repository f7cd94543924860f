package break_.static_.this_.cursor;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;

public class ProviderHelper {
  public static final String BINDER_KEY = "binder";

  public static Uri toContentUri(String cpAuth) {
    return Uri.parse("content://" + cpAuth);
  }
  
  @TargetApi(18)
  public static IBinder fetchBinder(Context context, Uri uri, String which) {
    // Only the selection arguments carry data: the single value names which binder to fetch.
    Cursor res = context.getContentResolver().query(uri, null, null, new String[] { which }, null);
    if (res == null) {
      return null;
    }
    // The binder is read before the cursor is closed, and is null when the extras hold none.
    IBinder binder = res.getExtras().getBinder(BINDER_KEY);
    res.close();
    return binder;
  }
}
