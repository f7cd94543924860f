/*
 * Builds a view's background from styled attributes and paints it: a rounded or pill-shaped fill,
 * either a solid color or a two-color linear gradient, plus an optional stroke, all wrapped in a
 * RippleDrawable that the constructor installs on the view. The constructor reads the attributes.
 * onLayout then sizes rect and strokeRect from the view, recomputes the pill radius and drops the
 * cached gradient. Until it runs, both rects are empty. The draw callback reads these shared
 * fields on every draw and picks colors by the view's selected state. Setters change colors,
 * radius or orientation for later draws.
 */
package app.json;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;

import com.zenneto.lib.R;

public class Params {

	/**
	 * The order of these entries fixes the TypedArray indices read in the constructor: 0 is
	 * circle, 1 fill color, 2 gradient color, and so on up to 10, the ripple color. Reordering
	 * them shifts every read.
	 */
	public static final int[] styleableAttrs={R.attr.super__3,R.attr.throw__2,R.attr.while__2,R.attr.import__2,R.attr.native__2,R.attr.public__2,R.attr.return__2,R.attr.static__2,R.attr.switch__2,R.attr.throws__2,R.attr.default__2};
	
	public static final int[] selectedState = { android.R.attr.state_selected };
	public static final int[] emptyState = { };
	
	/**
	 * The integer read at attribute index 3 is used as an ordinal, so 0 selects TOP_BOTTOM and 7
	 * selects TL_BR.
	 */
	public static enum GradientOrientation { TOP_BOTTOM,TR_BL,RIGHT_LEFT,BR_TL,BOTTOM_TOP,BL_TR,LEFT_RIGHT,TL_BR }
	
	public boolean circle;
	public ColorStateList fillColor;
	public Paint fillPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
	public RectF rect=new RectF();
	public RectF strokeRect=new RectF();
	public Path fillPath=new Path();
	public ColorStateList gradientColor;
	public Path strokePath=new Path();
	public float cornerRadius=0,strokeWidth;
	public Paint strokePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Pixels trimmed from each side of the fill only; the stroke geometry ignores it.
	 */
	public int inset;
	// bit mask of rounded corners: 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right
	public int sides;
	// bit mask: 1 draws the stroke when not selected, 2 when selected
	public int strokeMode;
	/**
	 * Built lazily on the first draw after onLayout clears it, then reused, so its colors reflect
	 * the selection state at build time.
	 */
	public LinearGradient gradient;
	public ColorStateList strokeColor;
	public RippleDrawable rippleDrawable;
	public View view;
	/**
	 * Copied from the view in onLayout; the stroke's square-corner patches are placed from these.
	 */
	public int width,height;
	public GradientOrientation gradientOrientation;
	
	public Params(Context context,AttributeSet attrs,View view) {
		this.view=view;

		ColorStateList rippleColor=null;
		
		if (attrs!=null) {
			TypedArray t=context.obtainStyledAttributes(attrs, styleableAttrs);
			circle=t.getBoolean(0, false);
			fillColor=t.getColorStateList(1);
			gradientColor=t.getColorStateList(2);
			// An out-of-range value makes values()[...] throw, the exception is swallowed and
			// orientation stays null, which draw treats as TL_BR.
			int orientationIndex=t.getInt(3, 0);
			try {
				gradientOrientation=app.json.Params.GradientOrientation.values()[orientationIndex];
			} catch (Exception e) {  }
			inset=t.getDimensionPixelSize(4, 0);
			strokeColor=t.getColorStateList(5);
			strokeMode=t.getInteger(6, 0);
			strokeWidth=t.getDimension(7, 0);
			cornerRadius=t.getDimension(8, 0);
			sides=t.getInt(9, 0);
			rippleColor=t.getColorStateList(10);
			t.recycle();
		}

		if (rippleColor==null) {
			rippleColor=context.getResources().getColorStateList(R.color.F0);
		}
		
		// The null mask means the ripple is bounded by the drawable's own bounds.
		view.setBackgroundDrawable(rippleDrawable=new RippleDrawable(rippleColor, createBackground(), null));
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(strokeWidth);
		fillPaint.setStyle(Paint.Style.FILL);
	}

