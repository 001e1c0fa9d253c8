/*
 * Keeps one process-wide flag for a touch mode and writes bitmaps as PNG files into the root of
 * external storage. The flag is a public static field, so every instance shares one value. The
 * set, toggle and three getter methods all read or write that field.
 */
package com.lorbedex.rotator8t0033relarch0002;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class MMAppFactory {
	
	/**
	 * Starts false and is shared by every instance of this class.
	 */
	public static boolean staticCheckAllow3SensitiveRotatorTouch = false;
	Context mCtx;

	public MMAppFactory(Context context){
		mCtx = context;
	}

	public void handleWriteABitmapToRootFile(Bitmap bitmap, String fileName)
	{
		// The file goes at the root of external storage under the given name. Any exception is
		// printed and swallowed, so callers get no failure signal.
		File theDir = Environment.getExternalStorageDirectory();
		String thePath = theDir.getPath();
		Log.v("factory", "external storage path is " + thePath); 
		try(
			FileOutputStream out = new FileOutputStream(
					new File(theDir, fileName)
					)){
			
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
	    }catch (Exception e) {e.printStackTrace();}
	}

	public void setCheckAllow3SensitiveRotatorTouchTrue() 
	{
		staticCheckAllow3SensitiveRotatorTouch = true;
	}
	
	public void setCheckAllow3SensitiveRotatorTouchFalse() 
	{
		staticCheckAllow3SensitiveRotatorTouch = false;
	}
	
	/**
	 * Flips the flag through the two setters: false becomes true, true becomes false.
	 */
	public void setCheckAllow3SensitiveRotatorTouchToggle() 
	{
		if(staticCheckAllow3SensitiveRotatorTouch)
		{
			setCheckAllow3SensitiveRotatorTouchFalse();
		}
		else
		{
			setCheckAllow3SensitiveRotatorTouchTrue();
		}
		
	}

	/* Alias of getCheckAllow3SensitiveRotatorTouch(). */
	public boolean getStaticCheckAllow3SensitiveRotatorTouch()
	{
		return getCheckAllow3SensitiveRotatorTouch();
	}
		
	public boolean checkAllow3SensitiveRotatorTouch()
	{
		return getCheckAllow3SensitiveRotatorTouch();
	}
	

	public boolean getCheckAllow3SensitiveRotatorTouch()
	{
		return staticCheckAllow3SensitiveRotatorTouch;
	}

		
}
