/*
 * Builds and holds an eight-image sample set from local drawables, using parallel groups of bitmap
 * fields indexed 00 to 07. Each loader hands drawable ids to an MMPreviewGadget and stores what
 * comes back. handleTransformSampleBitmapsToScaledPickImageBitmaps then replaces each pick bitmap
 * with a framed one, sets the static mCheckBitmapsCreated flag and publishes the set into static
 * slots that every instance shares. The full-size loader must run before
 * handleInitPickSliceImageBitmapFullSampleSet, which reads the full fields, and the pulled loader
 * must run before handleSetPickImageBitmapsToPulled. Callers then read slots by index or through
 * the fixed getters.
 */
package com.lorbedex.rotator8t0033relarch0002;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

// For a sample set we'll just use local drawables.
// Rather than do it with loops we just identify with Named Ids and list them individually.
public class MMSampleSet {

	
	/**
	 * Only stores the context; no bitmap is loaded here, so every slot stays null until one of the
	 * handleInit methods runs.
	 */
	public MMSampleSet(Context context) {
		this.mCtx = context;
	}
    
	/**
	 * Context handed to each MMPreviewGadget that the loaders create.
	 */
	Context mCtx;
	
	
	/**
	 * Static, so one flag serves all instances: it is cleared at the start of
	 * handleInitPickImageBitmapSampleSet and set only once the framed set has been made.
	 */
	public static boolean mCheckBitmapsCreated=false;
	/**
	 * Pick bitmaps for slots 0 to 7; the getters and index lookups return these, and the loaders,
	 * the framing step, the static restore and the pulled swap all overwrite them.
	 */
	Bitmap mPickImageBitmap00,mPickImageBitmap01,mPickImageBitmap02,mPickImageBitmap03;
	Bitmap mPickImageBitmap04,mPickImageBitmap05,mPickImageBitmap06,mPickImageBitmap07;
	/**
	 * A second load of the same eight drawables, kept apart from the pick slots so the framing
	 * step never touches them; these feed the slice group.
	 */
	Bitmap mPickImageBitmap00full,mPickImageBitmap01full,mPickImageBitmap02full,mPickImageBitmap03full;
	Bitmap mPickImageBitmap04full,mPickImageBitmap05full,mPickImageBitmap06full,mPickImageBitmap07full;
	/**
	 * Results of doMakeAFullPickImageBitmap on each full bitmap, filled by
	 * handleInitPickSliceImageBitmapFullSampleSet.
	 */
	Bitmap mPickSliceImageBitmapFull00,mPickSliceImageBitmapFull01,mPickSliceImageBitmapFull02,mPickSliceImageBitmapFull03;
	Bitmap mPickSliceImageBitmapFull04,mPickSliceImageBitmapFull05,mPickSliceImageBitmapFull06,mPickSliceImageBitmapFull07;
	/**
	 * Static slots shared by every instance, so a later instance can take over a set made earlier
	 * through the handleSetBitmapsFromStatic methods.
	 */
	public static Bitmap mStaticPickImageBitmap00,mStaticPickImageBitmap01,mStaticPickImageBitmap02,mStaticPickImageBitmap03;
	public static Bitmap mStaticPickImageBitmap04,mStaticPickImageBitmap05,mStaticPickImageBitmap06,mStaticPickImageBitmap07;
    Bitmap mPickSliceSliceBitmap01rotated;
    Bitmap mPickSliceSliceBitmap02rotated;
    Bitmap mPickSliceSliceBitmap03rotated;
    Bitmap mPickSliceSliceBitmap04rotated;
    Bitmap mPickSliceSliceBitmap05rotated;
    Bitmap mPickSliceSliceBitmap06rotated;
    Bitmap mPickSliceSliceBitmap07rotated;
	
