/*
 * Keeps the 4-column, 5-row grid in G.tiles, indexed as row*4 + column, and runs play on it:
 * slideBoard shifts tiles one cell through moveOrMerge, playerMove then drops a Dice-chosen tile
 * in from the opposite edge, and updateScore and hasPossibleMerge read the resulting levels. A
 * tile's level is its sprite frame index, so merging, scoring and the hint icon all work through
 * getFrameIndex. layoutBoard derives the cell sizes and origin in C from the screen size, and
 * every later position, spawn and slide reads those values. setGameState, animateIntro and
 * animateLevelLabel build the colour fades, the score tally that flies tiles into the badge, and
 * the intro fade, using per-channel tweens and delayed MessageDispatcher messages.
 */
package se.obnolor.ccc.board;

import se.obnolor.ccc.state.Assets;
import se.obnolor.ccc.data.C;
import se.obnolor.ccc.state.Constants;
import se.obnolor.ccc.data.G;
import se.obnolor.ccc.state.Settings;
import se.obnolor.ccc.state.Tuning;
import se.obnolor.ccc.widget.Label;
import se.obnolor.ccc.widget.SharedFrameSprite;
import se.obnolor.ccc.widget.Widget;
import se.obnolor.ccc.f.StateTask;
import se.obnolor.ccc.e.Facade;
import se.obnolor.lib.tween.Interpolator;

/**
 * Board — owns the playing grid (4 columns, 5 rows), all tile movement/merge
 * logic, the live score, and the per-game animation choreography.
 */
public class Board {

    /** Reusable scratch array for "pick one random empty slot" helpers. */
    private static final int[] emptySlots = new int[9];
    /** Pool for tile views – recycled across resets. */
    private static final ItemFactory tilePool = new ItemFactory();

/*+----------------------------------------------------------------------+*/

    /**
     * Build (or recycle) a fresh tile view for the given level. The view is
     * sized to the current tile size and given a slight random tint.
     */
    public static SharedFrameSprite spawnTile(int level){
        // The pool is recorded as the view's container. The level becomes the frame index, which
        // canMerge, levelValue and maxTileLevel read as the tile's level. The size is the
        // C.tileSize last computed by layoutBoard, and each colour channel is drawn separately
        // between 0.9 and 1.0.
        SharedFrameSprite tile = (SharedFrameSprite) tilePool.get();
        tile.container = tilePool;
        tile.setFrameIndex(level);
        tile.setSize(C.tileSize, C.tileSize);
        tile.reset();
        tile.setColor(
            Facade.randomFloatBetween(0.9f, 1.0f),
            Facade.randomFloatBetween(0.9f, 1.0f),
            Facade.randomFloatBetween(0.9f, 1.0f)
        );
        return tile;
    }

    /**
     * Wipe every cell background, detach all tiles, drop two opening tiles,
     * and reset every UI flag/label for a fresh run.
     */
    public static void resetBoard(){
        // Backgrounds start at alpha 0, so the updateCellTargets call below fades each one up to
        // its target instead of jumping.
        for(int i = 0; i < G.cellBackgrounds.length; i++) G.cellBackgrounds[i].setAlpha(0);
        for(int i = 0; i < G.tiles.length; i++) {
            if(G.tiles[i] != null) {
                G.tiles[i].detach();
                G.tiles[i] = null;
            }
        }

        // create 2 start tiles
        G.tiles[1] = spawnTile(0);
        // With index = row*4 + column, the two openers sit at column 1 of row 0 and column 3 of
        // row 3. Levels 0 and 1 are the only pair below level 2 that canMerge joins.
        G.tiles[15] = spawnTile(1);
        G.topLevel = G.score = 0;
        G.topLabel.setText("");
        G.bottomLabel.setText("");
        // State 2 is a running game. advanceHint and updateHintState act only in this state.
        G.gameState = 2;
        G.runHardness = Settings.hardness;
        G.hintsAllowed = Tuning.hintsEarnedEver + 2;
        G.hintsUsed = 0;

        // Dice.roll has to come before resetLabels, because resetLabels reaches updateHints, which
        // shows Dice.getValue on the hint icon.
        updateCellTargets();
        Dice.roll();
        resetLabels();
    }

    /**
     * Splits a cell index into row number/4 and column number%4. For example, index 14 is column 2
     * of row 3. Empty cells are ignored.
     */
    private static void animateTile(int number, float time) {
        SharedFrameSprite tile = G.tiles[number];
        if(tile != null) {
            int p = number/4;
            moveSprite(tile, number - p*4, p, time);
        }
    }