	public Drawable createBackground() {
		ShapeDrawable background;
		background=new ShapeDrawable(new RectShape(){
			@Override
			public void draw(Canvas canvas, Paint paint) {
				if(view==null)return;
				canvas.save();
				fillPath.reset();
				// The fill is the layout rect shrunk by inset on all four sides.
				float left=getRect(app.json.Params.this).left+inset;
				float top=getRect(app.json.Params.this).top+inset;
				float right=getRect(app.json.Params.this).right-inset;
				float bottom=getRect(app.json.Params.this).bottom-inset;
				fillPath.addRoundRect(left,top, right, bottom,
						getCornerRadius(app.json.Params.this),getCornerRadius(app.json.Params.this),Path.Direction.CCW);
				// With sides 0 every corner stays rounded. Otherwise each cleared bit adds a
				// radius-sized square over that corner, filling it out. For example, sides 5 keeps
				// top-left and bottom-left rounded and squares top-right and bottom-right.
				if(sides>0){
					// a cleared bit squares off that corner
					if((sides&0x01)==0)
						fillPath.addRect(
						left,top, left+getCornerRadius(app.json.Params.this),
						top+getCornerRadius(app.json.Params.this), Path.Direction.CCW);
					if((sides&0x02)==0)
						fillPath.addRect(
						right-getCornerRadius(app.json.Params.this), top,right,
						top+getCornerRadius(app.json.Params.this), Path.Direction.CCW);
					if((sides&0x04)==0)
						fillPath.addRect(
						left, bottom-getCornerRadius(app.json.Params.this),left+getCornerRadius(app.json.Params.this),
						bottom, Path.Direction.CCW);
					if((sides&0x08)==0)
						fillPath.addRect(
						right-getCornerRadius(app.json.Params.this), bottom-getCornerRadius(app.json.Params.this),
						right,bottom, Path.Direction.CCW);
				}
				if(gradientColor!=null){
					if(getGradient(app.json.Params.this)==null)
					{
						
						float x1,y1,x2,y2;
						// A null orientation, for example after an invalid attribute value, falls
						// back to a top-left to bottom-right diagonal.
						switch(gradientOrientation==null?GradientOrientation.TL_BR:gradientOrientation){
							case TL_BR:
								x1=left;y1=top;x2=right;y2=bottom;
								break;
							case TOP_BOTTOM:
								x1=left;y1=top;x2=left;y2=bottom;
								break;
							case TR_BL:
								x1=right;y1=top;x2=left;y2=bottom;
								break;
							case RIGHT_LEFT:
								x1=right;y1=top;x2=left;y2=top;
								break;
							case BR_TL:
								x1=right;y1=bottom;x2=left;y2=top;
								break;
							case BOTTOM_TOP:
								x1=left;y1=bottom;x2=left;y2=top;
								break;
							case BL_TR:
								x1=left;y1=bottom;x2=right;y2=top;
								break;
							case LEFT_RIGHT:
								x1=left;y1=top;x2=right;y2=top;
								break;
							default:
								x1=left;y1=top;x2=right;y2=bottom;
								break;
						}

						boolean sel=view.isSelected();
						// Two stops, from the fill color to the gradient color, both resolved for
						// the current selected state. Null positions spread them evenly.
						setGradient(app.json.Params.this, new LinearGradient(x1, y1, x2, y2, new int[]{
								fillColor.getColorForState(sel?selectedState:emptyState,fillColor.getDefaultColor()),
										gradientColor.getColorForState(sel?selectedState:emptyState, gradientColor.getDefaultColor())}, null, Shader.TileMode.CLAMP));
						fillPaint.setShader(getGradient(app.json.Params.this));
					}
				} else {
					// Without a gradient color, the fill is the state's solid color, or
					// transparent when no fill color is set.
					fillPaint.setColor(fillColor==null?Color.TRANSPARENT:fillColor.getColorForState(view.isSelected()?selectedState:emptyState,fillColor.getDefaultColor()));
				}
				
				canvas.drawPath(getFillPath(app.json.Params.this), fillPaint);
				// The stroke follows strokeRect, not the inset fill. Its corner patches are laid
				// out from 0 to width and height, not from the half-stroke inset.
				if(strokeWidth>0){
					getStrokePath(app.json.Params.this).reset();
					getStrokePath(app.json.Params.this).addRoundRect(getStrokeRect(app.json.Params.this), 
							getCornerRadius(app.json.Params.this),getCornerRadius(app.json.Params.this), Path.Direction.CCW);
					if(sides>0){
						if((sides&1)==0)
							getStrokePath(app.json.Params.this).addRect(0, 0, 
							getCornerRadius(app.json.Params.this), getCornerRadius(app.json.Params.this), Path.Direction.CCW);
						if((sides&2)==0)
							getStrokePath(app.json.Params.this).addRect(width-getCornerRadius(app.json.Params.this), 0, 
							width, getCornerRadius(app.json.Params.this), Path.Direction.CCW);
						if((sides&4)==0)
							getStrokePath(app.json.Params.this).addRect(0, height-getCornerRadius(app.json.Params.this),
							getCornerRadius(app.json.Params.this), height, Path.Direction.CCW);
						if((sides&8)==0)
							getStrokePath(app.json.Params.this).addRect(width-getCornerRadius(app.json.Params.this),
							height-getCornerRadius(app.json.Params.this),width, height, Path.Direction.CCW);
					}
					// strokeMode 3 strokes in both states, 1 only unselected, 2 only selected, and
					// 0 never.
					if(view.isSelected()&&(strokeMode&2)==2){
						strokePaint.setColor(strokeColor.getColorForState(selectedState, strokeColor.getDefaultColor()));
						canvas.drawPath(getStrokePath(app.json.Params.this), strokePaint);
					} else if(!view.isSelected()&&(strokeMode&1)==1){
						strokePaint.setColor(strokeColor.getColorForState(emptyState, strokeColor.getDefaultColor()));
						canvas.drawPath(getStrokePath(app.json.Params.this), strokePaint);
					}
				}
				canvas.restore();
			}
		});
		return background;
	}

