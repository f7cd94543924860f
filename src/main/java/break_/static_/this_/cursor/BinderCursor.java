package break_.static_.this_.cursor;

import android.annotation.TargetApi;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.IBinder;

@TargetApi(18)
public class BinderCursor extends MatrixCursor {
  public Bundle extras = new Bundle();

  public BinderCursor(String[] columnNames, IBinder binder) {
    super(columnNames);
    // Null binders are not stored, so callers then find no entry under BINDER_KEY.
    if (binder != null) {
      extras.putBinder(ProviderHelper.BINDER_KEY, binder);
    }
  }

  @Override
  public Bundle getExtras() {
    return extras;
  }
}
