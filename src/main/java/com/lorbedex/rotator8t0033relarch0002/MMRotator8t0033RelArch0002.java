/*
 * Drives an eight-slice wheel: rotation steps ma0 to ma7 run on the wheel view, and each step's
 * end hands its number to handleOnAnimationEnd3Choices. That method starts the next step with a
 * click, or, once mAnimationState has been cleared, shows the picked slice's picture and holds the
 * wheel with a stop animation. Wheel touches choose the current, previous or next slice. Picture
 * touches open a story or photo screen for that slice, or restart spinning. The wheel also stops
 * itself after its first turn and every twenty turns after that. initRotatorAnimations must run
 * before refreshAllAnimArrays, and that before any lookup array is read.
 */
package com.lorbedex.rotator8t0033relarch0002;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;


public class MMRotator8t0033RelArch0002 extends Activity {

	private static final String TAG = "MMRotator8t0033RelArch0002";
	
	static final int TESTVAR = 0;
	static final boolean AnimationOn = true;
	static final boolean AnimationOff = false;
	/**
	 * Shared-preferences file name and the int key that keeps the number of welcome toasts shown
	 * so far between launches.
	 */
	static final String APP_PREFERENCES = "RotatorAppSettings";
	static final String APP_PREFERENCES_HELLOTOAST_SHOWN_COUNT = "RotatorAppSettingsHelloToastShownCount";
	static final String staticHelloString = "Welcome to Hollywood Architecture Spinner!\n\n Hollywood Architecture Spinner provides you with a concise diary of architectural references for the Hollywood district of Los Angeles, California.\n\n This popup will only appear twice.";
	/**
	 * Total seconds the welcome toast stays up; onCreate turns this into 12000 ms for the
	 * CountDownTimer.
	 */
	static final int staticHelloToastDurationInSecs = 12;
	SharedPreferences mAppSettings;
	private final int PHOTO_ACTIVITY_CODE = 0;
	private SoundPool soundPool;
	private int soundID;
	SoundPool mSoundPool;
	/**
	 * Starts at 0 and is replaced in onCreate by the stored count when the key exists; the toast
	 * shows only while this is below 2.
	 */
	private int mHelloToastShownCount = 0;
	int mPickSliceMatrixPivotCenterX, mPickSliceMatrixPivotCenterY, mScreenWidth, mScreenHeight, mSoundID, mPickImageStartLeftFull, mPickImageStartTopFull, mPickImagePickWidthFull, mPickImagePickHeightFull, mPickImagePickWidth, mPickImagePickHeight, mTouchRegionTurnOffPickImageX, mTouchRegionTurnOffPickImageY, mRotatorSliceImage0StartX, mRotatorSliceImage0StartY, mRotatorImageUri;
	/**
	 * mAnimationState is true while the wheel keeps stepping; when it is false, the next step end
	 * stops the wheel instead of starting another step.
	 */
	boolean mAnimationState, mLoaded, loaded;
	
    Drawable mPickImageDrawable;

	public static final Bitmap.Config BITMAP_CONFIG_DEFAULT = Bitmap.Config.ARGB_8888;
	public static final Bitmap.Config BITMAP_CONFIG_4444 = Bitmap.Config.ARGB_4444;
	public static final Bitmap.Config BITMAP_CONFIG_565 = Bitmap.Config.RGB_565;
	public static final Bitmap.Config BITMAP_CONFIG_FAST = BITMAP_CONFIG_565;

	Bitmap mPickImageBitmap00, mRotatorImageBitmap, mPickImageBitmapClear, mRotatorImageBitmapMutable, mPickImageBitmapSave;

    LinearLayout mLayoutMainPic, mLayoutWheel, mMainLayout;

    MMAppFactory appf;
    /**
     * Built during field initialisation with the activity passed in, before onCreate runs;
     * handleOnAnimationEnd3Choices later reads its pictures by slice number through getNth.
     */
    MMSampleSet ss = new MMSampleSet(this);
    MMRotatorGadget rtimg;

    private Animation ma0, ma1, ma2, ma3, ma4, ma5, ma6, ma7;
    private Animation ma0a, ma1a, ma2a, ma3a, ma4a, ma5a, ma6a, ma7a;
    private int mStartAnimationNum;

    private ImageView mRotatorImage;
    ImageView mPickImageView;
    /**
     * mTouchedSliceNum (0 to 7) is the slice the wheel last stopped on and indexes the stop
     * animations and ss.getNth; mStartTimeAnim and mStartTimeAnim2 hold the uptime of the latest
     * step start, cut to int.
     */
    private int mRotatorTouchSensitiveX, mRotatorTouchSensitiveY, mTouchedSliceNum, mStartTimeAnim, mStartTimeAnim0, mStartTimeAnim1, mStartTimeAnim2, mStartTimeAnim3, mStartTimeAnim4, mStartTimeAnim5, mStartTimeAnim6, mStartTimeAnim7, mEndTimeAnim2, mTimeElapsedAnim, mRotatorMeasuredHeight, mRotatorMeasuredWidth, mAnimNumNowAnimating;
    /**
     * Milliseconds from the latest step start to the last accepted wheel press;
     * handleOnAnimationEnd3Choices reads it and then resets it to 0, and chooseStartAnimation
     * resets it too.
     */
    private int mTouchedAfterHowLongFromLastAnimStart;
    int mQuickTouchCount;
    private boolean mJustTouchedCentermost, mJustTouchedRight, mJustTouchedLeft, mJustTouched, mMeasuredXYSet;
    