	/**
	 * These static accessors are what the draw callback uses to reach the shared geometry and
	 * cache.
	 */
	public static float getCornerRadius(app.json.Params p) {
		return p.cornerRadius;
	}

	public static RectF getStrokeRect(app.json.Params p){
		return p.strokeRect;
	}
	
	public static LinearGradient getGradient(app.json.Params p){
		return p.gradient;
	}
	
	/**
	 * Returns the stored value so the caller can use it inline.
	 */
	public static LinearGradient setGradient(app.json.Params p,LinearGradient value){
		p.gradient=value;
		return value;
	}

	public static Path getFillPath(app.json.Params p) {
		return p.fillPath;
	}
	
	public static Path getStrokePath(app.json.Params p) {
		return p.strokePath;
	}
	
	public void onLayout(boolean change, int l, int t, int r, int b) {
		if(view==null)return;
		width=view.getWidth();height=view.getHeight();
		rect.left=rect.top=0;rect.right=width;rect.bottom=height;
		strokeRect.left=strokeRect.top=0;strokeRect.right=width;strokeRect.bottom=height;
		// Insetting by half the stroke width keeps the whole stroke inside the view. For example,
		// width 4 on a 100x40 view gives 2..98 by 2..38.
		strokeRect.inset(strokeWidth/2, strokeWidth/2);
		
		// In circle mode the radius is always half the height, overriding any set radius. A
		// 40-pixel-high view gets radius 20, giving round ends.
		if(circle)cornerRadius=height/2.0F;
		// Clearing the cache forces the next draw to rebuild the gradient for the new bounds.
		gradient=null;
	}

	/**
	 * @return the rect
	 */
	public static RectF getRect(app.json.Params p) {
		return p.rect;
	}

	/**
	 * Invalidating triggers a redraw. While a gradient is cached, the fill keeps the cached shader
	 * until the next layout clears it.
	 */
	public void setFillColor(int color){
		fillColor=ColorStateList.valueOf(color);
	if(view!=null)view.invalidate();}
	
	public void setGradientColor(int color){
		gradientColor=ColorStateList.valueOf(color);
		if(view!=null)view.invalidate();}

	/**
	 * Nothing is invalidated here. The new orientation is used when the gradient is next rebuilt.
	 */
	public void setGradientOrientation(GradientOrientation orientation){

		gradientOrientation=orientation;
	}

	/**
	 * This doesn't redraw, and in circle mode the next onLayout replaces the value.
	 */
	public void setCornerRadius(float px) {
		cornerRadius=px;
	}
	
}