    /**
     * Sizes use the smaller of a quarter of the width and a seventh of the height left under
     * top_y. The step g is rounded down to a multiple of 4, the cell s is 98% of that value, and
     * the tile ts is 88% of it rounded down to a multiple of 8.
     */
    public static void layoutBoard(int w, int h) {

        int f1 = (int) G.topLabel.getFont().getLineHeight();
        int f2 = (int) G.bottomLabel.getFont().getLineHeight();

        // compute grid sizes from the screen size
        final int top_y = C.GAP * 3 + f2;
        final float dimt = (w - C.GAP) / 4;
        final float dimb = (h - C.GAP - top_y) / 7.0f;
        // For example, w=720, h=1280, GAP 8 and f2 40 give top_y 64, dimt 178 and dimb about
        // 172.6. That yields g 172, s 168 (from 169.1), ts 144 (from 151.9) and tileInset 12.
        final int g = (int) (dimt < dimb ? dimt : dimb) & ~3;
        final int s = (int) ((dimt < dimb ? dimt : dimb) * 0.98f) & ~3;
        final int ts = (int) ((dimt < dimb ? dimt : dimb) * 0.88f) & ~7;
        C.cellSize = s;
        C.cellStep = g;
        C.tileSize = ts;
        // originY puts the top cell's edge at GAP + (g - s). originX is (w - 5g + s)/2; with the
        // numbers above that is (720 - 860 + 168)/2 = 14.
        C.originY = C.GAP + g - s;
        C.originX = ((w - g * 5 + s) / 2);

        // center tile offset
        C.tileInset = (s - ts) / 2;

        final String dbg = "g="+g+" s="+s+" sw="+w+" sh="+h+" x0="+C.originX+" y0="+C.originY+" PAD="+C.GAP + " f1_h=" + f1 + " f2_h=" + f2;
        System.out.println(dbg);

        // measure
        int y0 = C.originY;
        int y1 = y0 + C.cellStep * 5;

        int player_pad;
        if(Settings.candyLook) {
            player_pad = C.GAP * 2;
        } else {
            player_pad = C.GAP * 4;
        }
        // The player strip is the padding plus one cell step, or two with the candy look. It is
        // capped by the room left under the grid's bottom y1 after the label height and five gaps.
        // The icon fills what is left after the padding.
        int player_h = Math.min(player_pad + C.cellStep * (Settings.candyLook ? 2:1), C.screenHeight - y1 - f2 - C.GAP * 5);
        int icon_size = player_h - player_pad;

        // position
        int py = C.screenHeight - player_h + C.GAP;
        G.boardAnchor.setSize(C.screenWidth, C.GAP + player_h);
        G.boardAnchor.setPosition(0, py);

        G.scoreBadge.setSize(icon_size, icon_size);
        G.scoreBadge.alignTo(G.boardAnchor, 0.5f, 0, true, false);
        G.scoreBadge.set(3, py + (player_h - icon_size)/2);

        G.topLabel.set(3, G.scoreBadge.getY() + G.scoreBadge.getHeight()/2f);
        G.topLabel.set(2, G.scoreBadge.getX() - C.GAP);
        G.topLabel.setOffset(-1.3f, 0.5f);

        G.bottomLabel.setOffset(-0.5f, 0.5f);
        G.bottomLabel.set(2, C.screenWidth/2);
        G.bottomLabel.set(3, (y1 + py)/2);
        G.bottomLabel.setWrapWidth(C.screenWidth);


        G.hintIcon.setSize(icon_size/2, icon_size/2);
        G.hintIcon.alignTo(G.boardAnchor, 0.5f, 0, false, true);
        G.hintIcon.alignTo(G.boardAnchor, 1.0f, -C.GAP*2, true, false);

        G.hintLabel.setPosition(G.hintIcon.getX() + G.hintIcon.getWidth()/2f, G.hintIcon.getY() + G.hintIcon.getHeight()/2f);
        G.hintLabel.setOffset(-0.5f, 0.5f);

        // Slot 0 stores the hint widgets' laid-out position, and slot 1 the same position shifted
        // half a screen to the right. resetLabels moves them to slot 1, so it depends on this call
        // having stored the slots.
        G.hintIcon.storeSlot(0);
        G.hintLabel.storeSlot(0);
        G.hintIcon.shiftSlot(0, 1, C.screenWidth*0.5f, 0);
        G.hintLabel.shiftSlot(0, 1, C.screenWidth*0.5f, 0);

        // Backgrounds are placed at the cell corner. Existing tiles snap, with time -1, to the
        // inset position at the new size, so a resize during play keeps them in their cells.
        for(int y = 0; y < 5; y++) {
            for(int x = 0; x < 4; x++) {
                Widget cb = G.cellBackgrounds[y*4 + x];
                SharedFrameSprite tile = G.tiles[y*4 + x];

                cb.setSize(C.cellSize, C.cellSize);
                positionSprite(cb, x, y);

                if(tile != null) {
                    tile.setSize(C.tileSize, C.tileSize);
                    moveSprite(tile, x, y, -1);
                }
            }
        }
        resetLabels();
    }

