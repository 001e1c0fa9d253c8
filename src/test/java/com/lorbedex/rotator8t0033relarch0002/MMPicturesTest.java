/*
 * Robolectric tests, run with native graphics so pixels are really drawn, check the bitmaps the
 * picture code builds: eight framed slice samples and their static copies, index fallbacks, pick
 * sections cut from full pictures, the triangle slice thumbnail, the composed wheel and a PNG
 * written to storage. Most checks compare only sizes and single pixels, chiefly a centre pixel
 * against the centre of the source drawable, so scaling or framing may change the edges without
 * failing a test. The loops reach picture n as R.drawable.arch00 + n, so they rely on those eight
 * ids being consecutive.
 */
package com.lorbedex.rotator8t0033relarch0002;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MMPicturesTest {

	/**
	 * The application context from Robolectric, shared by every gadget and sample set a test
	 * builds.
	 */
	final Context c = RuntimeEnvironment.getApplication();

	/**
	 * The expected colour of a source picture is decoded by the same MMPreviewGadget call the code
	 * under test uses, so both sides go through one decoding path.
	 */
	int colourOf(int drawableId) {
		return centre(new MMPreviewGadget(c).doMakeABitmapFromDrawableId(drawableId));
	}

	/**
	 * Integer halves pick the centre pixel, so a 480x420 bitmap is read at (240, 210).
	 */
	static int centre(Bitmap b) {
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	static void assertSize(int w, int h, Bitmap b) {
		// Comparing "WxH" strings makes a failure report both sizes at once.
		assertEquals(w + "x" + h, b.getWidth() + "x" + b.getHeight());
	}

	@Test
	public void framedSampleSetComesBackThroughStaticCopies() {
		MMSampleSet ss = new MMSampleSet(c);
		ss.handleInitPickImageBitmapSampleSet();
		// mCheckBitmapsCreated is static: it must read false after the plain init and turn true
		// only once the transform has run.
		assertFalse(MMSampleSet.mCheckBitmapsCreated);
		MMPreviewGadget pk = new MMPreviewGadget(c);
		Bitmap rim = pk.getFrameBitmap();
		// The gadget's frame bitmap and mutable canvas are made before the gadget is handed to the
		// transform.
		pk.handleMakeMutableCanvas();
		ss.handleTransformSampleBitmapsToScaledPickImageBitmaps(pk);
		assertTrue(MMSampleSet.mCheckBitmapsCreated);
		for (int n = 0; n < 8; n++) {
			Bitmap framed = ss.getNth(n);
			assertSize(480, 420, framed);
			assertEquals(colourOf(R.drawable.arch00 + n), centre(framed));
			// Pixel (1, 1) lies in the rim, so each framed sample must carry the frame bitmap's
			// pixel there.
			assertEquals(rim.getPixel(1, 1), framed.getPixel(1, 1));
		}
		// A fresh set that never transforms anything reads back the static copies the first set
		// left, checked here on its eighth picture.
		MMSampleSet again = new MMSampleSet(c);
		again.handleSetBitmapsFromStaticBitmaps();
		assertSize(480, 420, again.get7th());
		assertEquals(colourOf(R.drawable.arch07), centre(again.get7th()));
	}

	@Test
	public void numbersOutsideZeroToSevenFallBack() {
		MMSampleSet ss = new MMSampleSet(c);
		// The pulled set is initialised and installed before any lookup, so the getters below
		// return its bitmaps.
		ss.handleInitPulledPickImageBitmapSampleSet();
		ss.handleSetPickImageBitmapsToPulled();
		assertSame(ss.get7th(), ss.getNth(7));
		// getNth falls back to the 0th picture for both 8 and -1, while
		// getNthPickImageBitmapSample0 below falls back to the 6th.
		assertSame(ss.get0th(), ss.getNth(8));
		assertSame(ss.get0th(), ss.getNth(-1));
		assertSame(ss.get0th(), ss.getNthPickImageBitmapSample0(0));
		assertSame(ss.get6th(), ss.getNthPickImageBitmapSample0(8));
		assertSame(ss.get6th(), ss.getNthPickImageBitmapSample0(-1));
	}

	@Test
	public void fullPicturesGiveTheirPickSections() {
		MMSampleSet ss = new MMSampleSet(c);
		ss.handleInitPickImageBitmapFullSampleSet();
		ss.handleInitPickSliceImageBitmapFullSampleSet();
		// The fields are listed in index order so that cuts[n] pairs with arch00 + n.
		Bitmap[] cuts = {ss.mPickSliceImageBitmapFull00, ss.mPickSliceImageBitmapFull01, ss.mPickSliceImageBitmapFull02,
				ss.mPickSliceImageBitmapFull03, ss.mPickSliceImageBitmapFull04, ss.mPickSliceImageBitmapFull05,
				ss.mPickSliceImageBitmapFull06, ss.mPickSliceImageBitmapFull07};
		for (int n = 0; n < 8; n++) {
			assertSize(384, 480, cuts[n]);
			assertEquals(colourOf(R.drawable.arch00 + n), centre(cuts[n]));
		}
	}

	@Test
	public void pickSectionNeedsALargeEnoughSource() {
		MMPreviewGadget pk = new MMPreviewGadget(c);
		// the section reaches x 208 + 384 = 592 and y 40 + 480 = 520
		assertSize(384, 480, pk.doMakeAFullPickImageBitmap(Bitmap.createBitmap(592, 520, Bitmap.Config.ARGB_8888)));
		// Each of these sources is one pixel short in one dimension and must throw
		// IllegalArgumentException.
		for (int[] wh : new int[][] {{591, 520}, {592, 519}}) {
			try {
				pk.doMakeAFullPickImageBitmap(Bitmap.createBitmap(wh[0], wh[1], Bitmap.Config.ARGB_8888));
				fail("section cut from " + wh[0] + "x" + wh[1]);
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void sliceThumbnailIsTriangleAndRotates() {
		MMSliceImage slice = new MMSliceImage(c);
		slice.setBitmapFromSomeFullBitmap(new MMPreviewGadget(c).doMakeABitmapFromDrawableId(R.drawable.arch03));
		assertSize(96, 120, slice.getBitmap());
		// The thumbnail keeps the slice's 96x120 size.
		Bitmap thumb = slice.handleDrawOnCanvasTriangleSlice();
		assertSize(96, 120, thumb);
		// inside the downward triangle the picture stays; the corners beside it are nearly clear
		assertEquals(0xFF, Color.alpha(thumb.getPixel(48, 30)));
		assertTrue(Color.alpha(thumb.getPixel(4, 110)) < 0x20);
		assertTrue(Color.alpha(thumb.getPixel(92, 110)) < 0x20);
		// After a 90 degree rotation matrix, the rotated thumbnail's width and height swap to
		// 120x96.
		slice.handleMakeRotationMatrix(90);
		assertSize(120, 96, slice.handleDrawOnCanvasRotateTriangleSlice());
	}

	@Test
	public void wheelCompositionTakesRimAndRotatorSizes() {
		MMRotatorGadget g = new MMRotatorGadget(c);
		Bitmap rim = g.handleMakeWheelRimBitmap();
		g.handleMakeMutableCanvas();
		Bitmap rotator = g.handleMakeRotatorBitmap();
		// The rotator is drawn first, then the rim is drawn twice over it at the origin, once
		// plainly and once with a default Paint.
		g.handleDrawOnCanvasNewBitmap(rotator);
		g.handleDrawOnCanvasDimdBitmap(rim, 0, 0);
		g.handleDrawOnCanvasDimdPaintedBitmap(rim, 0, 0, new Paint());
		Bitmap wheel = g.handleMakeAViewUseableDrawableBitmap();
		// The composed wheel takes the rim's size.
		assertSize(rim.getWidth(), rim.getHeight(), wheel);
		// the rim lies over the rotator: rotator in the middle, rim at the edge
		assertEquals(centre(rotator), centre(wheel));
		assertEquals(rim.getPixel(200, 2), wheel.getPixel(200, 2));
		Canvas rotatorCanvas = g.handleMakeMutableCanvasRotator();
		// The rotator canvas is sized to the rotator bitmap.
		assertEquals(rotator.getWidth() + "x" + rotator.getHeight(), rotatorCanvas.getWidth() + "x" + rotatorCanvas.getHeight());
	}

	@Test
	public void bitmapIsSavedAsPngAtStorageRoot() throws Exception {
		Bitmap b = new MMPreviewGadget(c).doMakeABitmapFromDrawableId(R.drawable.redtruck__framed__h280);
		// The file goes under Environment.getExternalStorageDirectory(); decoding it back must
		// give the same size and centre pixel, which a lossless PNG keeps.
		new MMAppFactory(c).handleWriteABitmapToRootFile(b, "saved.png");
		Bitmap back = BitmapFactory.decodeStream(new FileInputStream(new File(Environment.getExternalStorageDirectory(), "saved.png")));
		assertSize(b.getWidth(), b.getHeight(), back);
		assertEquals(centre(b), centre(back));
	}
}