    float x, y;
    
    // unused
    private Integer[] mImageIds = ss.mImageIds;

    /**
     * Full turns, counted at each end of ma7 and kept in 0..1000; the ma0 end listener stops the
     * wheel whenever this is 1 more than a multiple of 20.
     */
    private int mNumberOfRotations = 0;
    private boolean mCheckJustRanFirstRotation = false;
    /**
     * Uptime, cut to int, of the last accepted press on the wheel and on the picture; each handler
     * ignores presses within 250 ms of its own value.
     */
    private int mLastTouchedTimeRotator = 0;
    private int mLastTouchedTimePickImage = 0;
    
    public final String[] mAnimLabels = {"ma0", "ma1", "ma2", "ma3", "ma4", "ma5", "ma6", "ma7"};
    public final String[] mAnimStopLabels = {"ma0a","ma1a", "ma2a", "ma3a", "ma4a", "ma5a", "ma6a", "ma7a"};

    /**
     * Slice after each slice; slot 7 keeps Java's default 0, so slice 7 wraps to 0. The braces
     * form an instance initializer, which runs when the activity object is built.
     */
    public final int[] mNextAnimNum = new int[8]; {
    	mNextAnimNum[0] = 1;
    	mNextAnimNum[1] = 2;
    	mNextAnimNum[2] = 3;
    	mNextAnimNum[3] = 4;
    	mNextAnimNum[4] = 5;
    	mNextAnimNum[5] = 6;
    	mNextAnimNum[6] = 7;    	
    	};
    /**
     * Slice before each slice; slot 1 keeps the default 0 and slot 0 wraps to 7.
     */
    public final int[] mPrevAnimNum = new int[8]; {
    	mPrevAnimNum[0] = 7;
    	mPrevAnimNum[2] = 1;
    	mPrevAnimNum[3] = 2;
    	mPrevAnimNum[4] = 3;
    	mPrevAnimNum[5] = 4;
    	mPrevAnimNum[6] = 5;
    	mPrevAnimNum[7] = 6;   	
    	};
    	    
    // Animations are still null here; refreshAllAnimArrays() fills these arrays
    public final Animation[] mThisAnim = {ma0, ma1, ma2, ma3, ma4, ma5, ma6, ma7};
    /**
     * Index i holds the step that runs after step i, with 7 wrapping to ma0;
     * handleOnAnimationEnd3Choices starts mNextAnim[n] to keep spinning.
     */
    public final Animation[] mNextAnim = {ma1, ma2, ma3, ma4, ma5, ma6, ma7, ma0};
    public final Animation[] mPrevAnim = {ma7, ma0, ma1, ma2, ma3, ma4, ma5, ma6};
    
    /**
     * Stop animations that hold the wheel on one slice, indexed by slice number; the next and
     * previous variants are shifted by one, like the step arrays.
     */
    public final Animation[] mThisAnimStop = {ma0a, ma1a, ma2a, ma3a, ma4a, ma5a, ma6a, ma7a};
    public final Animation[] mNextAnimStop = {ma1a, ma2a, ma3a, ma4a, ma5a, ma6a, ma7a, ma0a};
    public final Animation[] mPrevAnimStop = {ma7a, ma0a, ma1a, ma2a, ma3a, ma4a, ma5a, ma6a};