    /**
     * The new tile at number snaps to its cell. After 0.8 s it fades from 0.1 to full and swells
     * from 0.3 to 1.4 before settling at 1. Meanwhile the two old views, already out of G.tiles,
     * slide together, shrink and fade, and each gets a StateTask when its fade ends.
     */
    private static void animateMerge(int number, SharedFrameSprite to, SharedFrameSprite from) {
        final SharedFrameSprite tile = G.tiles[number];

        animateTile(number, 0.0f);
        // make sure our tile does a squeeze>stretch>bounce thing.
        tile.tweenAfter(4, 0.1f, 0.8f).to(1.0f).over(0.3f, null);
        tile.tweenAfter(0, 0.3f, 0.8f).to(1.4f).over(0.3f, null).to(1.0f).over(0.1f, null);

        // As the second argument of tweenAfter, time_a is a start value, not a duration. As in the
        // scoring flight with cx and d, tweenAfter takes the channel, the start value and then the
        // delay.
        final int time_a = 1;
        final float time_b = 0.3f;

        final float scale_f = 0.5f;
        final float alpha_f = 0.2f;

        final float delta = 0.4f;

        // scale
        to.tweenAfter(0, time_a, delta).to(scale_f).over(time_b, null);
        from.tweenAfter(0, time_a, delta).to(scale_f).over(time_b, null);

        // alpha
        to.tweenAfter(4, time_a, delta).to(alpha_f).over(time_b, null).whenDone(StateTask.obtain(to, 1));
        from.tweenAfter(4, time_a, delta).to(alpha_f).over(time_b, null).whenDone(StateTask.obtain(from, 1));

        // from slides onto to during the same 0.4 s that both wait before shrinking. Both are then
        // moved to layer 2 of boardView, so they draw in that group while they fade.
        from.tweenTo(delta, to.getX(), to.getY());

        // move the two merged tiles to layer 2
        G.boardView.getGroup(2).addActor(to).addActor(from);
    }

    /**
     * Backgrounds use the bare cell corner. Tiles go through moveSprite, which adds tileInset so
     * the smaller tile sits centred in the cell.
     */
    private static void positionSprite(Widget sprite, int x, int y) {
        sprite.setPosition(
            C.originX + C.cellStep * x,
            C.originY + C.cellStep * y
        );
    };

    private static void moveSprite(Widget sprite, int x, int y, float time) {
        int px = C.originX + C.cellStep * x + C.tileInset;
        int py = C.originY + C.cellStep * y + C.tileInset;

        // A time of zero or less places the sprite at once. Callers pass -1 or 0 for that and a
        // positive number of seconds for a tween.
        if(time <= 0) {
            sprite.setPosition(px, py);
        } else {
            sprite.tweenTo(time, px, py);
        }
    }

    /**
     * The tile first snaps to the off-grid cell (fx, fy), then tweens to its target over 0.8 s. On
     * channel 4 (alpha) it goes from 0.5 to 1 over 0.5 s, and on channel 0 (scale) from 1.5 to 1
     * over 0.3 s.
     */
    private static void animateSlide(SharedFrameSprite tile, int fx, int fy, int tx, int ty) {
        moveSprite(tile, fx, fy, -1);
        moveSprite(tile, tx, ty, 0.8f);
        tile.tweenTo(4, 0.5f, 1.0f).over(0.5f, null);
        tile.tweenTo(0, 1.5f, 1.0f).over(0.3f, null);
    }

    public static void updateLabel(boolean animated, int index, String text) {
        // Only index 1 selects topLabel; any other value updates bottomLabel.
        Label label = (index == 1) ? G.topLabel : G.bottomLabel;
        animateLabel(animated, label, text);
    }

    private static void animateLabel(boolean animated, Label label, String text) {
        // Unchanged text returns early, so repeated updates do not restart the animation. text
        // must not be null, since equals is called on it.
        if(text.equals(label.getText()) ) return;

        if(! animated) {
            label.setText(text);

        } else {
            // Running alpha and x tweens are stopped first, so the new ones start from the label's
            // current values. cx is read after the stop.
            label.stopTween(4, true);
            label.stopTween(2, true);
            float cx = label.get(2);
            float dw = label.getHeight() * 1.5f;
            // The text is not set here. It goes to Facade.schedule with a 500 delay, so the old
            // text stays visible while the fade-out starts.
            Facade.schedule(label, 500, 0, 0, text);

            // fade out and back in while the text is swapped
            label.tween(4, 0).over(0.4f, null)
                .pause(0.2f).to(1).over(0.6f, null);

            // Both tracks last 1.2 s: 0.4 + 0.2 + 0.6 for alpha, and 0.4 + 0.1 + 0 + 0.1 + 0.6 for
            // x. The label slides left by dw, jumps to the right by dw and springs back. For
            // example, a 40-pixel label height gives dw 60.
            label.tween(2, cx - dw).over(0.4f, Interpolator.EASE_OUT)
                 .pause(0.1f).to(cx + dw).over(0, null)
                 .pause(0.1f).to(cx).over(0.6f, Interpolator.ELASTIC_OUT);
        }
    }

