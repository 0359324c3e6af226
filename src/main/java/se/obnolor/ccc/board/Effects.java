package se.obnolor.ccc.board;

import se.obnolor.ccc.f.Group;
import se.obnolor.ccc.f.Screen;
import se.obnolor.ccc.state.Constants2;
import se.obnolor.ccc.widget.Widget;

public class Effects {

	// --------------------------------------------------------------------
	// perform pulse effect
	public static void pulse(Widget w)
	{
		final float delta = 0.3f;
		// Both values animate to 1.0 over 0.3 seconds.
		w.tween(0, 1.0f).over(delta, null);
		w.tween(4, 1.0f).over(delta, null);
	}

	// --------------------------------------------------------------------
	// perform shake effect
	public static void shake(Widget w, boolean horizontal)
	{
		final float delta = (horizontal) ? 0.15f : 0.40f;

		if(horizontal) {
			w.tween(0, 1.05f).over(delta, null);
		} else {
			w.tween(4, 0.5f).over(delta, null);
		}
	}

	// --------------------------------------------------------------------
	// adds a wobble-effect, delayed by level when vertical
	public static void wobble(Widget w, boolean horizontal, int level)
	{
		final float delta = 0.4f, c = 0.5f;

		if(horizontal) {
			// Holds index 4 at 1.0 for 0.5 seconds, then tails to 0 over 0.4 seconds.
			w.tweenAfter(4, 1.0f, c).to(0).over(delta, null);
		} else {
			// Drops any running tween on index 3 so that get(3) below reads the value it has now.
			w.stopTween(3, true);
			final float y = w.get(3);
			final float dist =  y - Constants2.GAP - w.getHeight();
			// Each level adds 0.08 seconds of delay, so level 5 starts 0.4 seconds late.
			w.tweenAfter(3, y, 0.08f * level).to(dist).over(0.1f, null);
		}
	}

	// --------------------------------------------------------------------
	// fade the group out and return ETA
	public static float fadeOut(Group gr)
	{
		final float delta = 0.3f;
		// The 0.3 second duration is returned so callers can schedule work after the fade.
		gr.animateAttribute(4, 0, delta, null);
		return delta;
	}

	// --------------------------------------------------------------------
	// switch to the screen once the button's effect is done
	public static void switchScreenLater(Screen screen)
	{
		int duration = 600;
		int type = 2;
		int value = 0;
		MessageDispatcher.send(duration, type, value, screen);
	}

	// --------------------------------------------------------------------
	// slightly bounce a widget
	public static void bounce(Widget w)
	{
		final float a = 1.0f, c = 0.1f, delta = 0.3f;
		w.tweenAfter(4, a, c).to(0).over(delta, null);
	}

	// --------------------------------------------------------------------
	// fade Group in from transparent
	public static void flash(Group gr)
	{
		final float a = 0.6f;
		// Alpha is reset to 0 first, so the flash always runs from transparent whatever the
		// current value.
		gr.setAttribute(4, 0);
		gr.animateAttribute(4, 1, a, null);
	}

	// --------------------------------------------------------------------
	// slowly bring a widget to full value
	public static void squash(Widget w)
	{
		final float a = 0.6f;
		w.tween(4, 1.0f).over(a, null);
	}

}