    /**
     * Publishes the pick bitmaps by plain reference, so the static slots and this instance then
     * point at the same Bitmap objects.
     */
    public void handleSetStaticBitmaps0(){
		mStaticPickImageBitmap00=mPickImageBitmap00;
		mStaticPickImageBitmap01=mPickImageBitmap01;
		mStaticPickImageBitmap02=mPickImageBitmap02;
		mStaticPickImageBitmap03=mPickImageBitmap03;
		mStaticPickImageBitmap04=mPickImageBitmap04;
		mStaticPickImageBitmap05=mPickImageBitmap05;
		mStaticPickImageBitmap06=mPickImageBitmap06;
		mStaticPickImageBitmap07=mPickImageBitmap07;
    }
    /**
     * Publishes each pick slot through Bitmap.createBitmap rather than by plain assignment; the
     * framing step calls this as its last step.
     */
    public void handleSetStaticBitmapsFromBitmaps(){
		mStaticPickImageBitmap00=Bitmap.createBitmap(mPickImageBitmap00);
		mStaticPickImageBitmap01=Bitmap.createBitmap(mPickImageBitmap01);
		mStaticPickImageBitmap02=Bitmap.createBitmap(mPickImageBitmap02);
		mStaticPickImageBitmap03=Bitmap.createBitmap(mPickImageBitmap03);
		mStaticPickImageBitmap04=Bitmap.createBitmap(mPickImageBitmap04);
		mStaticPickImageBitmap05=Bitmap.createBitmap(mPickImageBitmap05);
		mStaticPickImageBitmap06=Bitmap.createBitmap(mPickImageBitmap06);
		mStaticPickImageBitmap07=Bitmap.createBitmap(mPickImageBitmap07);
    }
    /**
     * Reverse of handleSetStaticBitmaps0: takes the shared static references as they stand,
     * including nulls if nothing was published yet.
     */
    public void handleSetBitmapsFromStaticBitmaps0(){
		mPickImageBitmap00=mStaticPickImageBitmap00;
		mPickImageBitmap01=mStaticPickImageBitmap01;
		mPickImageBitmap02=mStaticPickImageBitmap02;
		mPickImageBitmap03=mStaticPickImageBitmap03;
		mPickImageBitmap04=mStaticPickImageBitmap04;
		mPickImageBitmap05=mStaticPickImageBitmap05;
		mPickImageBitmap06=mStaticPickImageBitmap06;
		mPickImageBitmap07=mStaticPickImageBitmap07;
    }
    /**
     * Reverse of handleSetStaticBitmapsFromBitmaps, passing each static slot through
     * Bitmap.createBitmap.
     */
    public void handleSetBitmapsFromStaticBitmaps(){
		mPickImageBitmap00=Bitmap.createBitmap(mStaticPickImageBitmap00);
		mPickImageBitmap01=Bitmap.createBitmap(mStaticPickImageBitmap01);
		mPickImageBitmap02=Bitmap.createBitmap(mStaticPickImageBitmap02);
		mPickImageBitmap03=Bitmap.createBitmap(mStaticPickImageBitmap03);
		mPickImageBitmap04=Bitmap.createBitmap(mStaticPickImageBitmap04);
		mPickImageBitmap05=Bitmap.createBitmap(mStaticPickImageBitmap05);
		mPickImageBitmap06=Bitmap.createBitmap(mStaticPickImageBitmap06);
		mPickImageBitmap07=Bitmap.createBitmap(mStaticPickImageBitmap07);
    }
    /**
     * Slot 0 getters for the pick, full and slice groups; each returns null until its loader has
     * run.
     */
    public Bitmap getStandardSampleDrawableBitmap(){
        return mPickImageBitmap00;
     }
    public Bitmap getStandardSampleDrawableBitmapFull(){
        return mPickImageBitmap00full;
     }
    public Bitmap getStandardSamplePickSliceImageBitmapFull(){
        return mPickSliceImageBitmapFull00; 
     }
    /**
     * Reads the same field as getStandardSampleDrawableBitmap; it holds a framed image only after
     * handleTransformSampleBitmapsToScaledPickImageBitmaps has run.
     */
    public Bitmap getStandardSampleFramedDrawableBitmap(){
        return mPickImageBitmap00; 
     }
    /**
     * One getter per slot, giving the same results as getNthPickImageBitmapSample for indexes 0 to
     * 7.
     */
    public Bitmap get0th(){
    		return mPickImageBitmap00; 
    }
    public Bitmap get1th(){
		return mPickImageBitmap01; 
}
    public Bitmap get2th(){
		return mPickImageBitmap02; 
}
    public Bitmap get3th(){
		return mPickImageBitmap03; 
}
    public Bitmap get4th(){
		return mPickImageBitmap04; 
}
    public Bitmap get5th(){
		return mPickImageBitmap05; 
}
    public Bitmap get6th(){
		return mPickImageBitmap06; 
}
    public Bitmap get7th(){
		return mPickImageBitmap07; 
}

