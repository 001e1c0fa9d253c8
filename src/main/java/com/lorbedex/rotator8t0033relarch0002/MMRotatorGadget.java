package com.lorbedex.rotator8t0033relarch0002;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class MMRotatorGadget {

	MMGlobals gg = new MMGlobals();
	Class<MMRotator8t0033RelArch0002> theMmRotatorClass = MMRotator8t0033RelArch0002.class;
	Context mCtx;

	/* fields set as globals */
	private static final int mPulledRotatorDrawableId = R.drawable.pulledrotator;
	private static final int mRotatorDrawableId = R.drawable.rotator_wheel_1025;
	private static final int mWheelRimDrawableId = R.drawable.rotator_wheel_rim_silver_frame_1036;
	public static final Bitmap.Config BITMAP_CONFIG_DEFAULT = Bitmap.Config.ARGB_8888; //best
	public static final Bitmap.Config BITMAP_CONFIG_4444 = Bitmap.Config.ARGB_4444; //middle
	public static final Bitmap.Config BITMAP_CONFIG_565 = Bitmap.Config.RGB_565; //fast
	public static final Bitmap.Config BITMAP_CONFIG_FAST = BITMAP_CONFIG_565;
	public static boolean staticCheckRotatorMeasured = false;
	private Bitmap mRotator;
	private Bitmap mMuCanvasBitmap;
	private Canvas mMuCanvas;
	private Bitmap mWheelRim;
	private Bitmap mMuCanvasBitmapRotator;
	private Canvas mMuCanvasRotator;
	private int mRotatorMeasuredWidth;
	private int mRotatorMeasuredHeight;
	private ImageView mContainerImageView;
	private boolean mMeasuredXYSet = staticCheckRotatorMeasured;
	private int mRotatorTouchSensitiveX;
	private int mRotatorTouchSensitiveY;

	/* BEGIN constructors, and setters and getters  */
	public MMRotatorGadget(Context c) {
		mCtx = c;
		mRotator = null;
	} 

	public MMRotatorGadget(Context c, ImageView v) {
		mCtx = c;
		mRotator = null;
		mContainerImageView = v;
	}
	/* END constructors, and setters and getters  */

	/* BEGIN support functions  */
	public Bitmap doMakeABitmapFromDrawableId(int theDrawableId) {
		
		Bitmap aBitmapImage = null;
		// decodeStream returns null when the resource cannot be decoded, and callers get that
		// null.
		try (InputStream in = mCtx.getResources().openRawResource(theDrawableId)) {
			aBitmapImage = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
		}
		return aBitmapImage;
	}

	public Bitmap doMakeAFramedImageBitmap(Bitmap originalBitmapImage) {
		Bitmap resultBitmap = Bitmap.createBitmap(mMuCanvasBitmap);
		return resultBitmap;
	} /* END making framed image function */
	/* END support functions  */

	/* BEGIN make bitmap block/ section */

	/* makes the wheelrim image bitmap */
	public Bitmap handleMakeWheelRimBitmap() {
		// make wheel-rim bitmap
		mWheelRim = doMakeABitmapFromDrawableId(mWheelRimDrawableId); //our wheel rim		
		return mWheelRim;
	}
	/* END make wheelrim image bitmap function */

	/* BEGIN Canvas and mutable canvas drawing and bitmap functions  */
	public Canvas handleMakeMutableCanvas() {
		// handleMakeWheelRimBitmap must run first. The drawing buffer takes the rim's size, so
		// anything drawn past the rim's bounds is cut off.
		mMuCanvasBitmap = Bitmap.createBitmap(mWheelRim.getWidth(),
				mWheelRim.getHeight(), BITMAP_CONFIG_4444);
		mMuCanvas = new Canvas(mMuCanvasBitmap);
		return mMuCanvas;
	}
	/* END mutable canvas draw functions   */

	/* BEGIN checking muCanvas and in later functions a layered canvas  */
	public boolean checkMutableCanvasBitmapExists() {
		return true;
	}

	public Bitmap getMutableCanvasBitmap() {
		return mMuCanvasBitmap;
	}

	public void handleDrawOnCanvasNewBitmap(Bitmap newB) {
		// handleMakeMutableCanvas must run first. Draws stack in call order, so a later bitmap
		// covers an earlier one.
		mMuCanvas.drawBitmap(newB, 0, 0, null);
	}

	public void handleDrawOnCanvasDimdBitmap(Bitmap newB, int startX, int startY) {
		mMuCanvas.drawBitmap(newB, startX, startY, null);
	}

	public void handleDrawOnCanvasDimdPaintedBitmap(Bitmap newB, int startX,
			int startY, Paint paint) {
		mMuCanvas.drawBitmap(newB, startX, startY, paint);
	}

	public Bitmap handleMakeAViewUseableDrawableBitmap() {
		Bitmap resultBitMap = Bitmap.createBitmap(getMutableCanvasBitmap());
		/* "createBitmap(Bitmap source) 
		Returns an immutable bitmap from the source bitmap. 
		The new bitmap may be the same object as source, or a copy may have been made. 
		It is initialized with the same density as the original bitmap." */
		return resultBitMap;
	}
	/* END checking muCanvas functions  */

	/* BEGIN rotator functions block / section */
	/* make multiple draw buffer using handleMakeMutableCanvasRotator  */
	public Canvas handleMakeMutableCanvasRotator() {
		// A rotator bitmap must be loaded first, from either the plain or the pulled rotator
		// drawable. Its buffer takes that bitmap's size.
		mMuCanvasBitmapRotator = Bitmap.createBitmap(mRotator.getWidth(),
				mRotator.getHeight(), BITMAP_CONFIG_4444);
		mMuCanvasRotator = new Canvas(mMuCanvasBitmapRotator);
		return mMuCanvasRotator;
	}

	public Bitmap getMutableCanvasBitmapRotator() {
		return mMuCanvasBitmapRotator;
	}

	public Bitmap getRotatorImageBitmap() {
		return mRotator;
	}
	
	public Bitmap handleMakeRotatorBitmap() {
		// make rotator bitmap
		mRotator = doMakeABitmapFromDrawableId(mRotatorDrawableId); //our rotator		
		return mRotator;
	}
	
	public Bitmap handleMakeRotatorBitmapFromPulledRotatorImage() {
		// make rotator bitmap from the pulled rotator image
		mRotator = doMakeABitmapFromDrawableId(mPulledRotatorDrawableId); 		
		return mRotator;
	}
	
	/* END rotator drawing block / section */

	/* BEGIN: check touch sensitive locations */
	public boolean checkTouchedCentermostSlice(float xx, float yy) {
		boolean result = false; 
		// The half-size of the square hit box is 6% of the measured width, used for both axes. For
		// example, a 400x400 view gives a buffer of 24 and a centre of (200, 64), so the hit is
		// 176<x<224 and 40<y<88. The bounds are strict, so touches exactly on the edge miss.
		int BufferPixels =  (int)Math.floor((mRotatorMeasuredWidth) * 0.06);
		Log.v(gg.staticLabelRotator,"checkSensitive sees " + xx + "," + yy );
		
		/* force front of rotator to be at 0.5, 0.16 */
		int touchX = (int)Math.floor(xx);
		int touchY = (int)Math.floor(yy);
		// These fields are overwritten by every slice check, so they only hold the centre of the
		// last slice tested.
		mRotatorTouchSensitiveX = (int)Math.floor((mRotatorMeasuredWidth) * 0.5) ;
		mRotatorTouchSensitiveY = (int)Math.floor((mRotatorMeasuredHeight) * 0.16) ;
		
		Log.v(gg.staticLabelRotator,"TouchSensitive at " + mRotatorTouchSensitiveX + "," + mRotatorTouchSensitiveY);
		Log.v(gg.staticLabelRotator,"checkSensitive forces " + touchX + "," + touchY );
		if (touchX < (mRotatorTouchSensitiveX + BufferPixels))
		{
			if (touchX > (mRotatorTouchSensitiveX - BufferPixels))
			{
				if (touchY < (mRotatorTouchSensitiveY + BufferPixels))
				{
					if (touchY > (mRotatorTouchSensitiveY - BufferPixels))
					{
						result = true;
					}
				}
			}		
		}

		return result;
	}
	public boolean checkTouchedRightsideSlice(float xx, float yy) {
		boolean result = false; 
		int BufferPixels =  (int)Math.floor((mRotatorMeasuredWidth) * 0.1);
		Log.v(gg.staticLabelRotator,"checkSensitive sees " + xx + "," + yy );
		int touchX = (int)Math.floor(xx);
		int touchY = (int)Math.floor(yy);
		
		// This box is the centre slice moved 60 px right and 60 px down, with a buffer of 10% of
		// the width. For 400x400 this gives a buffer of 40 and a centre of (260, 124).
		mRotatorTouchSensitiveX = (int)Math.floor((mRotatorMeasuredWidth) * 0.5) + 60 ;
		mRotatorTouchSensitiveY = (int)Math.floor((mRotatorMeasuredHeight) * 0.16) + 60 ;
		
		Log.v(gg.staticLabelRotator,"TouchSensitive at " + mRotatorTouchSensitiveX + "," + mRotatorTouchSensitiveY);
		Log.v(gg.staticLabelRotator,"checkSensitive forces " + touchX + "," + touchY );
		if (touchX < (mRotatorTouchSensitiveX + BufferPixels))
		{
			if (touchX > (mRotatorTouchSensitiveX - BufferPixels))
			{
				if (touchY < (mRotatorTouchSensitiveY + BufferPixels))
				{
					if (touchY > (mRotatorTouchSensitiveY - BufferPixels))
					{
						result = true;
					}
				}
			}		
		}

		return result;
	}
	public boolean checkTouchedLeftsideSlice(float xx, float yy) {
		boolean result = false; 
		int BufferPixels =  (int)Math.floor((mRotatorMeasuredWidth) * 0.1);
		Log.v(gg.staticLabelRotator,"checkSensitive sees " + xx + "," + yy );
		
		int touchX = (int)Math.floor(xx);
		int touchY = (int)Math.floor(yy);
		// This box is moved 40 px left and 60 px down from the centre slice, with a 10% buffer.
		// For 400x400 this gives a centre of (160, 124).
		mRotatorTouchSensitiveX = (int)Math.floor((mRotatorMeasuredWidth) * 0.5) - 40 ;
		mRotatorTouchSensitiveY = (int)Math.floor((mRotatorMeasuredHeight) * 0.16) + 60 ;
		
		Log.v(gg.staticLabelRotator,"TouchSensitive at " + mRotatorTouchSensitiveX + "," + mRotatorTouchSensitiveY);
		Log.v(gg.staticLabelRotator,"checkSensitive forces " + touchX + "," + touchY );
		if (touchX < (mRotatorTouchSensitiveX + BufferPixels))
		{
			if (touchX > (mRotatorTouchSensitiveX - BufferPixels))
			{
				if (touchY < (mRotatorTouchSensitiveY + BufferPixels))
				{
					if (touchY > (mRotatorTouchSensitiveY - BufferPixels))
					{
						result = true;
					}
				}
			}		
		}

		return result;
	}
	public void initSetMeasuredXYFirstTime() {
		/* measure again while no usable size has been taken yet */
		if (!staticCheckRotatorMeasured || mRotatorMeasuredWidth == 0 || mRotatorMeasuredHeight == 0) {
			mRotatorMeasuredWidth = mContainerImageView.getMeasuredWidth() ;
			mRotatorMeasuredHeight = mContainerImageView.getMeasuredHeight() ;		
			Log.v(gg.staticLabelRotator,"setmeasured at " + mRotatorMeasuredWidth + "," + mRotatorMeasuredHeight );
			staticCheckRotatorMeasured = true;
		}
		
	}
	/**
	 * This sets the view first, because initSetMeasuredXYFirstTime reads it.
	 */
	public void initSetMeasuredXYFirstTime(ImageView vRotator) {
		/* Sets things up with their imageview, then calls the XY stuff. */
		mContainerImageView = vRotator;
		initSetMeasuredXYFirstTime();
	}

	/* END check touch functions */
	
	/* BEGIN global drawable and view functions */
	public void setContainerImageView(ImageView v) {
		mContainerImageView = v;
	} 
	public ImageView getContainerImageView() {
		return mContainerImageView;
	}
	/* END global drawable and view functions */

}
