package com.lorbedex.rotator8t0033relarch0002;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * MMPreviewGadget declares the same four config constants separately, so changing a value here
 * does not change it there.
 */
public class MMBitmap {
	
	/** Passed to Android's bitmap maker method createBitmap to 
	 * determine configuration of underlying native bitmap structure.
	 * 
	 * <p>The default bitmap configuration has highest quality, uses the most
	 * memory, and is slower than the other two.</p> 
	 */	
	public static final Bitmap.Config BITMAP_CONFIG_DEFAULT = Bitmap.Config.ARGB_8888;
	
	/** BITMAP_CONFIG_4444 has intermediate memory/quality/speed quotent.*/
	public static final Bitmap.Config BITMAP_CONFIG_4444 = Bitmap.Config.ARGB_4444;
	
	/** BITMAP_CONFIG_565 has smallest memory usage and fastest speed, but
	 * at sacrifice of low quality.*/
	public static final Bitmap.Config BITMAP_CONFIG_565 = Bitmap.Config.RGB_565;

	/** Set to BITMAP_CONFIG_565 instead of BITMAP_CONFIG_DEFAULT,
	 * to reduce memory and increase speed.*/	

	public static final Bitmap.Config BITMAP_CONFIG_FAST = BITMAP_CONFIG_565;
	
	Context mCtx;
	
	Class<MMRotator8t0033RelArch0002> theMmRotatorClass = MMRotator8t0033RelArch0002.class;

	public MMBitmap(Context context)
	{		
		mCtx = context;
	}

	
}