	/**
	 * Builds the screen in a fixed order: views, wheel bitmap, background, pictures, resting pose,
	 * sound and animations; it then starts ma0 and attaches listeners, which must come after
	 * initRotatorAnimations because ma0 to ma7 are null before it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
	    // A first launch has no stored key and keeps the count at 0.
	    mAppSettings = getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE);
	    if (mAppSettings.contains(APP_PREFERENCES_HELLOTOAST_SHOWN_COUNT)) {
		    mHelloToastShownCount = mAppSettings.getInt(APP_PREFERENCES_HELLOTOAST_SHOWN_COUNT, 0);
	    }

		// The layout must be set before findViewById, or the lookups below find no views.
		setContentView(R.layout.main);

		mMainLayout = findViewById(R.id.rotator_linearlayout_854hx480wdroidx1000);
		
	    mPickImageView = findViewById(R.id.main_pic);
	    mRotatorImage = findViewById(R.id.rotator_wheelview);
	    
        final Toast helloToast = Toast.makeText(this, staticHelloString, Toast.LENGTH_LONG);

		appf	= new MMAppFactory(this);
        rtimg 	= new MMRotatorGadget(this);

        rtimg.handleMakeRotatorBitmapFromPulledRotatorImage();		
		
        mRotatorImage.setImageBitmap(rtimg.getRotatorImageBitmap());
        
      	// Create PickImage starter and save blank
  		mPickImageBitmapClear = doMakePickImageBitmapFromDrawableId(R.drawable.pic_clear);
  		
  		handleBuildBackgroundImageForMainLayout();
		
		// PickImage from pulled gallery
        ss.handleInitPulledPickImageBitmapSampleSet();
        ss.handleSetPickImageBitmapsToPulled( );

		// Puts the wheel into its resting pose before the spinning animations exist.
		handleSetupStartAnimationMA0A();
		handleLoadSounds();
		
		mAnimationState = false;
		mQuickTouchCount = 0;
		
		// Loads all sixteen animations and resets the touch state; this must precede
		// refreshAllAnimArrays, the listeners below and the start of ma0.
		initRotatorAnimations();
		
		rtimg.setContainerImageView(mRotatorImage);
		rtimg.initSetMeasuredXYFirstTime();		
		
	    appf.setCheckAllow3SensitiveRotatorTouchTrue();

	    // Starts spinning with step 0 and marks the wheel as spinning, so the first accepted touch
	    // stops it.
	    mRotatorImage.startAnimation(ma0);
		
		mAnimationState = true;
		
		// The lookup arrays hold only nulls until this copy, so the duration call below depends on
		// it.
		refreshAllAnimArrays();
		
		// Each step lasts 800 ms, so a full turn of eight steps takes 6.4 s.
		refreshThisAnimArraySetAllDuration(800);
		
		// Counts 0 and 1 show the toast, so it appears on the first two creations only; the raised
		// count is saved right after.
		if (mHelloToastShownCount < 2) {
			// 12 s becomes 12000 ms; with a 1000 ms interval the timer re-shows the toast about
			// once a second until it finishes.
			final int helloToastDurationMillisecs = staticHelloToastDurationInSecs * 1000;
			
		    helloToast.show();

		    // Re-show the toast every second to keep it visible for the whole duration
		    new CountDownTimer(helloToastDurationMillisecs, 1000) {

		        @Override
		        public void onTick(long millisUntilFinished) {
		        	helloToast.show();
		        }

		        @Override
		        public void onFinish() {
		            helloToast.show();
		        }

		     }.start();
		    
		    mHelloToastShownCount++;

		    // Save the number of HelloToast showns to SharedPrefs
		    SharedPreferences.Editor prefEditor = mAppSettings.edit();
		    prefEditor.putInt(APP_PREFERENCES_HELLOTOAST_SHOWN_COUNT, mHelloToastShownCount);
		    // commit writes synchronously, so the new count is stored before onCreate goes on.
		    prefEditor.commit();
		}

		// Returning true consumes the event, so the view keeps getting the later events of the
		// same gesture; the handler itself reacts only to presses.
		mRotatorImage.setOnTouchListener(new View.OnTouchListener() {
        	@Override
    	   public boolean onTouch(View v, MotionEvent e) {
    		   handleOnTouchRotatorImageView(v,e);
    		   return true;
    	   }
    	});
		
		// A touch that reaches the layout itself restarts a stopped wheel from mStartAnimationNum;
		// while the wheel spins, it does nothing.
		mMainLayout.setOnTouchListener(new View.OnTouchListener() {
        	@Override
    	   public boolean onTouch(View v, MotionEvent e) {
    		   if (!mAnimationState) {
    			   mAnimationState = true;
    			   chooseStartAnimation();
    		   }
    		   return true;
    	   }
    	});
		
		mPickImageView.setOnTouchListener(new View.OnTouchListener() {
        	@Override
    	   public boolean onTouch(View v, MotionEvent e) {
    		   handleOnTouchPickImageImageView(v,e);
    		   return true;
    	   }
    	});
		
		// Each end of step 0 refreshes the arrays and durations. After the first full turn, ma7
		// has set the count to 1, so this end raises it to 2, clears mAnimationState and flags a
		// centermost touch; handleOnAnimationEnd3Choices(0) then shows slice 0.
		ma0.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				refreshAllAnimArrays();
				
				refreshThisAnimArraySetAllDuration(800);
				
				if ((mNumberOfRotations % 20) == 1) {
					// Without this bump, restarting from step 0 would end ma0 with the count still
					// at 1 and stop the wheel again at once.
					mNumberOfRotations++;
					// mAnimationState false gauges StopAnimation vs. touch regions
					mAnimationState = false;
					mJustTouchedCentermost = true;
				}

				handleOnAnimationEnd3Choices(0);
				
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}			
		});
		
		// Caches the wheel's measured size when this resting-pose animation ends.
		ma0a.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				initSetMeasuredXYFirstTime();
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}			
		});
		
		
		// Steps 1 to 6 only pass their own number on; the next step or the stop is chosen in
		// handleOnAnimationEnd3Choices.
		ma1.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				handleOnAnimationEnd3Choices(1);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}			
		});
		
		ma2.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				handleOnAnimationEnd3Choices(2);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}			
		});
		
		ma3.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				handleOnAnimationEnd3Choices(3);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}			
		});
		
		ma4.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				handleOnAnimationEnd3Choices(4);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}			
		});
		
		ma5.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				handleOnAnimationEnd3Choices(5);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}			
		});
		
		ma6.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				handleOnAnimationEnd3Choices(6);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}			
		});
		
		// Step 7 closes a full turn: the counter goes up and wraps from 1001 back to 0 before the
		// usual end handling with n = 7.
		ma7.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				mNumberOfRotations++;
				if (mNumberOfRotations > 1000) {
					mNumberOfRotations = 0;
				}

				handleOnAnimationEnd3Choices(7);
				
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {}			
		});

	}

    /**
     * Plays the click at the music stream's current share of its maximum, on both channels, at
     * priority 1, with no loop and normal rate; volume 6 of 15 gives 0.4. Nothing plays until the
     * load listener has set loaded.
     */
    public void playWheelAudio(){
    	AudioManager audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
    	float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    	float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    	float volume = actualVolume / maxVolume;
    	// Is the sound loaded already?
    	if (loaded) {
    	   soundPool.play(soundID,volume, volume, 1, 0, 1f);
    	}
    }

