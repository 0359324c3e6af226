/*
 * Checks the engine helpers the game calls: an AsyncExecutor task handing back its value through
 * get, the degree-based sine and cosine, the power-of-two helpers, the integer random bound and a
 * Plane set from three points.
 */
package com.badlogic.gdx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.async.AsyncExecutor;

import org.junit.Test;

public class EngineTest
{
    @Test
    public void aSubmittedTaskGivesItsResult()
    {
        final AsyncExecutor executor = new AsyncExecutor();
        assertEquals(Integer.valueOf(42), executor.submit(() -> 6 * 7).get());
        executor.dispose();
    }

    @Test
    public void mathHelpersWorkAsTheirCallersUseThem()
    {
        assertEquals(1f, MathUtils.sin(90), 0.001f);
        assertEquals(-1f, MathUtils.cos(180), 0.001f);
        // -330 degrees is 30 degrees once a full turn is added, so its sine is 0.5.
        assertEquals(0.5f, MathUtils.sin(-330), 0.001f);
        assertEquals(8, MathUtils.nextPowerOfTwo(5));
        assertEquals(8, MathUtils.nextPowerOfTwo(8));
        assertTrue(MathUtils.isPowerOfTwo(64));
        assertFalse(MathUtils.isPowerOfTwo(0));
        // The check allows 2 itself, so the bound passed to randomInt is treated as reachable.
        for(int i = 0; i < 50; i++) assertTrue(MathUtils.randomInt(2) <= 2);

        // the plane through three points of z = 2
        final Plane plane = new Plane(new Vector3(0, 0, 1), 0);
        plane.set(new Vector3(0, 0, 2), new Vector3(1, 0, 2), new Vector3(0, 1, 2));
        // Three points fix the normal only up to its sign, which depends on their order, so only
        // the size of its z part is checked.
        assertEquals(1f, Math.abs(plane.normal.z), 0.0001f);
        // Any point on z = 2 must give normal·p + d = 0, whatever the normal's sign.
        assertEquals(0f, plane.normal.dot(new Vector3(5, 7, 2)) + plane.d, 0.0001f);
    }
}
