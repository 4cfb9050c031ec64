/*
 * Keeps one shared record of an activity's screen size, orientation and display cutout, and uses
 * it to place a floating icon so the icon avoids the cutout. init reads the size and orientation
 * once. On API 28 and up it also installs an insets listener that refreshes the cutout and, on API
 * 29 and up, the cutout's bounding rect, then fires the optional callback. The compute methods
 * read that shared state. Before init runs the sizes are zero, and before the first insets pass
 * the cutout is null, so those methods fall back to plain edge positions.
 */
package com.fz.sdk.login.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;

/**
 * Description : 特殊刘海屏处理
 * 9.0及以上记录刘海屏坐标
 */
public class SpecialShapedUtil {
	/**
	 * Bounding rect of the cutout on the side the icon must avoid. It is only assigned on API 29
	 * and up, so on API 28 the cutout can be set while this stays null, which selects the
	 * rect-less branches below.
	 */
	private Rect shapeRect;
	private DisplayCutout cutout;
	private int screenHeight;
	private int screenWidth;
	/**
	 * Only init writes this; an orientation that is neither landscape nor portrait keeps the
	 * previous value.
	 */
	private boolean isLandScape = false;//收集的时候默认是竖屏，后期通过这里动态改
	//这里不做监听销毁
	public onWindowInsetsChangeCallback callback = null;

	private SpecialShapedUtil() {

	}
	
