/*
 * Round-trips a PlayData through SaveCodec.encode and decode, and checks that decode returns null
 * for text it refuses. The encoded form is hex whose leading bytes hold a fixed magic followed by
 * a version. Each of these must give null: changing either field, cutting the text short, putting
 * a non-hex character first, or passing an empty string.
 */
package se.obnolor.ccc.board;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

import se.obnolor.ccc.state.PlayData;

public class SaveCodecTest
{
    private static PlayData play()
    {
        PlayData p = new PlayData();
        p.swipeCount = 31; p.moveCount = 40; p.joinCount = 12; p.topLevel = 6; p.score = 77;
        p.runNumber = 5; p.hardness = 2; p.hintsUsed = 3; p.playTime = 123456789L;
        p.date = new Date(1700000000000L);
        // i % 7 - 1 gives levels from -1 to 5, so both empty cells and several tile levels go
        // through the codec.
        for(int i = 0; i < 20; i++) p.board[i] = i % 7 - 1;
        return p;
    }

    @Test
    public void aPlayComesBackAsItWasStored()
    {
        final PlayData p = play(), q = SaveCodec.decode(SaveCodec.encode(p));
        // The board and the date are compared on their own as well as through toString.
        assertEquals(p.toString(), q.toString());
        assertArrayEquals(p.board, q.board);
        assertEquals(p.date, q.date);
    }

    @Test
    public void badEntriesAreRefused()
    {
        final String s = SaveCodec.encode(play());
        assertNull(SaveCodec.decode("x" + s.substring(1)));                              // not hex
        assertNull(SaveCodec.decode(s.replaceFirst("0b000b00", "0b000b01")));            // magic
        assertNull(SaveCodec.decode(s.replaceFirst("0b000b0000000010", "0b000b0000000020"))); // version
        assertNull(SaveCodec.decode(s.substring(0, s.length() - 20)));                  // cut short
        assertNull(SaveCodec.decode(""));
    }
}
