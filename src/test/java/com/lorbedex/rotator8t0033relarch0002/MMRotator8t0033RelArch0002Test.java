/*
 * Drives the main activity under Robolectric with the choreographer paused, so the wheel's step
 * animations mThisAnim[n] and stop animations mThisAnimStop[n] move on only when a test idles the
 * main looper in 16 ms frames. A fresh activity is built before each test. Helpers step to the
 * next animation, dispatch touches at fixed points in the wheel's three slice boxes, and wait out
 * the 250 ms touch debounce. The tests cover the startup screen and welcome toast, spin order and
 * stops, which slice each box picks, debounce and wraps, restarts, the story and photo screens,
 * the menu, exact box edges and story padding.
 */
package com.lorbedex.rotator8t0033relarch0002;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MMRotator8t0033RelArch0002Test {

	// wheel view 400x400: centre box 176<x<224, 40<y<88; right box 220<x<300, 84<y<164;
	// left box 120<x<200, 84<y<164
	static final float[] CENTRE = {200, 64}, RIGHT = {260, 124}, LEFT = {160, 124};
	// on the main layout, beside both of its pictures
	static final float[] OUTSIDE = {450, 600};

	/**
	 * Views of the activity under test, looked up once after setup.
	 */
	MMRotator8t0033RelArch0002 a;
	ImageView wheel, pic;
	View layout;

	@Before
	public void start() {
		// the wheel then turns only as the test advances the clock
		ShadowChoreographer.setPaused(true);
		// setup() takes the activity through create, start and resume, so the wheel is already
		// running its first step when a test begins.
		a = Robolectric.buildActivity(MMRotator8t0033RelArch0002.class).setup().get();
		wheel = a.findViewById(R.id.rotator_wheelview);
		pic = a.findViewById(R.id.main_pic);
		layout = a.findViewById(R.id.rotator_linearlayout_854hx480wdroidx1000);
	}

	static void frame() {
		// 16 ms is about one 60 Hz frame; idling the looper for it runs whatever falls due, and
		// that is how the paused choreographer's animations advance.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	/** Advances frame by frame until the wheel runs another animation; returns it. */
	Animation stepEnd() {
		Animation now = wheel.getAnimation();
		// The 200-frame cap (3.2 s) returns the current animation unchanged instead of looping for
		// ever when no new one starts.
		for (int i = 0; i < 200 && wheel.getAnimation() == now; i++) {
			frame();
		}
		return wheel.getAnimation();
	}

	static void touch(View v, float[] at) {
		touch(v, at, MotionEvent.ACTION_DOWN);
	}

	static void touch(View v, float[] at, int action) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same moment and there is no meta state; each call makes
		// a separate event.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0], at[1], 0));
	}

	/** Lets the 250 ms touch debounce pass. */
	static void pause() {
		// 17 frames of 16 ms make 272 ms, just past the 250 ms debounce.
		for (int i = 0; i < 17; i++) {
			frame();
		}
	}

	int colourOf(int drawableId) {
		// The resource is decoded directly here, not through the gadget path used in the picture
		// tests.
		return centre(BitmapFactory.decodeResource(a.getResources(), drawableId));
	}

	int shownColour(ImageView v) {
		// The view must hold a BitmapDrawable, or the cast throws.
		return centre(((BitmapDrawable) v.getDrawable()).getBitmap());
	}

	static int centre(Bitmap b) {
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	void assertStoppedOn(int n) {
		assertSame(a.mThisAnimStop[n], wheel.getAnimation());
		// Pulled pick image n is reached as pulledpickimage00 + n, so those ids must run
		// consecutively.
		assertEquals(colourOf(R.drawable.pulledpickimage00 + n), shownColour(pic));
	}

	/** Spins until the wheel runs step n, touches it at the given box, and returns at the stop. */
	void touchWheelDuringStep(int n, float[] at) {
		while (wheel.getAnimation() != a.mThisAnim[n]) {
			stepEnd();
		}
		// The pause keeps this touch clear of the debounce left by earlier touches; the touched
		// step then runs to its end before the stop begins.
		pause();
		touch(wheel, at);
		assertSame(a.mThisAnim[n], wheel.getAnimation());
		stepEnd();
	}

	@Test
	public void startShowsMainScreenAndWelcomesTwice() {
		// a, built before each test, is the first start
		for (int start = 1; start <= 3; start++) {
			MMRotator8t0033RelArch0002 b = start == 1 ? a
					: Robolectric.buildActivity(MMRotator8t0033RelArch0002.class).setup().get();
			ImageView w = b.findViewById(R.id.rotator_wheelview);
			Bitmap shown = ((BitmapDrawable) w.getDrawable()).getBitmap();
			assertEquals(400, shown.getWidth());
			assertEquals(colourOf(R.drawable.pulledrotator), centre(shown));
			Bitmap back = ((BitmapDrawable) b.findViewById(R.id.rotator_linearlayout_854hx480wdroidx1000).getBackground()).getBitmap();
			assertEquals(400, back.getWidth());
			if (start < 3) {
				// The first two starts show the welcome toast; the third shows none.
				assertEquals(MMRotator8t0033RelArch0002.staticHelloString, ShadowToast.getTextOfLatestToast());
			} else {
				assertEquals(0, ShadowToast.shownToastCount());
			}
			// let the welcome toast's 12 s re-show timer run out before the next start
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
			// Clears the toast count so the next start is judged on its own.
			ShadowToast.reset();
		}
	}

	@Test
	public void spinStepsWithClickAndStopsOnSliceZeroAfterFirstTurn() {
		assertSame(a.mThisAnim[0], wheel.getAnimation());
		assertSame(a.mThisAnim[1], stepEnd());
		// No click sound plays before its resource is reported loaded; once it is, the steps that
		// follow play it.
		assertFalse(shadowOf(a.mSoundPool).wasResourcePlayed(R.raw.wheel_clip_1026_wav));
		shadowOf(a.mSoundPool).notifyResourceLoaded(R.raw.wheel_clip_1026_wav, true);
		for (int n = 2; n < 8; n++) {
			assertSame(a.mThisAnim[n], stepEnd());
		}
		assertTrue(shadowOf(a.mSoundPool).wasResourcePlayed(R.raw.wheel_clip_1026_wav));
		assertSame(a.mThisAnim[0], stepEnd());
		// The step after the full turn's slice 0 is the stop on slice 0.
		stepEnd();
		assertStoppedOn(0);
	}

	@Test
	public void autoStopComesAgainTwentyTurnsLater() {
		while (wheel.getAnimation() != a.mThisAnimStop[0]) {
			stepEnd();
		}
		// A touch on the layout beside the pictures restarts the stopped wheel; every step until
		// the next stop on slice 0 is counted.
		touch(layout, OUTSIDE);
		int steps = 0;
		while (wheel.getAnimation() != a.mThisAnimStop[0]) {
			stepEnd();
			steps++;
		}
		// 19 whole turns from the restart (the turn count went 1 -> 2 at the first stop, the next
		// stop comes at 21), then the step onto slice 0
		assertEquals(19 * 8 + 1, steps);
	}

	@Test
	public void wheelTouchPicksCentreRightOrLeftSlice() {
		// A centre touch keeps the running step's slice, so step 3 stops on 3.
		touchWheelDuringStep(3, CENTRE);
		assertStoppedOn(3);
		touch(layout, OUTSIDE);
		// Right picks one below the running step and left one above: step 5 gives 4 and step 6
		// gives 7. The layout touches between them restart the spin.
		touchWheelDuringStep(5, RIGHT);
		assertStoppedOn(4);
		touch(layout, OUTSIDE);
		touchWheelDuringStep(6, LEFT);
		assertStoppedOn(7);
	}

	/** Stopped, right and left move the pick at once: through the table wraps, 250 ms apart. */
	@Test
	public void wheelTouchDebounceAndSliceTableWraps() {
		while (wheel.getAnimation() != a.mThisAnimStop[0]) {
			stepEnd();
		}
		pause();
		// Right from slice 0 wraps to 7.
		touch(wheel, RIGHT);
		assertStoppedOn(7);
		// 249 ms after the last touch a new one is ignored; one more millisecond reaches 250 ms,
		// and left from 7 then wraps to 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(249));
		touch(wheel, LEFT);
		assertStoppedOn(7);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		touch(wheel, LEFT);
		assertStoppedOn(0);
		// a held touch's move and lift, 250 ms on, are no new touches
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		touch(wheel, LEFT, MotionEvent.ACTION_MOVE);
		touch(wheel, LEFT, MotionEvent.ACTION_UP);
		assertStoppedOn(0);
	}

	@Test
	public void stoppedWheelRestartsFromPickOnLayoutOrPictureTouch() {
		float[] picOutsideBoxes = {240, 100};
		touchWheelDuringStep(2, CENTRE);
		assertStoppedOn(2);
		// A picture touch away from its boxes restarts the stopped wheel at the picked slice's
		// step.
		touch(pic, picOutsideBoxes);
		assertSame(a.mThisAnim[2], wheel.getAnimation());
		// while spinning these touches do nothing
		pause();
		touch(pic, picOutsideBoxes);
		touch(layout, OUTSIDE);
		assertSame(a.mThisAnim[2], wheel.getAnimation());
		// After the ignored touches, a centre touch during step 4 still stops on 4, and a layout
		// touch restarts from 4.
		touchWheelDuringStep(4, CENTRE);
		assertStoppedOn(4);
		touch(layout, OUTSIDE);
		assertSame(a.mThisAnim[4], wheel.getAnimation());
		// a wheel touch late in a step, then a picture touch before the step ends: the restart
		// from slice 7 steps on to slice 0
		while (wheel.getAnimation() != a.mThisAnim[0]) {
			stepEnd();
		}
		// Two pauses wait out the debounce and let step 0 run on before the wheel touch.
		pause();
		pause();
		touch(wheel, CENTRE);
		// The picture touch comes at once after the wheel touch, before step 0 ends, and is still
		// taken.
		touch(pic, picOutsideBoxes);
		assertSame(a.mThisAnim[7], wheel.getAnimation());
		assertSame(a.mThisAnim[0], stepEnd());
	}

	/**
	 * Dispatches a down event to the whole screen and reports whether that touch made it finish.
	 */
	static boolean closesOnTouch(android.app.Activity screen, float x, float y) {
		frame(); // lays the screen out
		long t = SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		return screen.isFinishing();
	}

	@Test
	public void readingBoxStopsWheelAndOpensStoryOfPickedSlice() {
		touchWheelDuringStep(5, CENTRE);
		touch(layout, OUTSIDE);
		pause();
		// (320, 380) on the picture is the reading box: it stops the spinning wheel on slice 5 at
		// once, and the stop holds through the next frames.
		touch(pic, new float[] {320, 380});
		assertSame(a.mThisAnimStop[5], wheel.getAnimation());
		stepEnd();
		assertSame(a.mThisAnimStop[5], wheel.getAnimation());
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(MMActivityStory0033.class.getName(), i.getComponent().getClassName());
		// The picked slice goes to the story screen as the string extra pickNum.
		assertEquals("5", i.getStringExtra("pickNum"));

		MMActivityStory0033 story = Robolectric.buildActivity(MMActivityStory0033.class, i).setup().get();
		String text = ((TextView) story.findViewById(R.id.story_text)).getText().toString();
		String[] lines = text.split("\n", -1);
		assertEquals(41, lines.length);
		assertEquals("Story 5", lines[0]);
		assertEquals(".", lines[39]);
		// A touch in the middle of the story leaves it open, while touches near the left or top
		// edge close it.
		assertFalse(closesOnTouch(story, 200, 300));
		assertTrue(closesOnTouch(story, 30, 300));
		assertTrue(closesOnTouch(Robolectric.buildActivity(MMActivityStory0033.class, i).setup().get(), 200, 30));
		// without a number, or with extras that lack it, story 0 shows
		for (Intent none : new Intent[] {null, new Intent(a, MMActivityStory0033.class).putExtra("other", "1")}) {
			story = Robolectric.buildActivity(MMActivityStory0033.class, none).setup().get();
			assertTrue(((TextView) story.findViewById(R.id.story_text)).getText().toString().startsWith("Story 0\n"));
		}
	}

	@Test
	public void photoBoxOpensPhotoOfPickedSlice() {
		touchWheelDuringStep(6, CENTRE);
		pause();
		// (150, 380) is the photo box; with the wheel stopped on 6, it opens the photo screen for
		// slice 6.
		touch(pic, new float[] {150, 380});
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(RotatorPhoto0036.class.getName(), i.getComponent().getClassName());
		assertEquals("6", i.getStringExtra("pickNum"));
		// the held touch's move 250 ms on opens no second photo
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		touch(pic, new float[] {150, 380}, MotionEvent.ACTION_MOVE);
		assertNull(shadowOf(a).getNextStartedActivity());

		RotatorPhoto0036 photo = Robolectric.buildActivity(RotatorPhoto0036.class, i).setup().get();
		// The photo screen shows arch picture 6, and a touch at (240, 400) closes it.
		assertEquals(colourOf(R.drawable.arch06), shownColour(photo.findViewById(R.id.photo_pic)));
		assertTrue(closesOnTouch(photo, 240, 400));
		// without a number, or with extras that lack it, picture 0 shows
		for (Intent none : new Intent[] {null, new Intent(a, RotatorPhoto0036.class).putExtra("other", "1")}) {
			photo = Robolectric.buildActivity(RotatorPhoto0036.class, none).setup().get();
			assertEquals(colourOf(R.drawable.arch00), shownColour(photo.findViewById(R.id.photo_pic)));
		}
	}

	@Test
	public void optionsMenuHelpAndQuit() {
		// Runs the menu items as if chosen: help shows a toast and leaves the screen open, while
		// quit finishes it.
		assertTrue(a.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.do_help, 0));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Touch wheel to select a preview."));
		assertFalse(a.isFinishing());
		a.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.do_quit, 0);
		assertTrue(a.isFinishing());
	}

	@Test
	public void sliceBoxesHaveStrictEdgesAndScaleWithTheView() {
		// One frame lays the wheel out so that its measured width is 400.
		frame();
		MMRotatorGadget g = new MMRotatorGadget(a, wheel);
		// The gadget reads the wheel's measured size here, and the box checks below depend on it.
		g.initSetMeasuredXYFirstTime();
		assertEquals(400, wheel.getMeasuredWidth());
		// Each row holds x, y and 1 if the point is inside; every box excludes its own edges, so
		// the centre box spans 177 to 223 across and 41 to 87 down.
		int[][] centre = {{176, 64, 0}, {177, 64, 1}, {223, 64, 1}, {224, 64, 0}, {200, 40, 0}, {200, 41, 1}, {200, 87, 1}, {200, 88, 0}};
		int[][] right = {{220, 124, 0}, {221, 124, 1}, {299, 124, 1}, {300, 124, 0}, {260, 84, 0}, {260, 85, 1}, {260, 163, 1}, {260, 164, 0}};
		int[][] left = {{120, 124, 0}, {121, 124, 1}, {199, 124, 1}, {200, 124, 0}, {160, 84, 0}, {160, 85, 1}, {160, 163, 1}, {160, 164, 0}};
		for (int[] p : centre) {
			assertEquals(p[0] + "," + p[1], p[2] == 1, g.checkTouchedCentermostSlice(p[0], p[1]));
		}
		for (int[] p : right) {
			assertEquals(p[0] + "," + p[1], p[2] == 1, g.checkTouchedRightsideSlice(p[0], p[1]));
		}
		for (int[] p : left) {
			assertEquals(p[0] + "," + p[1], p[2] == 1, g.checkTouchedLeftsideSlice(p[0], p[1]));
		}
		// a 200x200 wheel: centre (100, 32), half-size 12
		ImageView small = new ImageView(a);
		// Measuring with EXACTLY 200 sets the measured size without any layout pass.
		small.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		MMRotatorGadget s = new MMRotatorGadget(a, small);
		s.initSetMeasuredXYFirstTime();
		// Halving the view halves the boxes: 111 - 100 = 11 is within the half-size of 12, while
		// 112 - 100 = 12 lands on the edge and is outside.
		assertTrue(s.checkTouchedCentermostSlice(111, 43));
		assertFalse(s.checkTouchedCentermostSlice(112, 32));
		// (200, 64), the centre of the full-size box, lies outside the small wheel's box.
		assertFalse(s.checkTouchedCentermostSlice(200, 64));
	}

	@Test
	public void storyIsPaddedOrCutToFortyLines() throws Exception {
		MMActivityStory0033 story = new MMActivityStory0033();
		// Two input lines are padded out to forty newline-ended lines, and the padding lines read
		// "null".
		String shortText = story.doInputStreamToString(new ByteArrayInputStream("one\ntwo".getBytes()));
		// With a -1 limit, the number of split parts minus one is the number of newlines.
		assertEquals(40, shortText.split("\n", -1).length - 1);
		assertTrue(shortText.startsWith("one\ntwo\nnull\n"));
		StringBuilder longText = new StringBuilder();
		for (int i = 1; i <= 45; i++) {
			longText.append("line ").append(i).append('\n');
		}
		String cut = story.doInputStreamToString(new ByteArrayInputStream(longText.toString().getBytes()));
		assertTrue(cut.endsWith("line 40\n"));
		assertEquals(40, cut.split("\n", -1).length - 1);
	}
}