    /**
     * The icon and the label are shown or hidden independently.
     */
    private static void updateHints(boolean showIcon, boolean showHint) {
        if(showHint) {
            G.hintLabel.setText("hint");
            G.hintLabel.tweenIfChanged(0, 1, Interpolator.EASE_IN);
            // Taps reach the hint label only while its text is shown.
            G.hintLabel.flags |= Widget.FLAG_TAPPABLE;
        } else {
            G.hintLabel.tweenIfChanged(1, 0.5f, null);
            // Hiding the label also clears FLAG_TAPPABLE, so a hidden label cannot take taps.
            G.hintLabel.flags &= ~Widget.FLAG_TAPPABLE;
        }
        if(showIcon) {
            // The icon's frame is the Dice value at the time of the call, so callers refresh it
            // after the dice change.
            G.hintIcon.setFrameIndex(Dice.getValue());
            G.hintIcon.tweenIfChanged(0, 1, Interpolator.EASE_IN);
        } else {
            G.hintIcon.tweenIfChanged(1, 0.5f, null);
        }
    }

    /**
     * Each call spends one hint. Only the icon is shown and the label is hidden, whatever the
     * hardness, until updateHintState runs again.
     */
    public static void advanceHint() {
        // hintsUsed never passes hintsAllowed, which resetBoard sets to Tuning.hintsEarnedEver + 2.
        if(G.gameState == 2 && (G.hintsUsed < G.hintsAllowed)) {
            G.hintsUsed ++;
            updateHints(true, false);
        }
    }

/*+----------------------------------------------------------------------+*/

    public static void slideBoard(int direction) {

        // move or merge every cell one step in the given direction
        switch (direction) {
            // Direction 1 moves tiles left. Sources are visited in ascending column order, so a
            // tile that moved lands in a cell already handled. Every tile therefore moves at most
            // one cell, and a merged tile is not merged again in the same pass.
            case 1: {
                for(int y = 0; y < 5; y++) {
                    for(int x = 1; x < 4; x++) {
                        moveOrMerge(x + y*4, (x-1) + y*4);
                    }
                }
            }
            break;
            // Direction 2 moves tiles right. Columns are visited from the right edge inward for
            // the same one-step rule.
            case 2: {
                for(int y = 0; y < 5; y++) {
                    for(int x = 3; x != 0; x--) {
                        moveOrMerge((x-1) + y*4, x + y*4);
                    }
                }
            }break;
            // Direction 3 moves tiles down, toward row 4, visiting rows from the bottom up.
            case 3: {
                for(int y = 4; y != 0; y--) {
                    for(int x = 0; x < 4; x++) {
                        moveOrMerge(x + (y-1)*4, x + y*4);
                    }
                }
            }
            break;
            // Direction 4 moves tiles up, toward row 0, visiting rows from the top down.
            case 4: {
                for(int y = 1; y < 5; y++) {
                    for(int x = 0; x < 4; x++) {
                        moveOrMerge(x + y*4, x + (y-1)*4);
                    }
                }
            }
            break;

            // Any other direction leaves the board untouched.
            default: break;
        }
    }


    private static void onTileRemoved(SharedFrameSprite tile) {
        return;
    }

    /**
     * Only a level 0 and a level 1 tile join (the sum 1 can come from nothing else), or two equal
     * tiles of level 2 or more. Two 0s or two 1s never join, and an empty cell never merges.
     */
    private static boolean canMerge(int s0, int s1) {
        if(G.tiles[s0] == null || G.tiles[s1] == null) return false;

        int v0 = G.tiles[s0].getFrameIndex();
        int v1 = G.tiles[s1].getFrameIndex();
        return ((v0 + v1) == 1) ||  // 1 + 2 = 3
            ((v0 == v1) && (v0 > 1)); // equal tiles above the first two levels

    }

    /**
     * An empty board gives 0, the same as a board holding only level 0 tiles.
     */
    public static int maxTileLevel() {
        int max = 0;
        for(int i = 0; i < G.tiles.length; i++) {
            if(G.tiles[i] != null) max = Math.max(max, G.tiles[i].getFrameIndex());
        }
        return max;
    }