	/**
	 * Tests an open square around a point at half the measured width and 16% of the measured
	 * height, reaching 6% of the width each way. For 480 x 854 the margin is 28 and the centre is
	 * (240, 136), so x 213..267 and y 109..163 hit. The method also overwrites
	 * mRotatorTouchSensitiveX/Y with that centre.
	 */
	private boolean checkTouchSensitive(float xx, float yy) {
		boolean result = false;
		int BufferPixels = (int) Math.floor(mRotatorMeasuredWidth * 0.06);
		int x = (int) Math.floor(xx);
		int y = (int) Math.floor(yy);
		mRotatorTouchSensitiveX = (int) Math.floor(mRotatorMeasuredWidth * 0.50);
		mRotatorTouchSensitiveY = (int) Math.floor(mRotatorMeasuredHeight * 0.16);
		if (	(x < mRotatorTouchSensitiveX + BufferPixels) && (x > mRotatorTouchSensitiveX - BufferPixels)
			&&	(y < mRotatorTouchSensitiveY + BufferPixels) && (y > mRotatorTouchSensitiveY - BufferPixels)) {
			result = true;	
		} 
		return result;
	}
	
	/**
	 * Open box reaching 30 px each way around (mTouchRegionTurnOffPickImageX,
	 * mTouchRegionTurnOffPickImageY); a point exactly 30 px off misses.
	 */
	private boolean checkTouchSensitiveRegionTurnOffPickImage(float xx, float yy) {
		boolean result = false;
		int BufferPixels = 30;
		int x = (int) Math.floor(xx);
		int y = (int) Math.floor(yy);
		if (	(x < mTouchRegionTurnOffPickImageX + BufferPixels) && (x > mTouchRegionTurnOffPickImageX - BufferPixels)
			&&	(y < mTouchRegionTurnOffPickImageY + BufferPixels) && (y > mTouchRegionTurnOffPickImageY - BufferPixels)) {
			result = true;	
		} 
		return result;
	}	
	
	/**
	 * Tests the same box, around the same point, as checkTouchSensitiveRegionTurnOffPickImage.
	 */
	private boolean checkTouchSensitiveRegionTurnOffRotation(float xx, float yy) {
		boolean result = false;
		int BufferPixels = 30;
		int x = (int) Math.floor(xx);
		int y = (int) Math.floor(yy);
		if (	(x < mTouchRegionTurnOffPickImageX + BufferPixels) && (x > mTouchRegionTurnOffPickImageX - BufferPixels)
			&&	(y < mTouchRegionTurnOffPickImageY + BufferPixels) && (y > mTouchRegionTurnOffPickImageY - BufferPixels)) {
			result = true;	
		} 
		return result;
	}
	
	/**
	 * Fixed box in the picture view's own pixels: x from 301 to 339 and y from 361 to 399 open the
	 * story screen.
	 */
	private boolean checkTouchSensitiveIconReading(float xx, float yy) {
		boolean result = false;
		int x = (int) Math.floor(xx);
		int y = (int) Math.floor(yy);
		if (	(x < 340) && (x > 300)
			&&	(y < 400) && (y > 360)) {
			result = true;	
		} 
		return result;
	}
	
	/**
	 * Same height band as the reading icon but with x from 136 to 174; this box opens the photo
	 * screen.
	 */
	private boolean checkTouchSensitiveIconPhoto(float xx, float yy) {
		boolean result = false;
		int x = (int) Math.floor(xx);
		int y = (int) Math.floor(yy);
		if (	(x < 175) && (x > 135)
			&&	(y < 400) && (y > 360)) {
			result = true;	
		} 
		return result;
	}
	
	/**
	 * Caches the wheel's measured size only once. Before layout the measured size is 0, so
	 * initRotatorAnimations clears the flag and this method fills the cache again at a later
	 * animation end.
	 */
	private void initSetMeasuredXYFirstTime() {
	    if (!mMeasuredXYSet) {
	    	mRotatorMeasuredWidth = mRotatorImage.getMeasuredWidth();
	    	mRotatorMeasuredHeight = mRotatorImage.getMeasuredHeight();
	    	mMeasuredXYSet = true;
	    }
		
	}
    
