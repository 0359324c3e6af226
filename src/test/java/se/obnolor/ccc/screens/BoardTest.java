package se.obnolor.ccc.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import se.obnolor.ccc.data.G;
import se.obnolor.ccc.widget.SharedFrameSprite;

public class BoardTest extends GameRun
{
    private static int level(int x, int y)
    {
        final SharedFrameSprite t = G.tiles[x + 4 * y];
        return t == null ? -1 : t.getFrameIndex();
    }

    private static int countInRow(int y)
    {
        int n = 0;
        for(int x = 0; x < 4; x++) if(level(x, y) >= 0) n++;
        return n;
    }

    private static int countInColumn(int x)
    {
        int n = 0;
        for(int y = 0; y < 5; y++) if(level(x, y) >= 0) n++;
        return n;
    }

    @Test
    public void swipesMoveAndJoinTilesAndBringNewOnesInFromTheOppositeEdge()
    {
        start();
        open(G.mainScreen, 0, G.boardScreen);
        // a fresh board: level 0 at (1, 0), level 1 at (3, 3)
        assertEquals(0, level(1, 0));
        assertEquals(1, level(3, 3));

        // rows 0 and 4 hold the tiles; a swipe to the left moves each one cell and joins 0 and 1
        lay( 0,  1, -1, -1,
            -1, -1, -1, -1,
            -1, -1, -1, -1,
            -1, -1, -1, -1,
             3,  3, -1,  2);
        swipe(-100, 0);
        assertEquals(2, level(0, 0));
        assertEquals(4, level(0, 4));
        assertEquals(2, level(2, 4));
        assertEquals(1, countInColumn(3)); // the new tile, in from the right

        // to the right: the tiles move one cell; the new one comes in on the left
        lay( 2, -1, -1, -1,
            -1, -1, -1, -1,
            -1, -1, -1, -1,
            -1, -1, -1, -1,
            -1, -1, -1, -1);
        swipe(100, 0);
        assertEquals(2, level(1, 0));
        assertEquals(1, countInColumn(0));

        // up the screen is toward higher rows; the new tile comes in on row 0
        lay(-1, -1, -1, -1,
            -1, -1, -1, -1,
            -1, -1, -1, -1,
             2, -1, -1, -1,
             2, -1, -1, -1);
        swipe(0, -100);
        assertEquals(3, level(0, 4));
        assertNull(G.tiles[12]);
        assertEquals(1, countInRow(0));

        // down the screen: toward row 0; the new tile comes in on row 4
        lay(-1, -1, -1, -1,
            -1, -1, -1, -1,
            -1,  5, -1, -1,
            -1, -1, -1, -1,
            -1, -1, -1, -1);
        swipe(0, 100);
        assertEquals(5, level(1, 1));
        assertEquals(1, countInRow(4));
        assertSame(G.boardScreen, current());
    }

    @Test
    public void onlyZeroAndOneOrTwoEqualTilesFromLevelTwoUpJoin()
    {
        start();
        open(G.mainScreen, 0, G.boardScreen);
        lay( 0,  0, -1, -1,
             1,  1, -1, -1,
             2,  3, -1, -1,
             1,  0, -1, -1,
             4,  4, -1, -1);
        swipe(-100, 0);
        assertEquals(0, level(0, 0));
        assertEquals(0, level(1, 0));
        assertEquals(1, level(0, 1));
        assertEquals(1, level(1, 1));
        assertEquals(2, level(0, 2));
        assertEquals(3, level(1, 2));
        assertEquals(2, level(0, 3));
        assertEquals(-1, level(1, 3));
        assertEquals(5, level(0, 4));
        assertEquals(-1, level(1, 4));
        // the joined tiles fade out and leave the board's layer of joining tiles
        run(2);
        assertEquals(0, G.boardView.getGroup(2).size());
    }

    @Test
    public void aDragShorterThanTheThresholdMovesNothing()
    {
        start();
        open(G.mainScreen, 0, G.boardScreen);
        final SharedFrameSprite a = G.tiles[1], b = G.tiles[15];
        swipe(-8, 6);
        assertSame(a, G.tiles[1]);
        assertSame(b, G.tiles[15]);
        assertNotNull(a);
    }
}