    /**
     * No tiles are slid here; this only adds a tile on the edge opposite dir and refreshes the
     * background targets. When spawnEnabled is 0 only the refresh happens, and a full edge row or
     * column adds nothing.
     */
    public static void playerMove(int dir) {

        // Spawn a new tile on the side opposite to the swipe direction.
        if(Tuning.spawnEnabled != 0) {
            if(dir == 3) spawnInRow(0);
            else if(dir == 4) spawnInRow(4);
            else if(dir == 1) spawnInColumn(3);
            else if(dir == 2) spawnInColumn(0);
        }

        updateCellTargets();

    }


    /**
     * There are three outcomes. An empty destination takes the source tile itself. A mergeable
     * pair is replaced by a fresh tile one level above the higher of the two. Otherwise nothing
     * changes in G.tiles.
     */
    private static void moveOrMerge(final int src, final int dst) {
        SharedFrameSprite tsrc = G.tiles[src];
        SharedFrameSprite tdst = G.tiles[dst];
        if(tsrc != null) {
            if(tdst == null) {
                // The same view object moves to dst, so animateTile below tweens it from where it
                // is drawn to the new cell.
                G.tiles[dst] = G.tiles[src];
                G.tiles[src] = null;
                onTileRemoved(tsrc);
                PlayStats.recordMove();

            } else if(canMerge(src, dst)) {
                // For example, levels 0 and 1 give 2, and two level 5 tiles give 6. A fresh view
                // is spawned rather than reusing either merged one.
                int level = Math.max(
                    G.tiles[src].getFrameIndex(),
                    G.tiles[dst].getFrameIndex()) + 1;
                SharedFrameSprite newtile = spawnTile(level);
                G.tiles[dst] = newtile;
                G.tiles[src] = null;

                animateMerge(dst, tdst, tsrc);
                PlayStats.recordJoin(newtile.getFrameIndex());
            }
            // This runs for every non-empty source, including a blocked one, where it tweens the
            // destination tile to its own cell over 0.5 s.
            animateTile(dst, 0.5f);
        }
    }

    private static int tileScore(SharedFrameSprite tile) {
        return tile != null ? levelValue(tile.getFrameIndex()) : 0;
    }

    /**
     * This reads the current Settings.hardness, not G.runHardness.
     */
    public static int computeTotalScore() {
        int s = 0;
        s += modeBonus(Settings.hardness);
        for(int i = 0; i < G.tiles.length; i++) {
            s += tileScore(G.tiles[i]);
        }
        return s;
    }

    /**
     * The peak level changes whenever the highest level on the board differs from the last call,
     * whether it rises or falls. The label and chime are skipped when it is unchanged.
     */
    public static void updateScore(int after) {
        int max = maxTileLevel();
        int score = computeTotalScore();

        // print score levels
        if(max != G.topLevel) {
            animateLevelLabel(max);

            // chimes
            if(max > 1) {
                Assets.playSound.stop();
                // Volume grows by 0.07 per level from 0.4 and is capped at 1. For example, level 4
                // gives 0.68, and level 9 would give 1.03, which is clipped to 1.0.
                final float volume = Math.min(1.0f, 0.4f + 0.07f * max);
                // Even levels play found0Sound and odd levels found1Sound, so consecutive peaks
                // alternate.
                Facade.playSound((max & 1) == 0 ? Assets.found0Sound : Assets.found1Sound, volume);
            }
        }
        G.topLevel = max;
        G.score = score;
    }

    public static int countEmptyCells(){
        int sum = 0;
        for(int i=0;i<G.tiles.length;i++) {
            if(G.tiles[i] == null) sum +=1;
        }
        return sum;
    }

