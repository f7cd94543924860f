/*
 * Contract for opening a screen from a Context with a title, a position and a Parcelable payload;
 * the variants add a string list, a message, start coordinates or a scale.
 */
package app.launch;

import android.content.Context;
import android.os.Parcelable;

import java.util.ArrayList;

public interface IntentLauncher {
   void launch(Context context, String title, int position, Parcelable payload);

   void launchWithList(Context context, String title, ArrayList<String> list, int position, Parcelable payload);

   void launchWithTitle(Context context, String title, int position, String message, Parcelable payload);

   /**
    * Same parameter list as launchWithTitle, so only the method name tells the two apart.
    */
   void launchWithSource(Context context, String title, int position, String message, Parcelable payload);

   void launchWithPosition(Context context, String title, int position, float fromX, float fromY, Parcelable payload);

   void launchWithScale(Context context, String title, int position, float scale, Parcelable payload);
}