    /**
     * Loads the eight arch drawables, in index order, into the pick slots.
     */
    public void handleInitPickImageBitmapSampleSet() {
        // Cleared first so the flag reads false while the slots hold raw, unframed bitmaps; only
        // the framing step sets it again.
        mCheckBitmapsCreated=false;
    	MMPreviewGadget pkimg=new 	MMPreviewGadget(mCtx);
    	mPickImageBitmap00 =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch00);
        mPickImageBitmap01 =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch01);
        mPickImageBitmap02 =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch02);
        mPickImageBitmap03 =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch03);
        mPickImageBitmap04 =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch04);
        mPickImageBitmap05 =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch05);
        mPickImageBitmap06 =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch06);
        mPickImageBitmap07 =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch07);
           }
    /**
     * Loads the same drawables again into the separate full fields, so later framing of the pick
     * slots leaves these as loaded.
     */
    public void handleInitPickImageBitmapFullSampleSet() {
    	MMPreviewGadget pkimg=new 	MMPreviewGadget(mCtx);        
    	mPickImageBitmap00full =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch00);
        mPickImageBitmap01full =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch01);
        mPickImageBitmap02full =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch02);
        mPickImageBitmap03full =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch03);
        mPickImageBitmap04full =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch04);
        mPickImageBitmap05full =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch05);
        mPickImageBitmap06full =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch06);
        mPickImageBitmap07full =pkimg.doMakeABitmapFromDrawableId(R.drawable.arch07);
       }
    /**
     * Reads the full fields, so handleInitPickImageBitmapFullSampleSet has to run first; otherwise
     * each call is passed null.
     */
    public void handleInitPickSliceImageBitmapFullSampleSet() {
    	MMPreviewGadget pkimg=new 	MMPreviewGadget(mCtx);
    	mPickSliceImageBitmapFull00=pkimg.doMakeAFullPickImageBitmap(mPickImageBitmap00full);
    	mPickSliceImageBitmapFull01=pkimg.doMakeAFullPickImageBitmap(mPickImageBitmap01full);
    	mPickSliceImageBitmapFull02=pkimg.doMakeAFullPickImageBitmap(mPickImageBitmap02full);
    	mPickSliceImageBitmapFull03=pkimg.doMakeAFullPickImageBitmap(mPickImageBitmap03full);
    	mPickSliceImageBitmapFull04=pkimg.doMakeAFullPickImageBitmap(mPickImageBitmap04full);
    	mPickSliceImageBitmapFull05=pkimg.doMakeAFullPickImageBitmap(mPickImageBitmap05full);
    	mPickSliceImageBitmapFull06=pkimg.doMakeAFullPickImageBitmap(mPickImageBitmap06full);
    	mPickSliceImageBitmapFull07=pkimg.doMakeAFullPickImageBitmap(mPickImageBitmap07full);
       }
	/**
	 * Replaces each pick bitmap with what the passed gadget makes from it, so
	 * handleInitPickImageBitmapSampleSet should have filled the slots first. Because each call
	 * takes the current field, running this twice frames the already framed bitmaps again.
	 */
	public void handleTransformSampleBitmapsToScaledPickImageBitmaps(
		MMPreviewGadget pkFrame) {
    	mPickImageBitmap00=pkFrame.doMakeAFramedImageBitmap(mPickImageBitmap00);
    	mPickImageBitmap01=pkFrame.doMakeAFramedImageBitmap(mPickImageBitmap01);
    	mPickImageBitmap02=pkFrame.doMakeAFramedImageBitmap(mPickImageBitmap02);
    	mPickImageBitmap03=pkFrame.doMakeAFramedImageBitmap(mPickImageBitmap03);
    	mPickImageBitmap04=pkFrame.doMakeAFramedImageBitmap(mPickImageBitmap04);
    	mPickImageBitmap05=pkFrame.doMakeAFramedImageBitmap(mPickImageBitmap05);
    	mPickImageBitmap06=pkFrame.doMakeAFramedImageBitmap(mPickImageBitmap06);
    	mPickImageBitmap07=pkFrame.doMakeAFramedImageBitmap(mPickImageBitmap07);
    	// Set before publishing, so the flag is already true while the static slots are being
    	// filled on the next line.
    	mCheckBitmapsCreated=true;
    	// Publishes the framed set into the shared static slots, where other instances can pick it
    	// up.
    	this.handleSetStaticBitmapsFromBitmaps();
		}
    

	/**
	 * Drawable ids in slot order, so mImageIds[i] is the drawable that the loaders put into slot
	 * i.
	 */
	public Integer[] mImageIds = {
				R.drawable.arch00,
				R.drawable.arch01,
				R.drawable.arch02,
				R.drawable.arch03,
				R.drawable.arch04,
				R.drawable.arch05,
				R.drawable.arch06,
				R.drawable.arch07  };
	


    // let's set the list of individual story resource ids...
	public int[] mSampleStorySet = {
		R.raw.story00, 
		R.raw.story01, 
		R.raw.story02, 
		R.raw.story03, 
		R.raw.story04,		
		R.raw.story05, 
		R.raw.story06, 
		R.raw.story07 };
	
	/**
	 * Both aliases delegate to getNthPickImageBitmapSample.
	 */
	public Bitmap getNth(int imageID) {
    	return getNthPickImageBitmapSample(imageID);
	}
	public Bitmap getNthSample(int imageID) {
		return getNthPickImageBitmapSample(imageID);
	}
	
    // named images to bitmap handler
	public Bitmap getNthPickImageBitmapSample(int imageID) {
    	// Logs each request at verbose level under the tag getn.
    	Log.v("getn","insample? "+ imageID);
    	Bitmap pi;
	 // Indexes 0 to 7 map to their own slots, and any other value, such as -1 or 8, falls back to
	 // slot 0. For example, 6 returns mPickImageBitmap06 and also logs n6.
	 switch (imageID) {
	    case 0: pi=mPickImageBitmap00; break;
	    case 1: pi=mPickImageBitmap01; break;
	    case 2: pi=mPickImageBitmap02; Log.v("getn","n2? "+ imageID);break;
	    case 3: pi=mPickImageBitmap03; break;
	    case 4: pi=mPickImageBitmap04; break;
	    case 5: pi=mPickImageBitmap05; break;
	    case 6: pi=mPickImageBitmap06; Log.v("getn","n6? "+ imageID);break;
	    case 7: pi=mPickImageBitmap07; break;
	    default: pi=mPickImageBitmap00; Log.v("getn","nd? "+ imageID);
	 }
	 return pi;
	}
	/**
	 * If-else form of the same lookup, but an out-of-range index falls back to slot 6 rather than
	 * slot 0, so 8 returns mPickImageBitmap06.
	 */
	public Bitmap getNthPickImageBitmapSample0(int imageID) {
		Log.v("getn","insample? "+ imageID);
		Bitmap pi;	if (imageID==0) { pi=mPickImageBitmap00; 
	 } else if (imageID==1) { pi=mPickImageBitmap01; 
	 } else if (imageID==2) { pi=mPickImageBitmap02; 
	 } else if (imageID==3) { pi=mPickImageBitmap03; 
	 } else if (imageID==4) { pi=mPickImageBitmap04; 
	 } else if (imageID==5) { pi=mPickImageBitmap05; 
     } else if (imageID==6) { pi=mPickImageBitmap06;
	 } else if (imageID==7) { pi=mPickImageBitmap07;
	 } else  {pi=mPickImageBitmap06;}
	 return pi;
	}
    /**
     * Drawable ids for the pulled set, read by handleInitPulledPickImageBitmapSampleSet.
     */
    private static final int mPulledSampleDrawableId00 = R.drawable.pulledpickimage00; 
    private static final int mPulledSampleDrawableId01 = R.drawable.pulledpickimage01;
    private static final int mPulledSampleDrawableId02 = R.drawable.pulledpickimage02;
    private static final int mPulledSampleDrawableId03 = R.drawable.pulledpickimage03;
    private static final int mPulledSampleDrawableId04 = R.drawable.pulledpickimage04;
    private static final int mPulledSampleDrawableId05 = R.drawable.pulledpickimage05;
    private static final int mPulledSampleDrawableId06 = R.drawable.pulledpickimage06;
    private static final int mPulledSampleDrawableId07 = R.drawable.pulledpickimage07;
    /**
     * Private pulled bitmaps, reachable from outside only once they are copied into the pick
     * slots.
     */
    private Bitmap mPulledPickImageBitmap00,mPulledPickImageBitmap01,mPulledPickImageBitmap02,mPulledPickImageBitmap03;
	private Bitmap mPulledPickImageBitmap04,mPulledPickImageBitmap05,mPulledPickImageBitmap06,mPulledPickImageBitmap07;
    /**
     * Per-slot constants for the same drawables listed in mImageIds.
     */
    private static final int mSampleDrawableId00 = R.drawable.arch00; 
    private static final int mSampleDrawableId01 = R.drawable.arch01;
    private static final int mSampleDrawableId02 = R.drawable.arch02;
    private static final int mSampleDrawableId03 = R.drawable.arch03;
    private static final int mSampleDrawableId04 = R.drawable.arch04;
    private static final int mSampleDrawableId05 = R.drawable.arch05;
    private static final int mSampleDrawableId06 = R.drawable.arch06;
    private static final int mSampleDrawableId07 = R.drawable.arch07;
    /**
     * Per-slot constants for the same raw resources listed in mSampleStorySet.
     */
    private static final int mSampleStoryId00 = R.raw.story00; 
    private static final int mSampleStoryId01 = R.raw.story01;
    private static final int mSampleStoryId02 = R.raw.story02;
    private static final int mSampleStoryId03 = R.raw.story03;
    private static final int mSampleStoryId04 = R.raw.story04;
    private static final int mSampleStoryId05 = R.raw.story05;
    private static final int mSampleStoryId06 = R.raw.story06;
    private static final int mSampleStoryId07 = R.raw.story07;

    /**
     * Loads the pulled drawables; it must run before handleSetPickImageBitmapsToPulled, or that
     * method copies nulls into the pick slots.
     */
    public void handleInitPulledPickImageBitmapSampleSet() {
       	MMPreviewGadget pkimg=new 	MMPreviewGadget(mCtx);
    	
    	mPulledPickImageBitmap00 =pkimg.doMakeABitmapFromDrawableId(mPulledSampleDrawableId00);
        mPulledPickImageBitmap01 =pkimg.doMakeABitmapFromDrawableId(mPulledSampleDrawableId01);
        mPulledPickImageBitmap02 =pkimg.doMakeABitmapFromDrawableId(mPulledSampleDrawableId02);
        mPulledPickImageBitmap03 =pkimg.doMakeABitmapFromDrawableId(mPulledSampleDrawableId03);
        mPulledPickImageBitmap04 =pkimg.doMakeABitmapFromDrawableId(mPulledSampleDrawableId04);
        mPulledPickImageBitmap05 =pkimg.doMakeABitmapFromDrawableId(mPulledSampleDrawableId05);
        mPulledPickImageBitmap06 =pkimg.doMakeABitmapFromDrawableId(mPulledSampleDrawableId06);
        mPulledPickImageBitmap07 =pkimg.doMakeABitmapFromDrawableId(mPulledSampleDrawableId07);
           }
    /**
     * Points the pick slots at the pulled bitmaps by reference, so the getters and index lookups
     * return them; the static slots and mCheckBitmapsCreated are left as they were.
     */
    public void handleSetPickImageBitmapsToPulled(){
		mPickImageBitmap00=mPulledPickImageBitmap00;
		mPickImageBitmap01=mPulledPickImageBitmap01;
		mPickImageBitmap02=mPulledPickImageBitmap02;
		mPickImageBitmap03=mPulledPickImageBitmap03;
		mPickImageBitmap04=mPulledPickImageBitmap04;
		mPickImageBitmap05=mPulledPickImageBitmap05;
		mPickImageBitmap06=mPulledPickImageBitmap06;
		mPickImageBitmap07=mPulledPickImageBitmap07;
		// Only slot 0 of the full group is replaced; full slots 1 to 7 and all slice bitmaps keep
		// what they held.
		mPickImageBitmap00full=mPulledPickImageBitmap00;
    }
    
}
