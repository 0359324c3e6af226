package se.obnolor.ccc.board;

public class SwipeDetector {

	public SwipeDetector()
	{
		setThreshold(10, false);
	}
	
	// ------------------------------------------------------------------------
	// results from detectSwipe()
	// 0: No swipe found
	// 1: moved towards negative x
	// 2: moved towards positive x
	// 3: moved towards positive y
	// 4: moved towards negative y
	public int detectSwipe(int x, int y, boolean pressed, boolean wasPressed)
	{
		int result = 0;
		// A new press (pressed set, wasPressed clear) only sets the anchor and reports no swipe.
		if(pressed && !wasPressed) {
			anchorX = x;
			anchorY = y;
			hasAnchor = true;
		} else  if(hasAnchor) {

		 	// check every direction
			if(x - anchorX < -threshold) result = 1;
			if(x - anchorX >= -threshold) result = 0;
			if(x - anchorX > threshold) result = 2;
			if(y - anchorY < -threshold) result = 4;
			if(y - anchorY > threshold) result = 3;

			if(!pressed) {		// released
				hasAnchor = false;
			} else {			// moving	
				if(result != 0) {   // projected swipe
					// With allowWheel one drag can report several swipes, each measured from the
					// last one; without it one swipe is reported per press.
					if(allowWheel) {
						// update anchor				
						anchorX = x;
						anchorY = y;
					} else {
						hasAnchor = false;
					}
				}
			}
		}
		return result;
	}

	// --------------------------------------------------------------------
	// minimum distance before a swipe is reported
	public void setThreshold(int threshold, boolean allowWheel)
	{
		// Threshold is kept at 1 or more.
		this.threshold = Math.max(1, threshold);
		this.allowWheel = allowWheel;
	}

	// --------------------------------------------------------------------
	private int anchorX, anchorY;
	private int threshold;
	private boolean hasAnchor = false;
	private boolean allowWheel;
}