    /**
     * state is stored before the switch, so updateHintState in the game-over branch already sees
     * state 1 and hides the hint label.
     */
    public static void setGameState(int state) {
        G.gameState = state;
        switch (state) {
            // game over
            case 1: {
                Facade.playSound(Assets.endSound);
                updateHintState();

                G.topLabel.setText("");
                G.bottomLabel.setText("no more moves, GAME OVER");
                G.topLabel.setAlpha(1.0f);
                G.bottomLabel.setAlpha(1.0f);
            }
            break;
            case 2: {
                // Channels 0 to 2 of clearColor fade to the grey constants over 1.8 s in state 2,
                // and to the pink constants over 2.0 s in state 0.
                for(int i=0;i<3;i++) {
                    G.clearColor
                        .tween(i, Constants.colorGrey[i])
                        .over(1.8f, null);
                }
            }
            break;

            case 0: {
                for(int i=0;i<3;i++) {
                    G.clearColor
                        .tween(i, Constants.colorPink[i])
                        .over(2.0f, null);
                }
            }
            break;

            // start score
            case 3:
            {
                // This is the top-left corner that centres a cellSize box on the badge. For
                // example, a 120-pixel badge with cellSize 168 gives an offset of -24 on each
                // axis.
                final int xx =  (int) (G.scoreBadge.get(2) + (G.scoreBadge.getWidth() - C.cellSize)/2.0f);
                final int yy =  (int) (G.scoreBadge.get(3) + (G.scoreBadge.getHeight() - C.cellSize)/2.0f);

                final float delta = 0.8f;
                final float maxdelta = 1.2f;
                final long fadeout = 2000;

                // max_time is (long)(980 * 0.8) = 784 ms, the delay before the "computing" message
                // is sent.
                final long max_time = (long)(980 * delta);
                final int count = G.tiles.length;
                int score = modeBonus(Settings.hardness);

                MessageDispatcher.send(max_time, 3, 2, "computing your score...");

                // display start score
                MessageDispatcher.send(100, 4, 1, ""+score);

                float d = delta;
                // Every G.tiles entry is dereferenced, so this case relies on a board with no
                // empty cells. If G.skipScoring is true on entry, no tile is counted, but the
                // badge pulse and end-screen message still go out.
                for(int i = 0; i < count && ! G.skipScoring; i++) {
                    final SharedFrameSprite t = G.tiles[i];
                    t.stopTween(4, true);
                    t.stopTween(2, true);
                    t.stopTween(3, true);

                    // Levels below 2 are worth nothing, so they just fade out in about 0.8 s
                    // (±0.1) with a scale pulse to 1.2 and back.
                    if(t.getFrameIndex() < 2) {

                        float dt = delta + Facade.randomFloatBetween(-0.1f, 0.1f);

                        t.tween(4, 0).over(dt, null);
                        t.tweenTo(0, 1.0f, 1.2f)
                            .over(dt/2, null).to(1f).over(dt/2, null);

                    } else {


                        final float cx = t.get(2);
                        final float cy = t.get(3);
                        final float dur = Facade.randomFloatBetween(0.18f, 0.4f);

                        score += tileScore(G.tiles[i]);
                        // The running total is sent 0.05 s before this tile's flight ends. For
                        // example, with d 0.8 and dur 0.3 it goes at 1050 ms.
                        MessageDispatcher.send((long)(1000 * (d+dur-0.05f)), 4, 1, ""+score);

                        // fly the tile into the score badge
                        t.tweenAfter(2, cx, d).to(xx)
                            .over(dur, Interpolator.ELASTIC_OUT);
                        t.tweenAfter(3, cy, d).to(yy)
                            .over(dur, Interpolator.ELASTIC_OUT);
                        t.tweenAfter(4, 1.0f, d+dur).to(0.0f).over(0.3f, null);

                        // The next tile starts 0.15 s before this one arrives, so the flights
                        // overlap. With dur 0.3, d advances by 0.15.
                        d +=(dur-0.15f);
                    }
                }

                // The badge swells to 1.05 over delta and holds until the last flight start d. It
                // then beats three times.
                G.scoreBadge.tweenTo(0, 1.0f, 1.05f).over(delta, null).pause(d-delta).to(1f)
                    .over(0.3f, null).to(1.05f).over(0.1f, null).to(1f)
                    .over(0.3f, null).to(1.05f).over(0.1f, null).to(1f).over(0.3f, null);
                // The end screen follows the last flight start by 1.2 s plus the 2 s fadeout. For
                // example, a final d of 2.0 gives 5200 ms.
                MessageDispatcher.send((long)(1000 * (d + maxdelta) + fadeout), 2, 0, G.endScreen);

            } break;
            default: break;
        }
    }

    /** The score of a stored board: the mode bonus plus each cell's level value. */
    public static int computeScore(int[] board, int hardness) {
        // Entries below 2, negatives included, add nothing, so a stored board may use any such
        // value for an empty cell.
        int s = modeBonus(hardness);
        for(int i = 0; i < board.length; i++) s += levelValue(board[i]);
        return s;
    }

    /** Bonus added to the running total based on the selected play mode. */
    private static int modeBonus(int mode) {
        // Mode 1 adds 25, mode 2 adds 60, and every other value adds 0.
        return mode == 1 ? 25 : (mode == 2 ? 60 : 0);
    }

    /**
     * Both orders of each neighbouring pair behave the same in canMerge, so checking each vertical
     * pair and then each horizontal pair once is enough. Empty cells count as non-mergeable, so a
     * board with gaps but no joinable pair returns false.
     */
    public static boolean hasPossibleMerge() {
        for(int x = 0; x < 4; x++) {
            for(int y = 1; y < 5; y++) {

                if(canMerge(x + y*4, x + (y-1)*4)) return true;
            }
        }
        for(int y = 0; y < 5; y++) {
            for(int x = 1; x < 4; x++) {
                if(canMerge((x-1) + y*4, x + y*4)) return true;
            }
        }
        return false;
    }