	public void init(Activity activity){
		screenHeight = FloatingUtils.getScreenHeight(activity);
		screenWidth = FloatingUtils.getScreenWidth(activity);

		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			isLandScape = true;
		} else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			isLandScape = false;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// Replaces any insets listener already on the decor view. It runs on each insets
			// dispatch and returns the insets unchanged, so normal layout handling continues.
			activity.getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {

				// Overwritten on every pass, so it goes back to null if a later pass reports no
				// cutout, while shapeRect keeps its last value.
				cutout = insets.getDisplayCutout();
				if (cutout != null) {
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
						// In landscape the cutout sits on a side edge: a nonzero right safe inset
						// means the right side, otherwise the left rect is taken.
						if(isLandScape){
							if(cutout.getSafeInsetRight() != 0){
								shapeRect = cutout.getBoundingRectRight();
							}else{
								shapeRect = cutout.getBoundingRectLeft();
							}
						}else{
							shapeRect = cutout.getBoundingRectTop();
						}
					}
				}
				if (callback != null){
					callback.onChange();
				}
				return insets;
			});
		}
	}

	//如果刷新不生效需要跟着动态横竖屏调节
	public Coordinate computeStartPosition(Context context){

		int iconWidth = FloatingUtils.dp2Pix(context,70);//这里需要注意前面是动态计算的宽，这里是默认值
		int hideLength = 10;
		//Android 9.0以上才有刘海信息，但是世面上有一些9.0以下有刘海，需要做适配
		if (cutout != null && shapeRect == null && isLandScape){//9.0以下方案
			// Landscape cutout without a rect: a left inset puts the icon at the right edge. For
			// example, width 2160, inset 80 and icon 210 give x = 2020, and y sits 100 above
			// mid-height, so 1080/2-100 = 440.
			if (cutout.getSafeInsetLeft() > 0){
				return new Coordinate(screenWidth + cutout.getSafeInsetLeft()-iconWidth-hideLength, screenHeight/2-100);
			}else{
				return new Coordinate(10, screenHeight/2-100);
			}
		}else if (cutout != null && shapeRect != null && isLandScape && cutout.getSafeInsetLeft() != 0){//9.0及以上方案,只有倾斜的时候才处理
			// The icon stays at the left edge and only y moves. It goes below a cutout lying
			// wholly in the top half, to mid-height if the cutout lies wholly in the bottom half,
			// otherwise above it with a 50 px margin, or flush above it, or beside the cutout's
			// right edge when neither fits. iconWidth serves as the vertical extent here.
			if (shapeRect.bottom < screenHeight/2){
				return new Coordinate(hideLength, shapeRect.bottom+100);
			}

			if ((shapeRect.top > screenHeight/2)) {
				return new Coordinate(hideLength, screenHeight/2-100);
			}
			if (shapeRect.top > 50+iconWidth){
				return new Coordinate(hideLength, shapeRect.top-iconWidth-50);
			}else if (shapeRect.top > iconWidth){
				return new Coordinate(hideLength, shapeRect.top-iconWidth);
			}
			return new Coordinate(shapeRect.right+hideLength, screenHeight/2-100);
		}else{
			return new Coordinate(10, screenHeight/2-100);
		}
	}

	public Coordinate computeEndPosition(int endX,int endY,int iconWidth,int iconHeight){
		// endY is clamped to the range 0 to screenHeight - iconHeight first, so every later branch
		// starts from an on-screen y.
		if(endY < 0 ){
			endY = 0;
		}
		if(endY > screenHeight-iconHeight){
			endY = screenHeight-iconHeight;
		}
		int hideLength = 10;
		//对于特殊屏幕的处理
		if(endX > (screenWidth-iconWidth)/2 ){//middle=screen/2
			if (cutout != null && cutout.getSafeInsetRight() > 0 && isLandScape){//右刘海布局 默认横屏状态
				if (shapeRect != null){
					endX = screenWidth + cutout.getSafeInsetRight()-iconWidth-hideLength;
					// Overlap test between the icon's vertical span and the cutout's. Example:
					// cutout 400..700, height 1080, icon 150, endY 500 overlaps. Neither half
					// holds the whole cutout, and 500+75 = 575 > 540, so the icon goes below;
					// 1080-700 = 380 > 150 gives endY = 700.
					if (endY < shapeRect.bottom && endY+iconHeight > shapeRect.top){
						if (shapeRect.bottom < screenHeight/2){//在刘海底部
							endY = shapeRect.bottom;
						}else if (shapeRect.top > screenHeight/2){//在刘海顶部
							endY = shapeRect.top-iconHeight;
						}else if (endY+iconHeight/2 > screenHeight/2){//在刘海底部偏多
							if (screenHeight - shapeRect.bottom > iconHeight){//在底部空间够
								endY = shapeRect.bottom;
							}else{//放不下直接报右边
								endX = screenWidth-iconWidth-hideLength;
							}
						}else{//在刘海顶部偏多
							if (shapeRect.top > iconHeight){//在顶部空间够
								endY = shapeRect.top-iconHeight;
							}else{//放不下直接报右边
								endX = screenWidth-iconWidth-hideLength;
							}
						}
					}
				}else{
					// With a right-side inset but no rect, the icon is sent to the left edge
					// instead.
					endX = hideLength;
				}
			}else {//无右边刘海布局
				if (cutout != null && shapeRect != null){
					if (isLandScape){
						endX = screenWidth + cutout.getSafeInsetLeft()-iconWidth-hideLength;
					}else{
						endX = screenWidth-iconWidth-hideLength;
					}
				}else if (cutout == null){
					endX = screenWidth-iconWidth-hideLength;
				}else{
					endX = screenWidth+cutout.getSafeInsetLeft()-iconWidth-hideLength;
				}
			}
		}else{//靠左布局
			endX = hideLength;
			// On the left half, a landscape left inset without a rect moves the icon to the right
			// edge. With a rect it stays at x = 10 and only y moves off the cutout, with no side
			// fallback when neither gap fits.
			if (cutout != null && shapeRect == null && isLandScape && cutout.getSafeInsetLeft() > 0){//9.0以下方案
				endX = screenWidth + cutout.getSafeInsetLeft()-iconWidth-hideLength;
			}else if (cutout != null && shapeRect != null && isLandScape && cutout.getSafeInsetLeft() != 0){//9.0及以上方案,只有倾斜的時候才处理
				if (endY < shapeRect.bottom && endY+iconHeight > shapeRect.top){
					if (shapeRect.bottom < screenHeight/2){//在刘海底部
						endY = shapeRect.bottom;
					}else if (shapeRect.top > screenHeight/2){//在刘海顶部
						endY = shapeRect.top-iconHeight;
					}else if (endY+iconHeight/2 > screenHeight/2){//在刘海底部偏多
						if (screenHeight - shapeRect.bottom > iconHeight){//在底部空间够
							endY = shapeRect.bottom;
						}
					}else{//在刘海顶部偏多
						if (shapeRect.top > iconHeight){//在顶部空间够
							endY = shapeRect.top-iconHeight;
						}
					}
				}
			}
		}

		return new Coordinate(endX, endY);
	}

	public Coordinate computeHidePosition(int endX,int endY,int iconWidth,int iconHeight){
		// Pushes the icon half its width past the nearer edge so half of it is hidden, and
		// resetNormalPosition reverses this. For example, x 2020 with icon 210 goes to 2125 and
		// back to 2020 on a screen 2160 wide.
		if(endX > screenWidth/2 ){
			endX = endX + iconWidth/2;
		}else{
			endX = endX - iconWidth/2;
		}

		return new Coordinate(endX, endY);
	}

	public Coordinate resetNormalPosition(int endX,int endY,int iconWidth,int iconHeight){
		if(endX > screenWidth/2 ){
			endX = endX - iconWidth/2;
		}else{
			endX = endX + iconWidth/2;
		}

		return new Coordinate(endX, endY);
	}

	public static class Coordinate{
		public int x;
		public int y;
		public Coordinate(int x,int y){
			this.x = x;
			this.y = y;
		}
	}

	public interface onWindowInsetsChangeCallback{
		void onChange();
	}

	public static SpecialShapedUtil getInstance(){
		return Holder.instance;
	}

	/**
	 * The nested holder delays creating the single instance until the first getInstance call, and
	 * class initialization makes that creation happen once.
	 */
	private static class Holder{
		private final static SpecialShapedUtil instance = new SpecialShapedUtil();
	}
}