    /**
     * Resets touch flags and timers, then loads the eight step and eight stop animations. Each
     * keeps its end state, so the wheel stays at its final angle between steps instead of snapping
     * back.
     */
    private void initRotatorAnimations() {
    	mJustTouched = false;
    	mJustTouchedCentermost = false;
    	mJustTouchedRight = false;
    	mTouchedSliceNum = 0;
    	mRotatorTouchSensitiveX = 160;
    	mRotatorTouchSensitiveY = 35;
    	
    	// Read during onCreate, these can still be 0; clearing mMeasuredXYSet lets the later cache
    	// call replace them.
    	mRotatorMeasuredWidth = mRotatorImage.getMeasuredWidth();
    	mRotatorMeasuredHeight = mRotatorImage.getMeasuredHeight();
    	
    	mMeasuredXYSet = false;
    	
    	mAnimNumNowAnimating = 0;
    	mStartTimeAnim0 = 0;
    	mStartTimeAnim1 = 0;
    	mStartTimeAnim2 = 0;
    	mStartTimeAnim3 = 0;
    	mStartTimeAnim4 = 0;
    	mStartTimeAnim5 = 0;
    	mStartTimeAnim6 = 0;
    	mStartTimeAnim7 = 0;
    	mTimeElapsedAnim = 0;
    	
    	ma0 = AnimationUtils.loadAnimation(this, R.anim.rotator0_anim);
    	ma0a = AnimationUtils.loadAnimation(this, R.anim.rotator0a_anim);
    	ma1 = AnimationUtils.loadAnimation(this, R.anim.rotator1_anim);
    	ma2 = AnimationUtils.loadAnimation(this, R.anim.rotator2_anim);
    	ma3 = AnimationUtils.loadAnimation(this, R.anim.rotator3_anim);
    	ma4 = AnimationUtils.loadAnimation(this, R.anim.rotator4_anim);
    	ma5 = AnimationUtils.loadAnimation(this, R.anim.rotator5_anim);
    	ma6 = AnimationUtils.loadAnimation(this, R.anim.rotator6_anim);
    	ma7 = AnimationUtils.loadAnimation(this, R.anim.rotator7_anim);
    	ma1a = AnimationUtils.loadAnimation(this, R.anim.rotator1a_anim);
    	ma2a = AnimationUtils.loadAnimation(this, R.anim.rotator2a_anim);
    	ma3a = AnimationUtils.loadAnimation(this, R.anim.rotator3a_anim);
    	ma4a = AnimationUtils.loadAnimation(this, R.anim.rotator4a_anim);
    	ma5a = AnimationUtils.loadAnimation(this, R.anim.rotator5a_anim);
    	ma6a = AnimationUtils.loadAnimation(this, R.anim.rotator6a_anim);
    	ma7a = AnimationUtils.loadAnimation(this, R.anim.rotator7a_anim);
    	// Spinning restarts from step 0 until a stop records another slice.
    	mStartAnimationNum = 0;
    	
    	ma0.reset();
    	ma0.setFillEnabled(true);
    	ma0.setFillAfter(true);
    	
    	ma0a.reset();
    	ma0a.setFillEnabled(true);
    	ma0a.setFillAfter(true);
    	
    	ma1.reset();
    	ma1.setFillEnabled(true);
    	ma1.setFillAfter(true);

    	ma2.reset();
    	ma2.setFillEnabled(true);
    	ma2.setFillAfter(true);
    	
    	ma3.reset();
    	ma3.setFillEnabled(true);
    	ma3.setFillAfter(true);
    	
    	ma4.reset();
    	ma4.setFillEnabled(true);
    	ma4.setFillAfter(true);
    	
    	ma5.reset();
    	ma5.setFillEnabled(true);
    	ma5.setFillAfter(true);
    	
    	ma6.reset();
    	ma6.setFillEnabled(true);
    	ma6.setFillAfter(true);
    	
    	ma7.reset();
    	ma7.setFillEnabled(true);
    	ma7.setFillAfter(true);
    	
    	ma1a.reset();
    	ma1a.setFillEnabled(true);
    	ma1a.setFillAfter(true);
    	
    	ma2a.reset();
    	ma2a.setFillEnabled(true);
    	ma2a.setFillAfter(true);
    	
    	ma3a.reset();
    	ma3a.setFillEnabled(true);
    	ma3a.setFillAfter(true);
    	
    	ma4a.reset();
    	ma4a.setFillEnabled(true);
    	ma4a.setFillAfter(true);
    	
    	ma5a.reset();
    	ma5a.setFillEnabled(true);
    	ma5a.setFillAfter(true);
    	
    	ma6a.reset();
    	ma6a.setFillEnabled(true);
    	ma6a.setFillAfter(true);
    	
    	ma7a.reset();
    	ma7a.setFillEnabled(true);
    	ma7a.setFillAfter(true);
    	
        
    } 


    /**
     * Restarts spinning with the step numbered mStartAnimationNum; a value outside 0..7 starts
     * nothing.
     */
    private void chooseStartAnimation() {
    	// A wheel touch made before the restart must not bump n at the first step's end.
    	mTouchedAfterHowLongFromLastAnimStart = 0;
    	if (mStartAnimationNum == 0) {
    		mRotatorImage.startAnimation(ma0);
    	} else if (mStartAnimationNum == 1) {
    		mRotatorImage.startAnimation(ma1);
    	} else if (mStartAnimationNum == 2) {
    		mRotatorImage.startAnimation(ma2);
    	} else if (mStartAnimationNum == 3) {
    		mRotatorImage.startAnimation(ma3);
    	} else if (mStartAnimationNum == 4) {
    		mRotatorImage.startAnimation(ma4);
    	} else if (mStartAnimationNum == 5) {
    		mRotatorImage.startAnimation(ma5);
    	} else if (mStartAnimationNum == 6) {
    		mRotatorImage.startAnimation(ma6);
    	} else if (mStartAnimationNum == 7) {
    		mRotatorImage.startAnimation(ma7);
    	}
    	
    }
    
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	getMenuInflater().inflate(R.menu.the_options, menu);
	return true;
}
    
