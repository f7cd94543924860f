/*
 * Wraps Glide to load images into ImageViews and targets with fixed placeholder, crop and corner
 * presets, and adds bitmap helpers, cache clearing and image saving. Each static preset builds one
 * Glide request scoped by the view or context passed in. ImageRequestBuilder collects options in
 * fields, and into2 starts the load through ImageViewTagTarget. The two view tags tag_key_start
 * and tag_key_end are shared state: into2 writes the requested model to the start tag, the target
 * copies it to the end tag once that model is shown, and a later into2 with the same model returns
 * early.
 */
package app.common.service.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import break_.static_.else_.transform.BlurTransformation;
import app.common.service.ui.dialog.DialogManager;
import app.image.CircleCropTransform;
import app.util.DisplayHelper;
import app.util.FileUtils2;
import app.util.PrefsBase;
import app.util.ThreadPools;
import app.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zenneto.R;
import com.zenneto.lib.application.LibApplication;

import java.io.File;
import java.lang.ref.WeakReference;

public class ImageLoader extends PrefsBase {

	public static final int MAGIC_CODE = 25963;

	/**
	 * Created lazily by getInstance; volatile so the double-checked lock publishes a fully built
	 * object to other threads.
	 */
	public static volatile ImageLoader instance = null;

	public static ImageLoader getInstance() {
		if (instance == null) {
			synchronized (ImageLoader.class) {
				// The second check inside the lock stops two threads that both saw null from each
				// creating an instance.
				if (instance == null) {
					instance = new ImageLoader();
				}
			}
		}
		return instance;
	}

	/**
	 * Glide.with binds the returned manager to the context's lifecycle, so requests started
	 * through it follow that scope.
	 */
	public static RequestManager getRequestManager(Context context) {
		return Glide.with(context);
	}

	public static RequestManager getRequestManagerFor(Context context) {
		// Returns exactly what getRequestManager returns for the same context.
		return getRequestManager(context);
	}

	public static void pauseRequests2(Context context) {
		// Pausing and resuming act only on the manager for this context; requests owned by other
		// managers keep running.
		Glide.with(context).pauseRequests();
	}

	public static void resumeRequests2(Context context) {
		Glide.with(context).resumeRequests();
	}

	// =====================================================================
	//  业务加载方法 (Business Specific Methods)
	// =====================================================================

	// 1. 加载圆形应用图标 (默认占位图，默认裁剪)
	public static void loadAppIcon(ImageView imageView, Object model) {
		// Uses the app icon resource as both placeholder and error image in the circle pipeline.
		loadCircleAvatar(imageView, model, R.drawable.icon_app_icon);
	}

	// 2. 加载圆形用户头像 (默认占位图，默认裁剪)
	public static void loadUserAvatar(ImageView imageView, Object model) {
		loadCircleAvatar(imageView, model, R.drawable.icon_user_avatar);
	}

	// 3. 加载 14dp 圆角的游戏图标
	public static void loadRoundedImage(ImageView imageView, Object model) {
		// Passes 14 as a dp value; loadWithPlaceholders converts it to pixels through
		// DisplayHelper.
		loadGameIcon(imageView, model, 14);
	}

	// 4. 加载圆形头像 (通用版，支持自定义占位图)
	public static void loadCircleAvatar(ImageView imageView, Object model, @DrawableRes int placeholderRes) {
		// MultiTransformation applies its parts in order, so a non-square image is first
		// center-cropped to the view's box and only then cut to a circle.
		MultiTransformation transformation = new MultiTransformation(new CenterCrop(), new CircleCrop());
		// The same resource serves as placeholder while loading and as error image on failure.
		Glide.with(imageView)
				.load(model)
				.error(placeholderRes)
				.placeholder(placeholderRes)
				.transform(transformation)
				.into(imageView);
	}

	/**
	 * Maps a host to a Context: an Activity yields its Application, a support or framework
	 * Fragment yields its Activity, which is null while the fragment is detached, and any other
	 * host must already be a Context.
	 */
	private Context getContext(Object host) {
		if(host instanceof Activity){
			return ((FragmentActivity)host).getApplication();
		}else if(host instanceof Fragment){
			return ((Fragment)host).getActivity();
		}else if (host instanceof android.app.Fragment) {
			return ((android.app.Fragment)host).getActivity();
		}else{
			return (Context)host;
		}
	}