    private static int levelValue(int l) {
        // Levels 0 and 1 are worth 0, and level n is worth 2^(n-2). For example, level 2 is worth
        // 1 and level 5 is worth 8. Results stay positive powers of two only up to level 32.
        l -= 2;
        return (l >= 0) ? (1<<l) : 0;
    }




/*+----------------------------------------------------------------------+*/

    /////////////////////////////////////////////
    // animations
    /////////////////////////////////////////////

    public static void animateRandomSprite() {

        // One random cell background swells to 1.05 on channel 0 over 2.5 to 6 s, then drops back
        // to 1 in 0.2 s.
        final int count = G.cellBackgrounds.length;
        final int index = Facade.randomInt(count);

        final float alpha_t = Facade.randomFloatBetween(0.0f, 1.0f);
        final float alpha_d = Facade.randomFloatBetween(2.5f, 6f);

        G.cellBackgrounds[index]
            .tween(0, 1.05f).over(alpha_d, null)
            .to(1.0f).over(0.2f, null);

    }

    /**
     * Empty column numbers of the row are collected into the shared emptySlots scratch array, and
     * one is picked at random. A full row gives -1. The array is overwritten by each pick, so the
     * result must be used before the next one.
     */
    private static int pickEmptyInRow(int row) {
        int m = row * 4;
        int ptr = 0;
        for(int i=0;i<4;i++) {
            if(G.tiles[m + i] == null) { emptySlots[ptr++] = i; }
        }
        return (ptr == 0) ? -1 : emptySlots[Facade.randomInt(ptr)];
    }

    /**
     * The badge and strip fade in over 3.8 s and 2.8 s. Each cell and tile fades from 0 back to
     * its current alpha over a random 1.2 to 2 s.
     */
    public static void animateIntro() {
        G.scoreBadge.tweenTo(4, 0, 1.0f).over(3.8f, null);
        G.boardAnchor.tweenTo(4, 0, 1.0f).over(2.8f, null);

        for(int i = 0; i < G.cellBackgrounds.length; i++) {
            final float delta = Facade.randomFloatBetween(1.2f, 2f);
            Widget c = G.cellBackgrounds[i];
            SharedFrameSprite t = G.tiles[i];

            c.stopTween(4, true);
            c.tweenTo(4, 0f, c.get(4)).over(delta, null);
            if(t != null) {
                t.stopTween(4, true);
                t.tweenTo(4, 0f, t.get(4)).over(delta, null);
            }
        }

        // The staged row-by-row fade runs only when sound is on, alongside the intro sound.
        // Otherwise only the random per-cell fades above apply.
        if(Settings.soundOn) {
            Facade.playSound(Assets.playSound, 0.36f);

            // rows fade in from the bottom up
            float[]T = new float[]{1.2f, 1.7f, 2.2f, 2.6f, 3.0f};
            float[]dt = new float[]{0.3f, 0.3f, 0.3f, 0.3f, 0.7f};
            G.boardAnchor.tweenAfter(4, 0, T[0]/2).to(1).over(T[0]/2, null);
            for(int y = 0; y < 5; y++) {
                for(int x = 0; x < 4; x++) {
                    final int idx = x + y*4;
                    // Row 4, the bottom row, maps to T[0] and starts at 1.2 s. Row 0 maps to T[4]
                    // and starts at 3.0 s with a longer 0.7 s fade, so rows appear from the bottom
                    // up.
                    int py = 5 - y - 1;
                    float a = G.cellBackgrounds[idx].get(4);
                    G.cellBackgrounds[idx].tweenAfter(4, 0, T[py]).to(a).over(dt[py], null);
                    if(G.tiles[idx] != null) {
                        G.tiles[idx].tweenAfter(4, 0, T[py]).to(1).over(2.0f, null);
                    }
                }
            }
        }
    }


    /**
     * This walks down the column in steps of 4 and records row numbers, 0 to 4, of empty cells in
     * the shared emptySlots array. A full column gives -1.
     */
    private static int pickEmptyInColumn(int col) {
        int m = col;
        int ptr = 0;
        for(int i=0;i<5;i++) {
            if(G.tiles[m] == null) { emptySlots[ptr++] = i; }
            m+=4;
        }
        return (ptr == 0) ? -1 : emptySlots[Facade.randomInt(ptr)];
    }


    public static void stopMusic() {
        Assets.playSound.stop();
    }

    /**
     * Returns null without drawing from Dice when the row is full. Otherwise Dice.advance picks
     * the level, and updateHintState runs after placement so the hint icon shows the next dice
     * value.
     */
    private static SharedFrameSprite spawnInRow(int user_y) {
        int user_x = pickEmptyInRow(user_y);
        if(user_x == -1) return null;

        // randomize tile and place
        int v = Dice.advance();
        SharedFrameSprite tile = spawnTile(v);

        int idx = 4*user_y + user_x;
        G.tiles[idx] = tile;
        updateHintState();

        int fx = user_x;
        // The tile enters from just outside the edge it spawns on: below the grid (row 5) for row
        // 4, and above it (row -1) for row 0.
        int fy = (user_y != 0) ? 5 : -1;
        animateSlide(tile, fx, fy, user_x, user_y);
        return tile;
    }

