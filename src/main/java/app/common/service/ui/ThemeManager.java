package app.common.service.ui;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Lazily created singleton.
 */
public class ThemeManager {

    public static volatile ThemeManager mInstance;
    public static ThemeManager getInstance() {
        if (mInstance == null) {
            synchronized (ThemeManager.class) {
                if (mInstance == null) {
                    mInstance = new ThemeManager();
                }
            }
        }
        return mInstance;
    }

    //  打开图片选择器
    public void openPictureSelector(Activity activity, final List<LocalMedia> selectList, int selectMax, boolean enableCrop, int requestCode) {

        // Opens an image-only gallery that allows between 1 and selectMax picks, offers the
        // camera, optionally crops to 1:1 with a circular mask, and compresses. selectList
        // preselects items, and the result comes back to the activity with requestCode.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(selectMax)                    // 最大图片选择数量 int
                .isGif(false)                         // 是否显示GIF图片 true or false
                .minSelectNum(1)                            // 最小选择数量 int
                .imageEngine(ImageEngineProvider.getInstance())
                .imageSpanCount(3)                          // 每行显示个数 int
                .isCamera(true)                             // 是否显示拍照按钮 ture or false
                .isZoomAnim(true)                            // 图片列表点击 缩放效果 默认true
                .isEnableCrop(enableCrop)                             // 是否裁剪 true or false
                .circleDimmedLayer(true)
                .showCropFrame(false)                       // 是否显示裁剪框 true or false
                .showCropGrid(false)                        // 是否显示裁剪网格 true or false
                .rotateEnabled(false)
                .cutOutQuality(50)                   // 裁剪输出质量 默认100
                .withAspectRatio(100, 100)
                .isCompress(true)                           //是否压缩 true or falses
                .minimumCompressSize(100)                   // 小于xx XX压缩
                .selectionData(selectList)                  // 是否传入已选图片
                .forResult(requestCode);
    }
}
