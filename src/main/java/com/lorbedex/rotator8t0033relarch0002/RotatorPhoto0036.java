package com.lorbedex.rotator8t0033relarch0002;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows one picture from the sample set, picked by an index string from the caller, and closes on
 * any touch.
 */
public class RotatorPhoto0036 extends Activity {
	
    // Picture elements
    ImageView mPhotoImage;
    LinearLayout mPhotoLayout;
    protected boolean _active = true;
    protected int _photoTime = 50000;
    private String mIntentString;
	MMSampleSet ss = new MMSampleSet(this);	// get the test image set
    private Integer[] mImageIds = ss.mImageIds; // array of image IDs

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.photo);
 	      
        mPhotoLayout = findViewById(R.id.rotator_linearlayout_photo);
        mPhotoImage = findViewById(R.id.photo_pic);
        
 	    // A value saved under "myKey" wins; the intent extras are read only when it is absent.
 	    mIntentString = savedInstanceState != null
 			? savedInstanceState.getString("myKey")
 			: null;
        if (mIntentString == null){
 	    	     Bundle extras = getIntent().getExtras();	// want a photo image num from the calling activity
 	    	     mIntentString =  extras != null
 	    	    ? extras.getString("pickNum", "0")
 	    	    : "0";		// fallback when no number was passed
 	        }
    	
        // The string must be a decimal integer within mImageIds' bounds, else parsing or indexing
        // throws.
        int thePhotoNum = Integer.parseInt(mIntentString);
      	Log.v("photo", "got it extra? " + thePhotoNum);
        mPhotoImage.setImageResource(mImageIds[thePhotoNum]);
           
    }    
    
    /**
     * Any touch ends this activity and returns to the caller; returning true consumes the event.
     */
    @Override
	public boolean onTouchEvent(MotionEvent event) {
		//send a close from this activity back to
		// the activity that called(rotator?) 
		this.finish();
		
		return true;
		}
    
    // set the picture view contents
    public void setPhotoImage(Bitmap thePhotoImageBitmap){
    	mPhotoImage.setImageBitmap(thePhotoImageBitmap);
    }    
 }