    /** Move the hint widgets back to their first slot and refresh the hint state. */
    private static void resetLabels() {
        // Both hint widgets move to slot 1, half a screen to the right of their laid-out place.
        // updateHintState then decides which of them comes back.
        G.hintLabel.moveToSlot(1);
        G.hintIcon.moveToSlot(1);
        updateHintState();
    }

    /**
     * Returns null when the column is full. Otherwise it places a Dice.advance level tile and
     * slides it in from outside the grid, like spawnInRow.
     */
    private static SharedFrameSprite spawnInColumn(int user_x) {
        int user_y = pickEmptyInColumn(user_x);
        if(user_y == -1) return null;

        // randomize tile and place
        int v = Dice.advance();
        SharedFrameSprite tile = spawnTile(v);

        int idx = 4*user_y + user_x;
        G.tiles[idx] = tile;
        updateHintState();
        // Column 0 enters from the left (column -1) and column 3 from the right (column 4).
        int fx = (user_x != 0) ? 4 : -1;
        int fy = user_y;
        animateSlide(tile, fx, fy, user_x, user_y);
        return tile;
    }

    /** Recompute hint icon/label state. */
    private static void updateHintState() {
        // The icon shows only at hardness 0. The label shows only at hardness 1, during a running
        // game, with hints left and a positive hintLimit.
        int delta = G.hintsAllowed - G.hintsUsed;
        boolean hinton = (Settings.hardness == 1) && (G.gameState == 2) && (delta > 0) && (Tuning.hintLimit > 0);
        updateHints(Settings.hardness == 0, hinton);
    }

    private static void updateCellTargets() {
        final int count = G.cellBackgrounds.length;

        for(int i=0;i<count;i++) {
            Widget c = G.cellBackgrounds[i];
            SharedFrameSprite t = G.tiles[i];

            // Empty cells count as 0 and a tile as its level plus one. With the candy look, a level
            // 7 tile targets 0.3 + 0.7*8/16 = 0.65 and an empty cell 0.3. Without it, an empty
            // cell targets 0.05 and any tile 0.03.
            int tile = (t == null) ? 0 : t.getFrameIndex() + 1;
            float sx = Settings.candyLook ? 0.3f + 0.7f*tile/16f : (t == null) ? 0.05f + 0.15f*tile/16f : 0.03f ;
            // A tween starts only when the target moves by more than 0.001, so repeated calls do
            // not restart a fade already heading to the same value.
            if(Math.abs(c.get(4) - sx) > 0.001f) {
                // snap animated
                c.tween(4, sx).over(1.3f, null);
            }
        }
    }

    /**
     * Show the new peak level in the topLabel and update the badge sprite
     * frame for it.
     */
    private static void animateLevelLabel(int level)
    {
        // animation label
        if(level < 2){
            // Levels below 2 clear the label. Higher ones flash it in from 0.5 s, hold the fade-in
            // for 0.6 s and fade out over 1.5 s.
            G.topLabel.setText("");
        } else {
            G.topLabel.setText(Formatter.levelSymbol(level));
            G.topLabel.tweenAfter(4, 0, 0.5f).to(1).over(0.6f, null).to(0).over(1.5f, null);
        }

        // switch badge image
        if(level < 2) {
            // Low levels set the badge frame directly. For higher ones no frame is set here; the
            // level travels in the message sent mid-fade.
            G.scoreBadge.setFrameIndex(level);
        } else {

            // The badge dims from 1 to 0.2. The message packs the level into bits 8 and up with
            // 0xa in the low byte, so level 5 gives 0x50a. The badge then returns to full alpha.
            G.scoreBadge
                .tweenTo(4, 1, 0.2f).over(0.25f, null)
                .sendMessage(G.scoreBadge, (level<<8) | 0xa).pause(0.15f).to(1f).over(0.5f, null);

            // Scale drops to 0.5 and then swings with a growing amplitude of 1.05, 0.9, 1.10, 0.9
            // and 1.15 over shortening steps, before settling at 1 over 0.8 s.
            G.scoreBadge.tweenTo(0, 1, 0.5f).over(0.25f, null)
                .to(1.05f).over(0.4f, null).to(0.9f).over(0.4f, null)
                .to(1.10f).over(0.3f, null).to(0.9f).over(0.3f, null)
                .to(1.15f).over(0.2f, null).to(1f).over(0.8f, null);

        }
    }


}
