package com.lorbedex.rotator8t0033relarch0002;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a default sample image and the frame, and derives the pick section rectangle and slice
 * size from them.
 */
public class MMPreviewGadget {
	
	// Frame bitmap drawn over the picture in the preview gadget.
	private Bitmap mFrame; 
	
	private Bitmap mMuCanvasBitmap;
	private Canvas mMuCanvas;
	
	// Default sample image, used to size the pick section.
	private Bitmap mDefaultSampleImage;
		
	private static final int mDefaultSampleImageDrawableId = R.drawable.arch00;
	private static final int mFrameDrawableId = R.drawable.pick_image_blue_rim_1052;
		
	/**
	 * Separate copies of MMBitmap's constants; a change there must be made here by hand.
	 */
	public static final Bitmap.Config BITMAP_CONFIG_DEFAULT = Bitmap.Config.ARGB_8888;
	public static final Bitmap.Config BITMAP_CONFIG_4444 = Bitmap.Config.ARGB_4444;
	public static final Bitmap.Config BITMAP_CONFIG_565 = Bitmap.Config.RGB_565;
	public static final Bitmap.Config BITMAP_CONFIG_FAST = BITMAP_CONFIG_565;
	
	MMSampleSet mSampleSet;

	Context mCtx;

	Class<MMRotator8t0033RelArch0002> theMmRotatorClass = MMRotator8t0033RelArch0002.class;

	// Default pick section dimensions, in pixels.
	private static final int mDefaultPickSectionStartTopY = 40;
	private static final int mDefaultPickSectionHeightFull = 480;
	private static final int mDefaultPickSectionWidthSlice = 96;
	private static final int mDefaultPickSectionStartLeftFromCenterOffsetX = 192;
	
	int mPickSectionStartLeftX;
	int mPickSectionStartTopY;
	
	int mPickSectionHeightFull;
	int mPickSectionWidthFull;
	
	int mPickSectionHeightSlice;
	int mPickSectionWidthSlice;
	

	Matrix mOriginRotationMatrix;
	
	
	/**
	 * Order matters. initSetPickSectionDimensions reads the sample image's width, and
	 * initMakeOriginRotationMatrix needs the slice sizes set before it.
	 */
	public MMPreviewGadget(Context context) {
		mCtx = context;
		
		new MMSampleSet(mCtx);

		handleMakeDefaultSampleImageBitmap();
		
		initSetPickSectionDimensions();
		
		initMakeOriginRotationMatrix();
	
	}

	/**
	 * Prepares as a bitmap, what you already get as an android renderable
	 * resource object that you access with a drawable resource id
	 * int theDrawableId, like the standard android ImageView does.
	 * 
	 * <p>You don't usually get a bitmap directly from a drawable resource id,
	 * but it's possible if you use BitmapFactory.decodeStream, wrapping
	 * the int theDrawableId inside openRawResource.
	 * 
	 * @param theDrawableId the drawable id of a resource preprepared for rendering 
	 * @return  the bitmap that is generated
	 */
	public Bitmap doMakeABitmapFromDrawableId(int theDrawableId) {

		// decodeStream returns null if the resource can't be decoded as an image.
		Bitmap aBitmapImage = null;
		try (InputStream in = mCtx.getResources().openRawResource(theDrawableId)) {
			aBitmapImage = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
		}

		return aBitmapImage;

	}
	
	/**
	 * Draws a framed picture onto the mutable canvas, composed of both a
	 * picture bitmap and the frame bitmap.
	 * 
	 * <p>
	 * doMakeAFramedImageBitmap scales the picture to the size of the frame,
	 * draws it, draws the frame on top, and returns a copy of the result.
	 * The mutable canvas must have been made by handleMakeMutableCanvas().
	 * </p>
	 * 
	 * @param originalBitmapImage
	 *            The picture placed inside the frame.
	 * @return A composite image of the picture and the frame, as a bitmap.
	 */