	/**
	 * 加载图片，使用指定的占位图和错误图
	 */
	public static void loadWithErrorAndPlaceholder(ImageView imageView, Object model, @DrawableRes int defaultResId) {
		// No transformation is applied, so the image keeps whatever scaling the ImageView itself
		// is set to.
		Glide.with(imageView)
				.load(model)
				.error(defaultResId)
				.placeholder(defaultResId)
				.into(imageView);
	}

	// 加载游戏图标 (默认占位图，指定圆角)
	public static void loadGameIcon(ImageView imageView, Object model, final int roundCornerDp) {
		// Same request as loadRoundedIcon; both pass the default game icon as placeholder and
		// error image.
		loadWithPlaceholders(imageView, model, roundCornerDp, R.drawable.icon_game_icon_default);
	}

	// 加载圆角图标 (默认游戏图标占位图，指定圆角)
	public static void loadRoundedIcon(ImageView imageView, Object model, final int roundCornerDp) {
		loadWithPlaceholders(imageView, model, roundCornerDp, R.drawable.icon_game_icon_default);
	}

	// 加载欢迎页图片 (中心裁剪)
	public static void loadWelcomeImage(ImageView imageView, Object model) {
		// centerCrop fills the view and cuts the overflow; the welcome drawable covers both
		// loading and failure.
		Glide.with(imageView)
				.load(model)
				.error(R.drawable.icon_welcome)
				.placeholder(R.drawable.icon_welcome)
				.centerCrop()
				.into(imageView);
	}

	/**
	 * Same as loadWelcomeImage, but the caller chooses the placeholder and error resource.
	 */
	public static void loadCenterCropped(ImageView imageView, Object model, @DrawableRes int defaultIconResId) {
		Glide.with(imageView)
				.load(model)
				.error(defaultIconResId)
				.placeholder(defaultIconResId)
				.centerCrop()
				.into(imageView);
	}

	public static void loadWithPlaceholders(ImageView imageView, Object model,
											 final int roundCornerDp,
											 @DrawableRes final int rectPlaceholderResId) {
		try {
			// The dp radius is converted to pixels first, and RoundedCorners then rounds the
			// already center-cropped bitmap, so the corners sit on the visible edge.
			MultiTransformation transformation = new MultiTransformation(new CenterCrop(), new RoundedCorners(DisplayHelper.getInstance().dpToPxCached(roundCornerDp)));
			RequestBuilder requestBuilder = Glide.with(imageView)
					.load(model)
					.error(rectPlaceholderResId)
					.placeholder(rectPlaceholderResId)
					.transform(transformation);
			// Only Bitmap models bypass both the memory and disk cache; URLs, files and resource
			// ids keep Glide's default caching.
			if (model instanceof Bitmap) {
				requestBuilder
						.skipMemoryCache(true) // 不在内存缓存
						.diskCacheStrategy(DiskCacheStrategy.NONE); // 不在磁盘缓存
			}

			requestBuilder.into(imageView);
		}  catch (Exception e) {
			// Any exception while building or starting the request is printed and swallowed; the
			// caller gets no signal.
			e.printStackTrace();
		}
	}

	/**
	 * 加载圆角用户头像
	 * @param imageView 目标 ImageView
	 * @param model 图片源
	 * @param roundCornerDp 圆角大小(dp)
	 */
	public static void loadRoundedAvatar(ImageView imageView, Object model, final int roundCornerDp) {
		// Same corner handling as loadWithPlaceholders, with the user avatar as placeholder and
		// error image and no exception guard.
		MultiTransformation transformation = new MultiTransformation(new CenterCrop(), new RoundedCorners(DisplayHelper.getInstance().dpToPxCached(roundCornerDp)));
		Glide.with(imageView)
				.load(model)
				.error(R.drawable.icon_user_avatar)
				.placeholder(R.drawable.icon_user_avatar)
				.transform(transformation)
				.into(imageView);
	}

