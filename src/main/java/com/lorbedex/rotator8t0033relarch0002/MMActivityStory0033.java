/*
 * Shows one of eight bundled raw text stories in a TextView and closes when the user touches near
 * the left or top edge. onCreate first looks for the story number under "myKey" in the saved
 * state, and otherwise uses the "pickNum" intent extra, falling back to "0". It maps that number
 * through mSampleStorySet to a raw resource id and reads the text via doReadRawTextFileStory,
 * which hands the stream to doInputStreamToString. Before display it replaces each "null" with
 * ".".
 */
package com.lorbedex.rotator8t0033relarch0002;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MMActivityStory0033 extends Activity {
	
	private static final int mSampleStoryId00 = R.raw.story00;
	private static final int mSampleStoryId01 = R.raw.story01;
	private static final int mSampleStoryId02 = R.raw.story02;
	private static final int mSampleStoryId03 = R.raw.story03;
	private static final int mSampleStoryId04 = R.raw.story04;
	private static final int mSampleStoryId05 = R.raw.story05;
	private static final int mSampleStoryId06 = R.raw.story06;
	private static final int mSampleStoryId07 = R.raw.story07;
	
	/**
	 * Indexed by the parsed story number, so valid numbers are 0 to 7.
	 */
	public int[] mSampleStorySet = {
			R.raw.story00, R.raw.story01,
			R.raw.story02, R.raw.story03,
			R.raw.story04, R.raw.story05,
			R.raw.story06, R.raw.story07,
	};
	
	LinearLayout mStoryLayout;
	TextView mStoryText;
	private String mIntentString;
		
	/**
	 * Exact line count read per story, whatever the file's length: longer stories are cut at 40
	 * lines, shorter ones are padded.
	 */
	private static final int mNumberStoryLines = 40;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story);

        mStoryLayout = findViewById(R.id.rotator_linearlayout_story);
        
		mStoryText = findViewById(R.id.story_text);
				
        // is activity being restored from a previous saved state? if so load it.
        mIntentString = (savedInstanceState != null) ? savedInstanceState.getString("myKey") : null;
        		
		// Null when there is no saved state or it has no "myKey" entry; only then does the intent
		// extra decide.
		if (mIntentString == null) {
			
			Bundle theBundle = getIntent().getExtras();
			
			// If no number is there, use "0".
			mIntentString = (theBundle != null) ? theBundle.getString("pickNum", "0") : "0";				

		}
		
		// Convert to int.
		int theStoryNum = Integer.parseInt(mIntentString);
		
		// assign resource id
		int theStoryId = mSampleStorySet[theStoryNum];
		
		
		// Read in strings.
		String sometext = doReadRawTextFileStory(this, theStoryId);
		
		// Replace null's with ".".
		String badPatternStr = "null";
		String goodReplacementStr = ".";
		// The pattern is a plain literal, so it matches every "null" substring. Example: a 3-line
		// story gives 3 text lines, then 37 lines reading "null", which become 37 lines of ".".
		Pattern badPattern = Pattern.compile(badPatternStr); // Compile pattern.
		Matcher theMatcher = badPattern.matcher(sometext); //get a matcher object.
		String newtext = theMatcher.replaceAll(goodReplacementStr);
        
		mStoryText.setText(newtext);
        
    }
	
    @Override
	 public boolean onTouchEvent(MotionEvent event) {
		
    	// Coordinates are truncated to whole pixels. A touch at (59.9, 300) gives x = 59 and
    	// closes the story; (60, 60) does not.
    	int x = (int) event.getX();
    	int y = (int) event.getY();
    	
    	// A touch near the left or top edge closes the story.
    	if((x < 60) || (y < 60)) {
    		finish();
		}
    	
    	// Returning true for every touch marks the event as consumed, whether or not the activity
    	// finishes.
    	return true;
    }
	
    /**
     * If reading throws IOException, the exception is swallowed and null is returned instead of
     * text.
     */
    public String doReadRawTextFileStory( Context ctx, int someResourceId)
    {
        InputStream inputStream = ctx.getResources().openRawResource( someResourceId );
        String theText = null;
        try {
            theText = doInputStreamToString( inputStream );
        } catch( IOException e ) {
        }
        return theText;
    }

    
    /**
     * Calls readLine mNumberStoryLines times and appends each result plus a newline. After end of
     * stream readLine returns null, and string concatenation turns that into the text "null".
     */
    public String doInputStreamToString( InputStream inputStream ) throws IOException
    {
        StringBuffer sBuffer = new StringBuffer();
        DataInputStream dataIO = new DataInputStream( inputStream );
        
        String strLine = null;
        
        // Reads a fixed number of lines; lines past the end come back as null.
    	for(int i = 0; i < mNumberStoryLines; i++) {
           	   strLine = dataIO.readLine();
              sBuffer.append( strLine + "\n" );
           }
        dataIO.close();
        inputStream.close();
        
        return sBuffer.toString();
    }
    
}