	public Bitmap doMakeAFramedImageBitmap( Bitmap originalBitmapImage ) {
		
		// Scale the original arch image to size of the frame.
		Bitmap aScaledBitmap = Bitmap.createScaledBitmap(
				originalBitmapImage, mFrame.getWidth(), mFrame.getHeight(), true);

		// Draw the picture bitmap onto a mutable canvas, as the bottom
		// layer of the composite. Draw the frame image on top.
		mMuCanvas.drawBitmap(aScaledBitmap, 0, 0, null);

		// Drawn second so the frame lies over the picture. Both are frame-sized at 0,0, so the
		// frame covers the picture exactly.
		mMuCanvas.drawBitmap(mFrame, 0, 0, null);

		// Return the composite image as a bitmap.
		Bitmap aFramedBitmap = Bitmap.createBitmap(mMuCanvasBitmap);
		return aFramedBitmap;
	}
	
	
	/**
	 * Cuts x from mPickSectionStartLeftX and y from 40, 384 wide by 480 high, through the origin
	 * matrix. The source must be at least start x + 384 wide and 520 high, or createBitmap throws
	 * IllegalArgumentException.
	 */
	public Bitmap doMakeAFullPickImageBitmap( Bitmap originalBitmap ) {
		
		Bitmap aFullPickImageBitmap = Bitmap.createBitmap(originalBitmap,
				mPickSectionStartLeftX, mPickSectionStartTopY,
				mPickSectionWidthFull, mPickSectionHeightFull,
				mOriginRotationMatrix, false);

		return aFullPickImageBitmap;
	}
	
	

	
	public Bitmap handleMakeFrameBitmap() {

		mFrame = doMakeABitmapFromDrawableId(mFrameDrawableId);

		return mFrame;
	}

	public boolean checkFrameBitmapExists() {

		/* Always reports true. */
		return true;
	}

	/* Gets preexisting not new or remade bitmap. */
	public Bitmap getFrameBitmap() {
		return mFrame;
	}
	
	/**
	 * Needs mFrame, which the constructor makes. Each call replaces the earlier canvas and bitmap.
	 * ARGB_4444 keeps an alpha channel at half the memory of ARGB_8888.
	 */
	public Canvas handleMakeMutableCanvas() {
		mMuCanvasBitmap = Bitmap.createBitmap(mFrame.getWidth(),
				mFrame.getHeight(), BITMAP_CONFIG_4444 );

		// Make mMuCanvas.
		mMuCanvas = new Canvas(mMuCanvasBitmap);
		return mMuCanvas;
	}
	
	public boolean checkMutableCanvasBitmapExists() {

		/* Always reports true. */
		return true;
	}

	/* Gets preexisting not new or remade bitmap. */
	public Bitmap getMutableCanvasBitmap() {
		return mMuCanvasBitmap;
		
	}
	
	/* Makes the frame bitmap if it isn't set yet, then sets the pick section dimensions. */
	private void initSetPickSectionDimensions() {
		
		if (mFrame == null) {
			handleMakeFrameBitmap();
		}
		
		// Centers the section horizontally on the sample image. For an 800-wide sample, start x =
		// 400 - 192 = 208 and the section spans 208 to 592. A sample narrower than 384 gives a
		// negative start.
		mPickSectionStartLeftX = mDefaultSampleImage.getWidth() / 2 - mDefaultPickSectionStartLeftFromCenterOffsetX;
		mPickSectionStartTopY = mDefaultPickSectionStartTopY;
		mPickSectionWidthFull = (mDefaultPickSectionStartLeftFromCenterOffsetX * 2);
		mPickSectionHeightFull = mDefaultPickSectionHeightFull;
		
		// A slice is a quarter of the full pick section in each dimension.
		mPickSectionWidthSlice = (mPickSectionWidthFull / 4);
		// 384/4 = 96 and 480/4 = 120.
		mPickSectionHeightSlice = (mPickSectionHeightFull / 4);
	}

	public int getPickSectionStartLeftX() {
		return mPickSectionStartLeftX;
	}
	
	public int getPickSectionStartTopY() {
		return mPickSectionStartTopY;
	}
	
	public int getPickSectionWidthFull() {
		return mPickSectionWidthFull;
	}
	
	public int getPickSectionHeightFull() {
		return mPickSectionHeightFull;
	}
	
	public int getPickSectionWidthSlice() {
		return mPickSectionWidthSlice;
	}
	
	public int getPickSectionHeightSlice() {
		return mPickSectionHeightSlice;
	}
	

	/**
	 * Must run after initSetPickSectionDimensions, since the slice sizes are passed to
	 * MMSliceImage.
	 */
	private void initMakeOriginRotationMatrix() {
		
		MMSliceImage slimgOrigin = new MMSliceImage(
				mCtx, mPickSectionWidthSlice, mPickSectionHeightSlice, 0, 0, 0);

		 mOriginRotationMatrix = slimgOrigin.handleMakeRotationMatrix(0);
	}
	
	
	/* Called once from the constructor. */
	public Bitmap handleMakeDefaultSampleImageBitmap() {
		
		// Within this class the sample image is read only to center the pick section.
		mDefaultSampleImage = doMakeABitmapFromDrawableId(mDefaultSampleImageDrawableId);
		return mDefaultSampleImage;
	}
}
