package com.lorbedex.rotator8t0033relarch0002;

/**
 * Global variables for Rotator Android Application - MMRotator8t0033RelArch0002
 * 
 */
public class MMGlobals {

	/**
	 * Public, static and not final. Any assignment changes it for the whole process.
	 */
	public static String staticLabelRotator= "rotator";
	
}
