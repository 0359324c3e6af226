/*
 * Captures what start prints to System.out, then checks the log for the density line, the resize
 * to 320 by 470, and the splash scene being set before the main menu.
 */
package se.obnolor.ccc.screens;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class StartTest extends GameRun
{
    @Test
    public void startsOnTheSplashScreenAndReachesTheMainMenu()
    {
        final PrintStream out = System.out;
        final ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            start();
        } finally {
            // Restored in finally, so a failing start does not leave the output captured for later
            // tests.
            System.setOut(out);
        }
        final String text = log.toString();
        assertTrue(text, text.contains("DPI: 160/1 SCALE=1"));
        assertTrue(text, text.contains("resize 320 470"));
        assertTrue(text, text.indexOf("[setScene] null ==> splash") < text.indexOf("[setScene] splash ==> main"));
    }
}