/**
 * Help shows a long toast and quit finishes the activity; other items go to the default handling,
 * and its result is returned.
 */
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	boolean result = true;
	switch (item.getItemId()) {
    	case R.id.do_help:
    		Toast.makeText(this,
    			"Touch wheel to select a preview.  Then touch Preview Photo to restart wheel spinning.  Preview has touch icons to view the high-resolution photograph or view the story.",
    			Toast.LENGTH_LONG).show();
    		break;
    
    	case R.id.do_quit: 
    		finish();
    		break;
    		                               
    	default:
        	result = super.onOptionsItemSelected(item);
	}
    return result;
}
    
    /**
     * Loads a fresh ma0a and starts it at once, leaving the view at its end state.
     * initRotatorAnimations later replaces ma0a with another loaded copy, and the listener in
     * onCreate is attached to that copy.
     */
    private void handleSetupStartAnimationMA0A() {
    	ma0a = AnimationUtils.loadAnimation(this, R.anim.rotator0a_anim);
    	ma0a.reset();
    	ma0a.setFillEnabled(true);
    	ma0a.setFillAfter(true);
    	mRotatorImage.startAnimation(ma0a);
    }
    
    /**
     * Creates a pool of up to 10 streams on the music stream and starts loading the click. Loading
     * completes later, so loaded is false here and only the listener sets it true.
     */
    private void handleLoadSounds() {
    	loaded = false;
    	
    	// Set the hardware buttons to control the music
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
    	
    	// Load the sound
    	soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    	// playWheelAudio checks the flag this listener sets, not mLoaded, which is a copy taken
    	// right after the load is requested.
    	soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
    		@Override
    		public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    		    loaded = true;
    		}
    	});
    	soundID = soundPool.load(this,  R.raw.wheel_clip_1026_wav, 1);
    	
    	mLoaded = loaded;
    	mSoundID = soundID;
    	mSoundPool = soundPool;    	
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Each creation makes its own pool in handleLoadSounds, so each destroy releases it.
    	soundPool.release();
    }

    /**
     * Decodes a raw resource into a bitmap. Try-with-resources closes the stream and an
     * IOException is swallowed; a stream that BitmapFactory cannot decode yields null.
     */
    Bitmap doMakePickImageBitmapFromDrawableId (int theDrawableId) {
    	Bitmap thePickImageBitmap = null;
    	try (InputStream aPickImageInputStream =
    			getResources().openRawResource(theDrawableId)) {
    		thePickImageBitmap = BitmapFactory.decodeStream(aPickImageInputStream);
    	} catch (IOException e) {
    	}
    	return thePickImageBitmap;
    	}

    /**
     * Decodes the background resource and redraws it onto a new bitmap of the same size in
     * ARGB_4444, at two bytes per pixel instead of four, then sets that copy as the main layout's
     * background.
     */
    private void handleBuildBackgroundImageForMainLayout() {
    	
	    Bitmap aBackgroundImageBitmap = null;
  	   	try (InputStream aBackgroundImageBitmapInputStream = getResources().openRawResource(R.drawable.background_iron_rail_1004_400x400)) {
	    	aBackgroundImageBitmap = BitmapFactory.decodeStream(aBackgroundImageBitmapInputStream);
	    } catch (IOException e) {
	    }
	    Bitmap aBackgroundImageBitmapMutable = Bitmap.createBitmap(aBackgroundImageBitmap.getWidth(), aBackgroundImageBitmap.getHeight(), BITMAP_CONFIG_4444);
	    Canvas aBackgroundImageCanvas = new Canvas(aBackgroundImageBitmapMutable);
	    aBackgroundImageCanvas.drawBitmap(aBackgroundImageBitmap, 0, 0, null);
	    Drawable aBackgroundImageDrawable = new BitmapDrawable(getResources(), aBackgroundImageBitmapMutable);
	    mMainLayout.setBackgroundDrawable(aBackgroundImageDrawable);
	      
    }
  
    /**
     * Sorts an accepted press into the centermost, right or left slice through rtimg. While the
     * wheel spins, a slice hit only sets its flag and clears mAnimationState, leaving the stop to
     * the running step's end listener. While stopped, a right or left hit steps the selection at
     * once: from slice 0, right gives 7 and left gives 1. Any other press stops the wheel at once
     * on mTouchedSliceNum.
     */
    public void handleOnTouchRotatorImageView(View v, MotionEvent e) {
    	// ignore touches that come within 250 ms of the previous one

    	int touchedTimeRotator = (int) SystemClock.uptimeMillis();
    	
    	// Touches less than 250 ms after the last accepted one are ignored. uptimeMillis is cut to
    	// int, but the difference of two nearby values still comes out right after the int wraps.
    	// Only the press counts: the moves and lift of a held touch are no new touches.
    	if (e.getAction() == MotionEvent.ACTION_DOWN && (touchedTimeRotator - mLastTouchedTimeRotator) >= 250) {
    		mLastTouchedTimeRotator = touchedTimeRotator;
    		// Time since the latest step start, later compared with 300 ms; a step started at
    		// 10000 with a press at 10450 gives 450.
    		mTouchedAfterHowLongFromLastAnimStart = touchedTimeRotator - mStartTimeAnim2;

	    	x = e.getX();
	    	y = e.getY();
	    	boolean touchDetectedCentermost = rtimg.checkTouchedCentermostSlice(x, y);
			boolean touchDetectedRight = rtimg.checkTouchedRightsideSlice(x, y);
			boolean touchDetectedLeft = rtimg.checkTouchedLeftsideSlice(x, y);
	    	
	    	mTimeElapsedAnim = (int) SystemClock.uptimeMillis() - mStartTimeAnim;
	    	
	    	if (mAnimationState && touchDetectedCentermost) {
	    		mAnimationState = false;
	    		mJustTouchedCentermost = true;
	    		mJustTouchedRight = false;
	    		mJustTouchedLeft = false;
	    	} else if (mAnimationState && touchDetectedRight) {
	    		mAnimationState = false;
	    		mJustTouchedRight = true;
	    		mJustTouchedCentermost = false;
	    		mJustTouchedLeft = false;
	    	} else if (mAnimationState && touchDetectedLeft) {
	    		mAnimationState = false;
	    		mJustTouchedLeft = true;
	    		mJustTouchedRight = false;
	    		mJustTouchedCentermost = false;
	    	} else if (!mAnimationState && touchDetectedRight) {
	    		mJustTouchedRight = true;
	    		mJustTouchedCentermost = false;
	    		mJustTouchedLeft = false;
	    		handleOnAnimationEnd3Choices(mTouchedSliceNum);
	    	} else if (!mAnimationState && touchDetectedLeft) {
	    		mJustTouchedLeft = true;
	    		mJustTouchedRight = false;
	    		mJustTouchedCentermost = false;
	    		handleOnAnimationEnd3Choices(mTouchedSliceNum);
	    	} else {
	    		mAnimationState = false;
	    		mJustTouchedCentermost = true;
	    		mJustTouchedRight = false;
	    		mJustTouchedLeft = false;
	    		handleOnAnimationEnd3Choices(mTouchedSliceNum);
	    	}
	
	    	mJustTouched = true;
    		}
    	}

    /**
     * Icon presses stop the wheel on the current slice and open the story or photo screen, passing
     * that slice number as the string extra "pickNum"; slice 3 passes "3". Any other accepted
     * press restarts a stopped wheel.
     */
    public void handleOnTouchPickImageImageView(View v, MotionEvent e) {
    	// ignore touches that come within 250 ms of the previous one

    	int touchedTimePickImage = (int) SystemClock.uptimeMillis();
    	
    	if (e.getAction() == MotionEvent.ACTION_DOWN && (touchedTimePickImage - mLastTouchedTimePickImage) >= 250) {
    		mLastTouchedTimePickImage = touchedTimePickImage;   		

	    	int ex = (int) e.getX();
	    	int ey = (int) e.getY();
	    	
	    	if (checkTouchSensitiveIconReading(ex, ey)) {
	    		
	    		// The running step is cleared before the stop animation holds the wheel on
	    		// mTouchedSliceNum.
	    		mRotatorImage.clearAnimation();
	    		mRotatorImage.startAnimation(mThisAnimStop[mTouchedSliceNum]);
	    		mAnimationState = false;
	    		
	    		Intent passIntent = new Intent(this,MMActivityStory0033.class);
	       		passIntent.putExtra("pickNum",String.valueOf(mTouchedSliceNum));
	       		startActivity(passIntent);

	    	} else if (checkTouchSensitiveIconPhoto(ex, ey)) {
	    		
	    		mRotatorImage.clearAnimation();
	    		mRotatorImage.startAnimation(mThisAnimStop[mTouchedSliceNum]);
	    		mAnimationState = false;
	    		
	    		Intent passIntent = new Intent(this,RotatorPhoto0036.class);
	       		passIntent.putExtra("pickNum",String.valueOf(mTouchedSliceNum));
	       		startActivity(passIntent);
	
	    	} else if (!mAnimationState){
	    		mAnimationState = true;
	    		chooseStartAnimation();
	    	}

    		}
    	}
    
    /**
     * Takes the number of the step that just ended, or the current slice when called from the
     * wheel handler. A touch flag picks the slice: centermost keeps n, right takes the previous
     * slice and left the next, so n = 7 gives 6 or 0. With no flag, n is kept as the restart step.
     * While spinning, the step after n then starts; otherwise the picked slice's picture is shown
     * and its stop animation holds the wheel.
     */
    public void handleOnAnimationEnd3Choices(int n) {
	    // The activity's size cache is filled only on the first call; rtimg gets the same call.
	    initSetMeasuredXYFirstTime();
	    rtimg.initSetMeasuredXYFirstTime();
		
		 // While still spinning, a press more than 300 ms after the step started moves the
		 // selection on by one: n = 3 with 450 ms gives 4.
		 if (mAnimationState && (mTouchedAfterHowLongFromLastAnimStart > 300)) {
			 n++;
		 } 
		 
		 if (mJustTouchedCentermost) {
			  mTouchedSliceNum = n;
			  mJustTouchedCentermost = false;
			  mStartAnimationNum = n;
		  } else if (mJustTouchedRight) {
			  mTouchedSliceNum = mPrevAnimNum[n];
			  mJustTouchedRight = false;
			  mStartAnimationNum = mPrevAnimNum[n];
		  } else if (mJustTouchedLeft) {
			  mTouchedSliceNum = mNextAnimNum[n];
			  mJustTouchedLeft = false;
			  mStartAnimationNum = mNextAnimNum[n];
		  } else {
			  mJustTouchedCentermost = false;
			  mStartAnimationNum = n;
		  }
		 
		if (mAnimationState ) {
        mAnimNumNowAnimating = n;
    	mStartTimeAnim = (int) SystemClock.uptimeMillis();     	// for calcs in touch handler
        mStartTimeAnim2 = (int) SystemClock.uptimeMillis();
        
        // mNextAnim[n] is step n+1, so the end of step 3 starts ma4 and the end of step 7 wraps to
        // ma0.
        mRotatorImage.startAnimation(mNextAnim[n]);
        playWheelAudio();
        
        } else {
        	// stopped: show the picked image and hold the wheel on the touched slice
        	mPickImageView.setImageBitmap(ss.getNth(mTouchedSliceNum));
			mRotatorImage.startAnimation(mThisAnimStop[mTouchedSliceNum]);

        }
		// Cleared so an old press time cannot move the selection at a later step end.
		mTouchedAfterHowLongFromLastAnimStart = 0;
	}
    
    /**
     * Sets the same duration on all eight step animations; refreshThisAnimArray must have filled
     * the array first, since it starts out holding nulls.
     */
    public void refreshThisAnimArraySetAllDuration(long howlong) {
		mThisAnim[0].setDuration(howlong);
		mThisAnim[1].setDuration(howlong);
		mThisAnim[2].setDuration(howlong);
		mThisAnim[3].setDuration(howlong);
		mThisAnim[4].setDuration(howlong);
		mThisAnim[5].setDuration(howlong);
		mThisAnim[6].setDuration(howlong);
		mThisAnim[7].setDuration(howlong);
		
	}

	/**
	 * Copies the current animation objects into all six lookup arrays; this is needed after
	 * initRotatorAnimations because the arrays were built while the fields were still null.
	 */
	public void refreshAllAnimArrays() {
		refreshThisAnimArray();
		refreshNextAnimArray();
		refreshPrevAnimArray();
		refreshThisAnimArrayStop();
		refreshNextAnimArrayStop();
		refreshPrevAnimArrayStop();
	}
    
	public void refreshThisAnimArray() {
		mThisAnim [0] = ma0;
		mThisAnim [1] = ma1;
		mThisAnim [2] = ma2;
		mThisAnim [3] = ma3;
		mThisAnim [4] = ma4;
		mThisAnim [5] = ma5;
		mThisAnim [6] = ma6;
		mThisAnim [7] = ma7;
		
	}
    
    /**
     * Index i holds step i+1, with 7 wrapping to 0.
     */
    public void refreshNextAnimArray() {
    	mNextAnim [0] = ma1;
    	mNextAnim [1] = ma2;
    	mNextAnim [2] = ma3;
    	mNextAnim [3] = ma4;
    	mNextAnim [4] = ma5;
    	mNextAnim [5] = ma6;
    	mNextAnim [6] = ma7;
    	mNextAnim [7] = ma0;
		
	}
    
    /**
     * Index i holds step i-1, with 0 wrapping to 7.
     */
    public void refreshPrevAnimArray() {
    	mPrevAnim [0] = ma7;
    	mPrevAnim [1] = ma0;
    	mPrevAnim [2] = ma1;
    	mPrevAnim [3] = ma2;
    	mPrevAnim [4] = ma3;
    	mPrevAnim [5] = ma4;
    	mPrevAnim [6] = ma5;
    	mPrevAnim [7] = ma6;
		
	}
    
	/**
	 * Stop animation for each slice, read by slice number when the wheel stops.
	 */
	public void refreshThisAnimArrayStop() {
		mThisAnimStop [0] = ma0a;
		mThisAnimStop [1] = ma1a;
		mThisAnimStop [2] = ma2a;
		mThisAnimStop [3] = ma3a;
		mThisAnimStop [4] = ma4a;
		mThisAnimStop [5] = ma5a;
		mThisAnimStop [6] = ma6a;
		mThisAnimStop [7] = ma7a;
		
	}
    
    /**
     * Same one-step shift forward as mNextAnim, applied to the stop animations.
     */
    public void refreshNextAnimArrayStop() {
    	mNextAnimStop [0] = ma1a;
    	mNextAnimStop [1] = ma2a;
    	mNextAnimStop [2] = ma3a;
    	mNextAnimStop [3] = ma4a;
    	mNextAnimStop [4] = ma5a;
    	mNextAnimStop [5] = ma6a;
    	mNextAnimStop [6] = ma7a;
    	mNextAnimStop [7] = ma0a;
		
	}
    
    /**
     * Same one-step shift back as mPrevAnim, applied to the stop animations.
     */
    public void refreshPrevAnimArrayStop() {
    	mPrevAnimStop [0] = ma7a;
    	mPrevAnimStop [1] = ma0a;
    	mPrevAnimStop [2] = ma1a;
    	mPrevAnimStop [3] = ma2a;
    	mPrevAnimStop [4] = ma3a;
    	mPrevAnimStop [5] = ma4a;
    	mPrevAnimStop [6] = ma5a;
    	mPrevAnimStop [7] = ma6a;
		
	}
    
}
