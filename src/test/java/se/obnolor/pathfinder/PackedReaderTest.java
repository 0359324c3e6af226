/*
 * Checks that PathFinder.load accepts the compo.bin test resource and returns null for a copy with
 * one corrupted field or with its last byte cut. Each corruption starts from a fresh clone of the
 * good bytes, so every copy has exactly one fault.
 */
package se.obnolor.pathfinder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;

public class PackedReaderTest
{
    private static byte[] compo() throws IOException
    {
        try(InputStream in = PackedReaderTest.class.getClassLoader().getResourceAsStream("compo.bin")) {
            return in.readAllBytes();
        }
    }

    private static PathFinder load(byte[] data)
    {
        return PathFinder.load(new ByteArrayInputStream(data));
    }

    @Test
    public void refusesABadHeaderVersionCountOrIdAndAShortFile() throws IOException
    {
        final byte[] good = compo();
        assertNotNull(load(good));

        byte[] b = good.clone();
        b[0] = 'X';                       // magic
        assertNull(load(b));
        b = good.clone();
        b[7] = 2;                         // version 2
        assertNull(load(b));
        b = good.clone();
        b[8] = (byte) 0x80;               // a negative node count
        assertNull(load(b));
        b = good.clone();
        // The last record starts six bytes from the end, with its id in its first two bytes.
        final int lastRecord = b.length - 6;
        b[lastRecord] = 0;
        b[lastRecord + 1] = 3;            // a record id below 8, one of the fixed edges
        assertNull(load(b));
        // Dropping one byte leaves the last record incomplete.
        assertNull(load(Arrays.copyOf(good, good.length - 1)));
    }
}