	// 有地址时加载圆形应用图标，否则显示处理成圆形的 Bitmap
	public void loadAppIconOrRoundedBitmap(ImageView imageView, String url, Bitmap bitmap) {
		// A null or empty url falls back to the local bitmap; toRoundedBitmap returns null for a
		// null bitmap, and setImageBitmap(null) clears the view.
		if (!TextUtils.isEmpty(url)) {
			loadAppIcon(imageView, url);
			return;
		}
		imageView.setImageBitmap(toRoundedBitmap(LibApplication.instance, bitmap));
	}

	// 使用自定义变换加载图片
	public void loadWithImageTransformation(ImageView imageView, String url) {
		// Unlike the static presets, no placeholder or error resource is set here.
		Glide.with(imageView)
				.load(url)
				.transform(new CircleCropTransform())
				.into(imageView);
	}

	// 有地址时加载 14dp 圆角图标，否则直接显示 Bitmap
	public void loadRoundedImageOrBitmap(ImageView imageView, String url, Bitmap bitmap) {
		// A null or empty url shows the bitmap as is, without rounding.
		if (!TextUtils.isEmpty(url)) {
			loadRoundedImage(imageView, url);
			return;
		}
		imageView.setImageBitmap(bitmap);
	}

	// =====================================================================
	//  内部 Target 类
	// =====================================================================

	/**
	 * 按视图标记检查后再显示图片的 Target
	 */
	public static class ImageViewTagTarget extends SimpleTarget<Drawable> {
		/**
		 * Model this target was created for; compared with the view's start tag so that a late
		 * result from an older request is not drawn over a newer one. It must be set through
		 * withTag before any callback, since onResourceReady calls equals on it.
		 */
		public Object requestTag;
		/**
		 * Weak so a pending request does not keep a discarded view alive; each callback checks
		 * get() for null first.
		 */
		public WeakReference<ImageView> imageViewRef; // ✅ 弱引用 imageView
		/**
		 * Optional listener that gets each callback after this target has handled the view.
		 */
		public SimpleTarget delegate;

		/**
		 * Stores the view weakly and the delegate; requestTag stays null until withTag is called.
		 */
		public ImageViewTagTarget(ImageView imageView, SimpleTarget delegate, Object tag) {
			this.imageViewRef  = new WeakReference<>(imageView);
			this.delegate = delegate;

		}

		// ✅ 链式设置 tag
		public ImageViewTagTarget withTag(Object tag) {
			this.requestTag = tag;
			return this;
		}

		// ✅ 加载成功
		@Override
		public void onResourceReady(@NonNull Drawable resource, @Nullable Transition transition) {
			if (imageViewRef != null && imageViewRef.get() != null) {
				// tag_key_start holds the model into2 last requested for this view; only while it
				// still equals this target's model is the image shown and the model recorded in
				// tag_key_end, which lets the next into2 with the same model skip loading.
				Object tag = imageViewRef.get().getTag(R.id.tag_key_start);
				if (requestTag.equals(tag)) {
					imageViewRef.get().setTag(R.id.tag_key_end, requestTag);
					imageViewRef.get().setImageDrawable(resource);
				}
			}
			// The delegate is called even when the view is gone or the tag no longer matches.
			if(delegate != null) {
				// 交给外部的代理
				delegate.onResourceReady(resource, transition);
			}
		}

		// ✅ 加载开始（占位图阶段）
		@Override
		public final void onLoadStarted(@Nullable Drawable placeholder) {
			// 设置占位图
			if (imageViewRef != null && imageViewRef.get() != null) {
				// The placeholder is applied without the tag check used on success and failure.
				imageViewRef.get().setImageDrawable(placeholder);
			}

			// 转发给 delegate（如果有）
			if (delegate != null) {
				delegate.onLoadStarted(placeholder);
			}
		}

		// ✅ 加载失败（异常、路径不存在、网络错误等）
		@Override
		public void onLoadFailed(@Nullable Drawable errorDrawable) {
			// 设置错误图
			if (imageViewRef != null && imageViewRef.get() != null) {
				// Only the latest request for this view shows the error image; both tags are then
				// cleared so the next into2 for this model loads again instead of returning early.
				Object curTag = imageViewRef.get().getTag(R.id.tag_key_start);
				if (curTag != null && String.valueOf(curTag).equals(requestTag)) {
					imageViewRef.get().setTag(R.id.tag_key_start, null);
					imageViewRef.get().setTag(R.id.tag_key_end, null);
					imageViewRef.get().setImageDrawable(errorDrawable);
				}
			}

			if (delegate != null) {
				delegate.onLoadCleared(errorDrawable);
			}
		}

