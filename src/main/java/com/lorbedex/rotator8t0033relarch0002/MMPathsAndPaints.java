package com.lorbedex.rotator8t0033relarch0002;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * The constructor builds every paint and path once. The getters return those same shared objects,
 * so a caller that changes one affects every other caller.
 */
public class MMPathsAndPaints {
	Paint mPaintFillClear; 
	Paint mPaintStrokeGray;
	Paint mPaintStrokeBlack;
	
	Path mPickSlicePathFillClearLeft;
	Path mPickSlicePathFillClearRight;
	Path mPickSlicePathBlackTriangle;
	
	Context mCtx;
	

	
	
	public MMPathsAndPaints(Context context)
	{
		mCtx = context;
		handleInitSetPathsAndPaints();
	}

	// Method to return the left clear-fill path.
		public Path getPathFillClearLeft() {

				return mPickSlicePathFillClearLeft;
		}

		// Method to return the right clear-fill path.
		public Path getPathFillClearRight() {
				return mPickSlicePathFillClearRight;
		}
			
		// Method to return mPickSlicePathBlackTriangle which is Black Triangle.
		public Path getPathLittleBlackTriangle() {
			return mPickSlicePathBlackTriangle;
		}

		// Method to return mPickSlicePathBlackTriangle which is Black Triangle.
		public Path getPathBlackTriangle() {
			return mPickSlicePathBlackTriangle;
		}
		
		public Paint getPaintStrokeGray() {
			return mPaintStrokeGray;
	}
		
		public Paint getPaintStrokeBlack() {
			return mPaintStrokeBlack;				
	}
		
		public Paint getPaintFillClear() {
			return mPaintFillClear;
		}
		
		/**
		 * Left corner (0,0), (0,120), (48,120). Together with the right corner and the black
		 * triangle it tiles the 96 by 120 box. 96 by 120 is the slice size MMPreviewGadget
		 * derives: 384/4 by 480/4.
		 */
		private Path initSetSlicePathRedFillClearLeft()
		{
			Path aSlicePathRedFillClearLeft = new Path(); // Left side, fill in clear.
			aSlicePathRedFillClearLeft.moveTo(0,0); // Top Left
			aSlicePathRedFillClearLeft.lineTo(0, MMSliceImage.mDefaultPickSliceHeight); // Bottom Left
			aSlicePathRedFillClearLeft.lineTo(MMSliceImage.mDefaultPickSliceRotationCenterX, MMSliceImage.mDefaultPickSliceHeight); // Bottom Middle
			aSlicePathRedFillClearLeft.close(); //Line back to Top Left
			mPickSlicePathFillClearLeft = aSlicePathRedFillClearLeft;
			return aSlicePathRedFillClearLeft;
		}
				
		/**
		 * Right corner (96,0), (96,120), (48,120). It mirrors the left one about x = 48.
		 */
		private Path initSetSlicePathRedFillClearRight()
		{
			Path aSlicePathRedFillClearRight = new Path(); //Right side, fill in clear.
			aSlicePathRedFillClearRight.moveTo(MMSliceImage.mDefaultPickSliceWidth, 0); // Top Right
			aSlicePathRedFillClearRight.lineTo(MMSliceImage.mDefaultPickSliceWidth, MMSliceImage.mDefaultPickSliceHeight); // Bot Right
			aSlicePathRedFillClearRight.lineTo(MMSliceImage.mDefaultPickSliceRotationCenterX, MMSliceImage.mDefaultPickSliceHeight); // Bottom Middle
			aSlicePathRedFillClearRight.close(); //Line back to Top Right
			mPickSlicePathFillClearRight = aSlicePathRedFillClearRight;
			return aSlicePathRedFillClearRight;
		}
		
		private Path initSetSlicePathBlackTriangle()
		{
			// Points down: its tip at (48,120) is shared with both corner paths.
			Path aSlicePathBlackTriangle = new Path(); // Downward-pointing triangle.
			aSlicePathBlackTriangle.moveTo(0,0); // Top Left
			aSlicePathBlackTriangle.lineTo(MMSliceImage.mDefaultPickSliceRotationCenterX, MMSliceImage.mDefaultPickSliceHeight); // Bottom Middle
			aSlicePathBlackTriangle.lineTo(MMSliceImage.mDefaultPickSliceWidth, 0); // Top Right
			aSlicePathBlackTriangle.close(); //Line back to Top Left
			mPickSlicePathBlackTriangle = aSlicePathBlackTriangle;
			return aSlicePathBlackTriangle;
		}
		
		private Paint initSetPaintStrokeGray()
		{
			Paint aPaintStrokeGray = new Paint();
			aPaintStrokeGray.setStyle(Paint.Style.STROKE);
			aPaintStrokeGray.setStrokeWidth(2);
			aPaintStrokeGray.setColor(Color.GRAY);
			mPaintStrokeGray = aPaintStrokeGray;
			return aPaintStrokeGray;
		}
		
		private Paint initSetPaintStrokeBlack()
		{
			Paint aPaintStrokeBlack = new Paint();
			aPaintStrokeBlack.setStyle(Paint.Style.STROKE);
			aPaintStrokeBlack.setStrokeWidth(2);
			aPaintStrokeBlack.setColor(Color.BLACK);
			mPaintStrokeBlack = aPaintStrokeBlack;
			return aPaintStrokeBlack;
		}
			
		private Paint initSetPaintFillClear()
		{
			Paint aFillPaintClear = new Paint();
			aFillPaintClear.setAntiAlias(true);							
			aFillPaintClear.setStyle(Paint.Style.FILL);
			// Nearly transparent black; with DST_IN it clears the destination where drawn.
			final int theColorTransparent = (5 << 24);

			// Alpha 5, RGB 0. DST_IN keeps the destination color and multiplies its alpha by
			// 5/255, about 2%, so the covered area becomes nearly clear.
			aFillPaintClear.setColor(theColorTransparent);
			aFillPaintClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			mPaintFillClear = aFillPaintClear;
			return aFillPaintClear;
		}
		
		
		/**
		 * The order doesn't matter because each init is independent. Calling this again replaces
		 * every field with new objects, and references callers already hold keep the old ones.
		 */
		public void handleInitSetPathsAndPaints()
		{
			initSetPaintStrokeBlack();
			initSetPaintFillClear();
			initSetPaintStrokeGray();
			initSetSlicePathBlackTriangle();
			initSetSlicePathRedFillClearLeft();
			initSetSlicePathRedFillClearRight();
			
		}
		
}
