/*
 * Serves a coupon-related web page that also accepts picked files. restoreHolder copies the URL,
 * title, script text and coupon, meal and account values out of the arguments bundle. getFullUrl
 * then appends the set values to the URL as a query string. After a picker result that is OK and
 * has request code 32, the selected paths are uploaded, and onUploadResult shows the returned
 * paths as a toast and closes all dialogs.
 */
package app.common.service.report.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.common.service.ui.dialog.DialogManager;
import app.mvp.BasePresenter;
import app.media.picker.MediaPickerFragment;
import app.ui.list.LoadingCallback;

import java.util.ArrayList;
import java.util.Map;

public class CouponWebActivity extends MediaPickerFragment<LoadingCallback> {
    public  String url;
    public  String title2;
    public  String jsContent;
    public  int couponsId;
    public  int userMealId;
    public  int accountType;
    public  String mealType;
    @Override
    public void restoreHolder(Bundle arguments) {
        super.restoreHolder(arguments);
        // Values are read from this.arguments, not from the parameter. A missing int key reads as
        // 0, which buildQueryParams treats as unset, and a missing string key reads as null.
        url = this.arguments.getString("url");
        title2 = this.arguments.getString("f_title");
        jsContent = this.arguments.getString("js_content");
        couponsId = this.arguments.getInt("coupons_id");
        userMealId = this.arguments.getInt("coupons_meal_id");
        accountType= this.arguments.getInt("account_type");
        mealType= this.arguments.getString("meal_type");
        // Only when the arguments carry has_reward_ad as true is the model's second loading view
        // hidden at restore time.
        if(this.arguments.getBoolean("has_reward_ad")){
            this.model.hideLoading2();
        }

    }

    @Override
    public void onUploadResult(int reqCode, ArrayList<String> paths, Parcelable file) {
        // Paths are joined with ';', for example [a, b] gives "a;b". An empty list shows no toast,
        // but dialogs are dismissed either way.
        if (BasePresenter.isListNotEmpty(paths)){
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < paths.size(); i++) {
                if (builder.length()>0){
                    builder.append(";");
                }
                builder.append(paths.get(i));
            }
            model.showToast(builder.toString());
        }
        DialogManager.getInstance().dismissAll(activity);
    }

    public String getJsContent() {
        return jsContent;
    }

   /**
    * Only positive ints and non-empty mealType are added. Example: url "page", couponsId 5 and the
    * rest unset builds "?couponId=5&", which returns "?couponId=5". A url that already has '?'
    * starts with '&'. With nothing set the result is "". ArrayMap iterates by key hash rather than
    * by insertion order, so the order of the parameters can differ from the order of the puts.
    */
   public String buildQueryParams() {
       StringBuilder paramsBuilder = new StringBuilder();
       ArrayMap<String, Object> queryMap = new ArrayMap<String, Object>();
       if(couponsId>0) {
           queryMap.put("couponId",  couponsId);
       }
       if(userMealId>0) {
           queryMap.put("userMealId",  userMealId);
       }
       if(accountType>0) {
           queryMap.put("accountType",  accountType);
       }
       if(!TextUtils.isEmpty(mealType)) {
           queryMap.put("mealType",  mealType);

       }

       if( queryMap.size()>0){
           // url must be non-null here, because the check only runs once at least one parameter
           // exists.
           if(url.contains("?")) {
               paramsBuilder.append("&");
           }else{
               paramsBuilder.append("?");
           }
           for (Map.Entry entry:queryMap.entrySet()){
               paramsBuilder.append(entry.getKey());
               paramsBuilder.append("=");
               paramsBuilder.append(entry.getValue());
               paramsBuilder.append("&");
           }
       }
       // Drops the '&' left after the last pair. An empty builder returns the empty string.
       return paramsBuilder.length()>0?paramsBuilder.substring(0, paramsBuilder.length()-1):paramsBuilder.toString();
    }

    public String getTitle() {
        return title2;
    }


    /**
     * 获取拼接查询参数后的完整 Url
     */
    public String getFullUrl() {
        return url +  buildQueryParams();
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored after the base class has seen them.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (32 == requestCode){
            // selectedPaths comes from the base picker, and nothing is uploaded when it is null or
            // empty.
            if (selectedPaths == null || selectedPaths.size() <= 0) {
                return;
            }
            uploadFiles(selectedPaths );
            return;
        }

    }

}