		// ✅ 加载被清理（如 GC 回收或取消加载）
		@Override
		public final void onLoadCleared(@Nullable Drawable placeholder) {
			if (delegate != null) {
				delegate.onLoadCleared(placeholder);
			}
		}
	}

	/**
	 * 自定义Drawable目标类
	 */
	public static class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
		public DrawableImageViewTarget(ImageView view) {
			super(view);
		}

		/**
		 * Loaded resources are not put into the view; the ImageViewTarget base still shows
		 * placeholder and error drawables through its own callbacks.
		 */
		@Override
		public void setResource(@Nullable Drawable resource) {
			// 不做处理
		}
	}

	// =====================================================================
	//  utils
	// =====================================================================

	/**
	 * Drawable 转 Bitmap
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		// From API 26 a BitmapDrawable hands back its own bitmap and any other drawable is drawn
		// at its intrinsic size; below API 26 the drawable must be a BitmapDrawable or the cast
		// throws.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (drawable instanceof BitmapDrawable) {
				BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
				return bitmapDrawable.getBitmap();
			}

			// An intrinsic width or height of zero or less, as a ColorDrawable reports, makes
			// createBitmap throw.
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// Bounds must be set before draw, because a drawable's default bounds are empty and it
			// would paint nothing.
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		}

		return ((BitmapDrawable)drawable).getBitmap();
	}

	public static void loadCircleAvatarInto(Context context, Target target, Object model) {
		// Same circle pipeline as loadCircleAvatar, but into any Target, with the context scoping
		// the request.
		MultiTransformation transformation = new MultiTransformation(new CenterCrop(), new CircleCrop());
		Glide.with(context)
				.load(model)
				.error(R.drawable.icon_user_avatar)
				.placeholder(R.drawable.icon_user_avatar)
				.transform(transformation)
				.into(target);
	}

	/**
	 * 将Bitmap四周各裁去6dp后，把中心的正方形区域绘制为圆形（圆角半径为短边的一半）。
	 * @param context 上下文
	 * @param source 原始Bitmap
	 * @return 新的、圆形的Bitmap，为空时返回 null
	 */
	public static Bitmap toRoundedBitmap(Context context, Bitmap source) {
		if (source == null) {
			// A null source gives a null result, so callers may pass it straight to
			// setImageBitmap.
			return null;
		}

		// --- 四周要裁去的边距 ---
		final int targetRoundPx = DisplayHelper.getInstance().dpToPxCached(6.0F);
		// --- 核心逻辑：先中心裁剪，再绘制圆角 ---
		// 1. 先从中心裁去源Bitmap四周的边距
		Bitmap inputBitmap = centerCropBitmap(source, source.getWidth() - (2*targetRoundPx), source.getHeight() - (2*targetRoundPx));

		// Example: a 120x100 source with a margin of 18 px is cropped to the center 84x64,
		// starting at (18, 18).
		final int inWidth = inputBitmap.getWidth();
		final int inHeight = inputBitmap.getHeight();
		// Integer division happens before the float conversion, so an odd side loses its half
		// pixel: a height of 65 gives a radius of 32.0.
		float radius = inHeight/2;

		int bitmapLeft = 0;
		int bitmapTop = 0;
		int bitmapRight = inWidth;
		int bitmapBottom = inHeight;
		// The mask rectangle is the centered square of the shorter side: for 84x64, left = (84 -
		// 64) / 2 = 10, right = 74, top 0, bottom 64, and radius 32 turns that square into a
		// circle.
		if(inWidth > inHeight) {
			bitmapLeft = (inWidth - inHeight)/2;
			bitmapTop = 0;
			bitmapRight = bitmapLeft + inHeight;
			bitmapBottom = inHeight;
		}else if(inHeight > inWidth) {
			radius = inWidth/2;
			bitmapLeft = 0;
			bitmapTop = (inHeight - inWidth)/2;
			bitmapRight = inWidth;
			bitmapBottom = bitmapTop + inWidth;
		}

		final int outWidth = inWidth;
		final int outHeight = inHeight;
		// The output keeps the full cropped size, so everything outside the circle stays
		// transparent.
		Bitmap output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect outRect = new Rect(bitmapLeft, bitmapTop, bitmapRight, bitmapBottom);
		final RectF rectF = new RectF(outRect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0); // 清空透明画布

		// 1. 以短边一半为半径绘制圆角矩形作为蒙版
		paint.setColor(0xff424242);
		// Only the mask's alpha matters; SRC_IN in the next step keeps source pixels only where
		// this opaque shape was drawn, so the grey never shows.
		canvas.drawRoundRect(rectF, radius, radius, paint);

		// 2. 使用 SRC_IN 模式，让输入图片的像素只在蒙版内部绘制
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		// 3. 将已经过中心裁剪的 inputBitmap 绘制到刚刚绘制的圆角蒙版上
		// 注意：现在源和目标的矩形是完全相同的
		canvas.drawBitmap(inputBitmap, outRect, outRect, paint);

		// Source and destination rectangles are the same outRect, so with the 84x64 example the 10
		// px strips at left and right remain transparent.
		return output;
	}

	/**
	 * 以中心裁剪的方式将一个Bitmap裁剪到目标尺寸。
	 * @param source 原始Bitmap
	 * @param targetWidth 目标宽度
	 * @param targetHeight 目标高度
	 * @return 裁剪后的新Bitmap
	 */
	public static Bitmap centerCropBitmap(Bitmap source, int targetWidth, int targetHeight) {
		// Each side is cut down to the target only when the source is larger, and is never
		// enlarged. A target of zero or less becomes 1, so a 10x10 source with targets of -26
		// gives a 1x1 crop at (4, 4).
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();

		// 1. 计算裁剪区域的尺寸，不超过原图且至少为 1
		int cropWidth = sourceWidth;
		int cropHeight = sourceHeight;
		if(sourceWidth > targetWidth) {
			cropWidth = targetWidth;
		}
		if(sourceHeight > targetHeight) {
			cropHeight = targetHeight;
		}
		if(cropWidth <= 0) {
			cropWidth = 1;
		}
		if(cropHeight <= 0) {
			cropHeight = 1;
		}
		// 2. 从中心点向四周，截取目标尺寸的区域
		int startX = (source.getWidth() - cropWidth) / 2;
		int startY = (source.getHeight() - cropHeight) / 2;

		// 3. 创建并返回裁剪后的Bitmap
		return Bitmap.createBitmap(source, startX, startY, cropWidth, cropHeight);
	}

	// 缓存清理回调接口
	public interface LoadCallback {
		/**
		 * onStart fires synchronously from clearAllCaches; onSuccess or onFailure comes from
		 * clearDiskCache2, possibly on a pool thread.
		 */
		void onStart();

		void onSuccess();

		void onFailure();
	}

	// 清理所有缓存（磁盘+内存）
	public void clearAllCaches(LoadCallback callback) {
		// clearMemoryCache does nothing off the main thread, so calling this from a background
		// thread clears only the disk.
		callback.onStart();
		clearMemoryCache();
		clearDiskCache2(callback);
	}

	// 清理磁盘缓存
	public void clearDiskCache2(LoadCallback callback) {
		try {
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					// 清理所有图片缓存
					Glide.get(LibApplication.instance).clearDiskCache();

					// 删除外部缓存目录下的图片缓存文件夹和文件
					final String dirPath = LibApplication.instance.getExternalCacheDir() + File.separator + "image_manager_disk_cache";
					// Also removes this folder under the external cache directory; passing true
					// deletes the folder itself once its contents are gone.
					deleteFiles(ImageLoader.this, dirPath, true);

					// Runs on whichever thread executed the runnable, which is a pool thread when
					// the call came from the main thread.
					callback.onSuccess();
				}
			};
			// Glide's clearDiskCache must not run on the main thread, so from there the work goes
			// to the cached pool; on any other thread it runs inline and this call blocks until it
			// finishes.
			if(Looper.myLooper() == Looper.getMainLooper()) {
				ThreadPools.getInstance().executeCached(runnable);
			}else{
				runnable.run();
			}
		} catch (Exception e) {
			// Only failures while scheduling or while running inline reach here; an exception
			// inside the pooled runnable does not call onFailure.
			e.printStackTrace();
			callback.onFailure();
		}
	}

	/**
	 * Depth-first: children are deleted with deleteRootDir true, then the given path itself only
	 * if deleteRootDir is true and it is a file or has become empty. An empty path does nothing,
	 * and a missing path ends in a delete that returns false.
	 */
	private void deleteRecursively(String dirPath, Boolean deleteRootDir) {
		if(!TextUtils.isEmpty(dirPath)){
			try {
				File file = new File(dirPath);
				if(file.isDirectory()){
					File[] subDirs = file.listFiles();
					for (File subFile : subDirs) {
						deleteRecursively(subFile.getAbsolutePath(), true);
					}
				}

				if(deleteRootDir) {
					// 文件或者空文件夹
					if(!file.isDirectory()) {
						file.delete();
					}else{
						// Lists again after the recursion; a child that could not be deleted keeps
						// the directory non-empty, and it is left in place.
						File[] arr = file.listFiles();
						if(arr.length == 0) {
							file.delete();
						}
					}
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 递归删除指定路径下的文件
	 * @param imageLoader 执行删除的实例
	 * @param dirPath 要删除的路径
	 * @param deleteRootDir 是否同时删除该路径本身
	 */
	public static void deleteFiles(ImageLoader imageLoader, final String dirPath, final Boolean deleteRootDir) {
		// Runs the private recursive delete on the given instance.
		imageLoader.deleteRecursively(dirPath, deleteRootDir);
	}

	// 清理内存缓存
	public void clearMemoryCache() {
		try {
			// Glide's clearMemory must run on the main thread; from any other thread this method
			// does nothing.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				Glide.get(LibApplication.instance).clearMemory();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 清空视图上的加载标记
	public void clearViewTags(ImageView imageView) {
		// With both tags cleared, the next into2 for this view loads again even for the same
		// model, and a pending target for the old model no longer draws into the view.
		imageView.setTag(R.id.tag_key_start, null);
	    imageView.setTag(R.id.tag_key_end, null);
	}

	// 获取目录大小（递归计算）
	public long calculateDirectorySize(File directory) {
		// Sums file lengths depth-first; if an exception such as a null listFiles result ends the
		// loop, the sum reached so far is returned.
		long size = 0;
		try {
			File[] files = directory.listFiles();
			for (File file : files) {
				if (file.isDirectory()) {
					size += calculateDirectorySize(file);
				} else {
					size += file.length();
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	// =====================================================================
	//  视图内容处理类
	// =====================================================================

	// 构建图片加载请求
	public static class ImageRequestBuilder {
		public Context context;
		public Object model;
		public ImageView imageView;
		public SimpleTarget callback;
		/**
		 * Values of zero or less mean into2 sets no placeholder or error image.
		 */
		public int placeholderResId;
		/**
		 * Only one transformation is kept; setTransformation, setRoundedCorners and useCircleCrop
		 * each replace the previous one.
		 */
		public Transformation transformation;
		public boolean skipMemoryCache = false;
		public boolean centerCrop;
		/**
		 * into2 applies an override only when both values are non-zero.
		 */
		public int overrideWidth, overrideHeight;

		/**
		 * One instance is shared by every builder through useCircleCrop and created on first use,
		 * without locking.
		 */
		public static CircleCrop sharedCircleCrop;

		public ImageRequestBuilder setContext(Context context) {
			this.context = context;
			return this;
		}

		public ImageRequestBuilder setModel(Object model) {
			this.model = model;
			return this;
		}

		public ImageRequestBuilder setImageView(ImageView imageView) {
			this.imageView = imageView;
			return this;
		}

		public ImageRequestBuilder setCallback(SimpleTarget callback) {
			this.callback = callback;
			return this;
		}

		public ImageRequestBuilder setPlaceholderResId(int placeholderResId) {
			this.placeholderResId = placeholderResId;
			return this;
		}

		public ImageRequestBuilder setTransformation(Transformation transformation) {
			this.transformation = transformation;
			return this;
		}

		public ImageRequestBuilder setSkipMemoryCache(boolean skip) {
			this.skipMemoryCache = skip;
			return this;
		}

		public ImageRequestBuilder enableCenterCrop() {
			this.centerCrop = true;
			return this;
		}

		public ImageRequestBuilder setOverrideSize(int width, int height) {
			this.overrideWidth = width;
			this.overrideHeight = height;
			return this;
		}

		public ImageRequestBuilder setSize(int sizePx) {
			// Square override: setSize(96) is the same as setOverrideSize(96, 96).
			return setOverrideSize(sizePx, sizePx);
		}

		public ImageRequestBuilder setRoundedCorners(float radiusDp) {
			// The dp value is converted to pixels when this is called, not when the load starts.
			this.transformation = new RoundedCorners(DisplayHelper.getInstance().dpToPxCached(radiusDp));
			return this;
		}

		public ImageRequestBuilder useCircleCrop() {
			if (sharedCircleCrop == null) {
				sharedCircleCrop = new CircleCrop();
			}
			this.transformation = sharedCircleCrop;
			return this;
		}

		public ImageRequestBuilder useDefaultGameIcon() {
			this.placeholderResId = R.drawable.icon_game_icon_default;
			// Replaces any transformation set earlier with 14 dp rounded corners.
			setRoundedCorners(14.0F);
			return this;
		}

		public ImageRequestBuilder useAvatarPlaceholder() {
			this.placeholderResId = R.drawable.icon_user_avatar;
			// Replaces any transformation set earlier with the shared circle crop.
			useCircleCrop();
			return this;
		}

		public ImageRequestBuilder usePlaceholderColor() {
			// A colour resource id is used as placeholder and error image; into2 passes it on like
			// a drawable id.
			this.placeholderResId = R.color.color_default_icon_bg;
			return this;
		}

		public void into2() {
			// A finishing Activity context skips the load entirely, so no request starts for a
			// closing screen.
			if (context instanceof Activity && ((Activity)context).isFinishing()) return;

			// 比较上次设置的标记，相同则不需要重新加载
			if (imageView != null) {
				// The start tag is written before the early-return check, so a pending target for
				// an older model sees the change and leaves the view alone.
				imageView.setTag(R.id.tag_key_start, model);
				Object endTag = imageView.getTag(R.id.tag_key_end);
				// Compares string forms: when tag_key_end already holds this model, that image is
				// on screen and nothing is loaded.
				if (endTag != null && String.valueOf(model).equals(endTag.toString())) {
					return;
				}
			}
			// 处理 Integer 类型的 model
			if(model instanceof Integer){
				// 如果是Integer类型，则保持不变
			} else if(model instanceof String) {
				// 如果是String类型，需要进行特殊处理
				// 1. 确保原始字符串不为空
				String tempModel = model.toString(); // 避免多次调用 toString
				if (TextUtils.isEmpty(tempModel)) {
					model = "";
				}
				// A null model fails instanceof and skips this branch; otherwise the trimmed text
				// replaces both model and the start tag, so the target compares against the
				// trimmed value.
				model = ((String) model).trim();
				if (imageView != null) {
					imageView.setTag(R.id.tag_key_start, model);
				}
			}
			// 获取 RequestManager
			final RequestManager requestManager = ImageLoader.getRequestManagerFor(context);
			// RESOURCE stores only the decoded, transformed result on disk, not the original data.
			final RequestOptions options = new RequestOptions()
					.priority(Priority.HIGH)
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 启用磁盘缓存

			// 配置占位/错误图
			if (placeholderResId > 0) {
				options.placeholder(placeholderResId).error(placeholderResId);
			}

			// 配置变换效果
			if (centerCrop) {
				options.centerCrop();
			}
			if (transformation != null) {
				options.transform(transformation);
			}

			if(skipMemoryCache) {
				options.skipMemoryCache(true);
			}

			if (overrideWidth != 0 && overrideHeight != 0) {
				options.override(overrideWidth, overrideHeight);
			}

			{
				// 创建目标
				ImageViewTagTarget target = new ImageViewTagTarget(imageView, callback, model).withTag(model);
				// 开始加载
				requestManager.load(model)
						.apply(options)
						.into(target);
			}
		}
	}

	// 使用自定义变换加载图片到指定 Target
	public static void loadWithTarget(Context context,
									   Object model,
									   int defaultResId,
									   float radiusDp,
									   int statePaddingDp,
									   SimpleTarget<Drawable> simpleTarget) {
		// Only an error image is set, with no placeholder; dontAnimate drops the default
		// transition, and the blur transformation receives the model and both dp values.
		final RequestManager requestManager = ImageLoader.getRequestManager(context);

		// 2. 配置 RequestOptions
		RequestOptions requestOptions = new RequestOptions()
				.priority(Priority.HIGH)
				.dontAnimate()
				.error(defaultResId)
				.transform(new BlurTransformation(model,radiusDp, statePaddingDp))
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 磁盘缓存策略

		// 3. 开始加载
		requestManager.load(model)
				.apply(requestOptions)
				.into(simpleTarget);
	}

	/**
	 * The dialog shown first is closed in both the success and failure callbacks below.
	 */
	public static void saveWatermarkedImage(Context context, String url) {
		// 显示“正在保存”对话框
		DialogManager.getInstance().showCancelableTextDialog(context,
				context.getResources().getString(R.string.dlg_save_image),
				false);

		// 使用 Glide 加载原始图片为 Bitmap
		Glide.with(context)
				.asBitmap()
				.load(url)
				.into(new CustomTarget<Bitmap>() {
					// Runs on the main thread: the watermark, the file write and the gallery
					// insert all happen here; the dialog is dismissed here or in onLoadFailed.
					@Override
					public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
						// 在内存中进行水印处理
						Bitmap watermarkedBitmap = ImageUtils.overlayBottomRight(resource,
								BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_water_mask),
								10, 10);

						// 后续文件保存和媒体库刷新操作
						File file = FileUtils2.createWaterMaskFile(context);
						// The gallery insert runs only after the file write succeeds; the write
						// result also picks the toast.
						if (ImageUtils.saveBitmapToFile(file, watermarkedBitmap)) {
							ImageUtils.saveImageToGallery(context, file.getAbsolutePath(), file.getName());
							ToastUtil.getInstance().show2("图片保存成功");
						} else {
							ToastUtil.getInstance().show2("图片保存失败");
						}
						DialogManager.getInstance().dismissAll(context);
					}

					@Override
					public void onLoadFailed(@Nullable Drawable errorDrawable) {
						DialogManager.getInstance().dismissAll(context);
						ToastUtil.getInstance().show2("图片保存失败");
					}

					@Override
					public void onLoadCleared(@Nullable Drawable placeholder) {
						// CustomTarget 要求实现此方法
					}
				});
	}

	/**
	 * downloadOnly yields Glide's cached source file, which is copied into the app's external
	 * Pictures directory and then registered in the gallery; only onResourceReady is handled.
	 */
	public static void downloadAndSaveImage(Context context, String url) {
		// 异步下载图片并保存到应用专属目录
		Glide.with(context).downloadOnly().load(url).into(new SimpleTarget<File>() {
			@Override
			public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
				if (resource != null) {
					try {
						// 定义要保存的目标文件
						String fileName = System.currentTimeMillis() + ".png";
						// 应用专属目录的路径
						File targetDirectory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
						// The file name is the current epoch millisecond count plus .png, whatever
						// the downloaded format.
						File targetFile = new File(targetDirectory, fileName);

						// 复制文件
						FileUtils2.copyFile(resource, targetFile);

						//保存到系统图库
						ImageUtils.saveImageToGallery(context, targetFile.getAbsolutePath(), fileName);

						// 保存成功
						ToastUtil.getInstance().show2("下载成功:\n" + targetFile);
					} catch (Exception e) {
						// 保存失败
						e.printStackTrace();
						// Exceptions from the copy or the gallery insert are caught here and shown
						// as a failure toast.
						ToastUtil.getInstance().show2("下载失败");
					}
				}
			}
		});
	}
}
