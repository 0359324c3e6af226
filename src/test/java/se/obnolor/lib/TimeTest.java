/*
 * Checks the two time sources the game steps by hand. MessageQueue fires posted handlers once
 * advance has moved time to their delay, earliest first and in post order on a tie. Animations
 * with TweenItem runs chained steps (tween, over, pause, to, whenDone) in order as
 * Animations.advance moves time in milliseconds.
 */
package se.obnolor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import se.obnolor.lib.anim.Animations;
import se.obnolor.lib.tween.TweenItem;
import se.obnolor.lib.util.MessageQueue;

public class TimeTest
{
    @Test
    public void messagesComeWhenDueEarliestFirstInPostOrderOnATie()
    {
        final MessageQueue queue = new MessageQueue();
        final ArrayList<Integer> got = new ArrayList<Integer>();
        queue.post((type, wpar, lpar, result) -> got.add(wpar), 300, 0, 3, null, null);
        queue.post((type, wpar, lpar, result) -> got.add(wpar), 100, 0, 1, null, null);
        queue.post((type, wpar, lpar, result) -> got.add(wpar), 100, 0, 2, null, null);
        // At 99 ms nothing is due. One more millisecond reaches 100, and both messages at 100
        // fire, 1 before 2 as posted.
        queue.advance(99);
        assertTrue(got.isEmpty());
        queue.advance(1);
        assertEquals("[1, 2]", got.toString());
        queue.advance(1000);
        assertEquals("[1, 2, 3]", got.toString());
    }

    @Test
    public void aChainRunsItsStepsInTimeAndEnds()
    {
        Animations.clear();
        final TweenItem item = new TweenItem(2);
        final boolean[] done = new boolean[1];
        // Slot 0 goes from 0 to 10 over 1 s, holds for 0.5 s, then returns to 0 over 0.5 s: 2 s in
        // all.
        item.tween(0, 10).over(1, null).pause(0.5f).to(0).over(0.5f, null).whenDone(() -> done[0] = true);
        Animations.advance(500);
        assertEquals(5, item.get(0), 0.001f);
        // At 1100 ms the first step ended at 1000, and the 100 ms left run into the pause, so the
        // value holds at 10.
        Animations.advance(600);   // past the first step: on into the pause
        assertEquals(10, item.get(0), 0.001f);
        // At 1750 ms the pause ended at 1500, and 250 ms of the 500 ms step down give 5.
        Animations.advance(650);
        assertEquals(5, item.get(0), 0.001f);
        assertFalse(done[0]);
        // At 2000 ms the chain is over: the value is 0 and the done callback has run.
        Animations.advance(250);
        assertEquals(0, item.get(0), 0.001f);
        assertTrue(done[0]);
        assertFalse(item.isActive(0));

        // held, then on; stopped at the end; set drops a chain where it stands
        item.tweenAfter(1, 4, 1).to(8).over(1, null);
        // Slot 1 starts at 4 and, after a 1 s hold, moves to 8 over 1 s, so at 1500 ms it is half
        // way, at 6.
        Animations.advance(1500);
        assertEquals(6, item.get(1), 0.001f);
        // Stopping with true jumps the value to the step's end, 8.
        item.stopTween(1, true);
        assertEquals(8, item.get(1), 0.001f);
        item.tween(1, 0).over(1, null);
        // set drops the running tween toward 0, so the value stays at 3 while time runs on.
        item.set(1, 3);
        Animations.advance(500);
        assertEquals(3, item.get(1), 0.001f);
    }
}
