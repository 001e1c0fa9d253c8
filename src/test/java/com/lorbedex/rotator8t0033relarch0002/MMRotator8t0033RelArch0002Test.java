package com.lorbedex.rotator8t0033relarch0002;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MMRotator8t0033RelArch0002Test {

	@Test
	public void startShowsMainScreenAndWelcomesTwice() {
		for (int start = 1; start <= 3; start++) {
			ShadowToast.reset();
			MMRotator8t0033RelArch0002 a = Robolectric.buildActivity(MMRotator8t0033RelArch0002.class).setup().get();
			ImageView wheel = a.findViewById(R.id.rotator_wheelview);
			Bitmap shown = ((BitmapDrawable) wheel.getDrawable()).getBitmap();
			assertEquals(400, shown.getWidth());
			assertEquals(0xFF966E3C, shown.getPixel(200, 200));
			Bitmap back = ((BitmapDrawable) a.findViewById(R.id.rotator_linearlayout_854hx480wdroidx1000).getBackground()).getBitmap();
			assertEquals(400, back.getHeight());
			if (start < 3) {
				assertEquals(MMRotator8t0033RelArch0002.staticHelloString, ShadowToast.getTextOfLatestToast());
			} else {
				assertEquals(0, ShadowToast.shownToastCount());
			}
			// let the welcome toast's 12 s re-show timer run out before the next start
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
		}
	}
}
