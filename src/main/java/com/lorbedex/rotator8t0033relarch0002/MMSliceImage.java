package com.lorbedex.rotator8t0033relarch0002;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

// This class holds the scaffolding and staging used for
// a slice image rotator, preview and synthesis.
// It sits a level below the MMPreviewGadget.

public class MMSliceImage {
	
	/**
	 * BITMAP_CONFIG_FAST is an alias for RGB_565, which has no alpha channel.
	 */
	public static final Bitmap.Config BITMAP_CONFIG_DEFAULT=Bitmap.Config.ARGB_8888;
	public static final Bitmap.Config BITMAP_CONFIG_4444=Bitmap.Config.ARGB_4444;
	public static final Bitmap.Config BITMAP_CONFIG_565=Bitmap.Config.RGB_565;
	public static final Bitmap.Config BITMAP_CONFIG_FAST=BITMAP_CONFIG_565;

	/**
	 * The default slice is 96x120. Its default centre of (48,60) is replaced once
	 * handleMakeRotationMatrix runs.
	 */
	static final int mDefaultPickSliceWidth=96;
	static final int mDefaultPickSliceHeight=120;
	static final int mDefaultPickSliceRotationAngle=0;
	static final int mDefaultPickSliceRotationCenterX=mDefaultPickSliceWidth/2;
	static final int mDefaultPickSliceRotationCenterY=mDefaultPickSliceHeight/2;
    
	Context mCtx;
    Matrix mRotationMatrix;
    int mWidth;
    int mHeight;
    int mRotationCenterX;
    int mRotationCenterY;
    int mRotationAngle;
    Bitmap mRotatedBitmap;
	// the slice bitmap 
	Bitmap mBitmap;
    // a mutable canvas and bitmap 
    // so we can craft the thumbnails as we see fit...
    Bitmap mMuCanvasBitmap; // for canvas 
    Canvas mMuCanvas;
    

	public MMSliceImage(Context context) {
		mCtx=context;
		mWidth=mDefaultPickSliceWidth;
		mHeight=mDefaultPickSliceHeight;
		mRotationCenterX=mDefaultPickSliceRotationCenterX;
		mRotationCenterY=mDefaultPickSliceRotationCenterY;
		mRotationAngle=mDefaultPickSliceRotationAngle;
    }
    public MMSliceImage(Context context, int width, int height,
    		int rotationCenterX, int rotationCenterY, int rotationAngle) {
		mCtx=context;
		mWidth=width;
		mHeight=height;
		mRotationCenterX=rotationCenterX;
		mRotationCenterY=rotationCenterY;
		mRotationAngle=rotationAngle;
    }
    
   // pivots about the bottom center of the slice
  public Matrix handleMakeRotationMatrix(int newRotationAngle){
     	mRotationMatrix=new Matrix();
    	// The pivot is the bottom centre, so a 96x120 slice turns about (48,120). Odd widths
    	// round down, so 97 gives 48. This overwrites any centre passed to the constructor.
    	mRotationCenterX=mWidth/2;
     	mRotationCenterY=mHeight;
     	// setRotate takes degrees. Positive angles turn clockwise on screen because y grows
     	// downward.
     	mRotationMatrix.setRotate(newRotationAngle, mRotationCenterX, mRotationCenterY);
     	return mRotationMatrix;
     }
  public Matrix handleMakeRotationMatrix(){
	  return handleMakeRotationMatrix(mRotationAngle);
  }
 
 public Matrix getRotationMatrix(){
      return mRotationMatrix;
  }

  public void setBitmap(Bitmap newBitmap){
      mBitmap=newBitmap;
 }
 public void setBitmapFromSomeFullBitmap(Bitmap someFullBitmap){
     // Stretches to exactly mWidth x mHeight with filtering, so the source aspect ratio is not
     // kept.
     mBitmap=Bitmap.createScaledBitmap(someFullBitmap, mWidth, mHeight, true);
 }

 
 public Bitmap getBitmap(){
      return mBitmap;
  }

  // create a mutable bitmap and attach a new canvas to it
  public Canvas handleMakeMutableCanvas(){
		// create bitmap and canvas we'll store together.
    	mMuCanvasBitmap=Bitmap.createBitmap(mWidth, mHeight,BITMAP_CONFIG_4444);
		// Each call makes a new ARGB_4444 bitmap and canvas, dropping anything drawn on the
		// previous one.
		mMuCanvas=new Canvas(mMuCanvasBitmap);
		return mMuCanvas;
	}
    public boolean checkMutableCanvasBitmapExists(){
  	  return true;
    }
    // encapsulate correspondence between canvas and its bitmap.
  public Bitmap getMutableCanvasBitmap() {
   	return mMuCanvasBitmap;
  }
  public void handleDrawOnCanvasNewBitmap(Bitmap newB){
	 // mMuCanvas must already exist. The bitmap is drawn at the top-left without scaling.
	 mMuCanvas.drawBitmap(newB,0, 0, null);
   }
	// Paint a triangle slice on this canvas/bitmap.
	// This is not just a picture of the triangle but a thumbnail of a slice,
	// so we try to make it look like a slice as the triangle.
	public Bitmap handleDrawOnCanvasTriangleSlice(){
 	if (mMuCanvas==null) {
 	   handleMakeMutableCanvas();	
    		// we can't assume we got called in the right order, so ensure there's a canvas.
    		}
   MMPathsAndPaints pp=new MMPathsAndPaints(mCtx);
 	
	// Fill in the canvas.
	mMuCanvas.drawBitmap(mBitmap,0, 0, null);
	// Order matters here. Each later path paints over the image and outline, and the clear fills
	// go last, over the gray strokes. mBitmap must be set first.
	mMuCanvas.drawPath(pp.getPathBlackTriangle(), pp.getPaintStrokeBlack());
	mMuCanvas.drawPath(pp.getPathFillClearLeft(), pp.getPaintStrokeGray());      	
	mMuCanvas.drawPath(pp.getPathFillClearRight(), pp.getPaintStrokeGray());
	mMuCanvas.drawPath(pp.getPathFillClearLeft(), pp.getPaintFillClear());      	
	mMuCanvas.drawPath(pp.getPathFillClearRight(), pp.getPaintFillClear());
	
	return mMuCanvasBitmap;

    }	
	
	// Rotate Triangle Slice
	// the slice stores its rotation matrix, so we just apply it to the canvas bitmap.
	public Bitmap handleDrawOnCanvasRotateTriangleSlice(){
         // given mMuCanvas, create the rotated slice bitmap
         mRotatedBitmap = Bitmap.createBitmap(mMuCanvasBitmap, 0, 0, mWidth, mHeight, mRotationMatrix, false);
         // Call handleMakeRotationMatrix first. The result takes the bounding box of the rotated
         // slice, so 90 degrees on 96x120 yields 120x96.
         return mRotatedBitmap;
	}


}
