/*
 * Keeps game statistics in Tuning fields and persists them through Facade read and store calls
 * under fixed string keys. loadStats must run first to fill the lifetime counters and the list of
 * best plays. onGameStarted resets the per-run counters. During play, recordMove and recordJoin
 * add to per-turn counts, which commitTurn folds into run totals and resetTurn clears.
 * onGameFinished adds run totals to the lifetime counters, snapshots the board into a PlayData
 * record and inserts it into the sorted top-ten list, which is re-encoded with SaveCodec only when
 * the new record stays on it.
 */
package se.obnolor.ccc.board;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import se.obnolor.ccc.e.Facade;
import se.obnolor.ccc.state.Constants;
import se.obnolor.ccc.state.GameState;
import se.obnolor.ccc.state.PlayData;
import se.obnolor.ccc.state.Tuning;
import se.obnolor.ccc.widget.FrameSprite;

/**
 * Collects and persists play statistics and the list of best plays
 */
public class PlayStats
{
    public static void loadStats()
    {

        Tuning.gamesStarted = Facade.readInt("cnt_ever_started", 0);
        Tuning.gamesFinished = Facade.readInt("cnt_ever_finished", 0);
        Tuning.movesEver = Facade.readInt("cnt_ever_moved", 0);
        Tuning.joinsEver = Facade.readInt("cnt_ever_joined", 0);
        Tuning.swipesEver = Facade.readInt("cnt_ever_swipes", 0);
        Tuning.hintsEver  = Facade.readInt("cnt_ever_hints", 0);
        Tuning.topScoreEver = Facade.readInt("cnt_ever_score", 0);

        // Uses key cnt_ever_hint, not cnt_ever_hints: this counts hints earned, while hintsEver
        // counts hints used.
        Tuning.hintsEarnedEver = Facade.readInt("cnt_ever_hint", 0);
        // Hints earned can never legally exceed Constants.hintCount, so a larger stored value resets
        // the counter to zero.
        if(Tuning.hintsEarnedEver > Constants.hintCount) {
            // this is actually just a sanity check
            Tuning.hintsEarnedEver = 0;
        }

        Tuning.playTimeEver = Facade.readLong("tim_ever_played", 0);
        // a negative shortest time means none recorded yet
        Tuning.shortestPlayEver = Facade.readLong("tim_ever_shortest", -1);
        Tuning.longestPlayEver = Facade.readLong("tim_ever_longest", 0);


        // One key per slot index, e.g. slot 7 reads cnt_timeofday_started_7; keys that are absent
        // read as 0.
        for(int i = 0; i < Tuning.startsByHour.length; i++) {
            Tuning.startsByHour[i] = Facade.readInt("cnt_timeofday_started_" + i, 0);
        }

        for(int i = 0; i < Tuning.tilesFoundEver.length; i++) {
            Tuning.tilesFoundEver[i] = Facade.readInt("cnt_ever_tile_found_" + i, 0);
        }

        // Runs after topScoreEver is read, so a recomputed saved score can raise it above the
        // stored value.
        loadSavedPlays();

    }


    public static void recordJoin(int from)
    {
        Tuning.turnJoins ++;                        // total number of tiles joined
        // from indexes tilesFoundRun directly, so it must lie within that array's bounds.
        Tuning.tilesFoundRun[from] ++;              // stats: number of tiles of specific type joined
    }


     /**
      * Inserts the record, sorts, then drops the last entry once the list holds more than ten.
      */
     private static void insertRecord(PlayData record)
    {
        // add & sort list. Only remember top X highscores
        ArrayList<PlayData> list = Tuning.plays;
        // Ordering comes from PlayData's compareTo. Adding to a full list gives 11 entries, and
        // the last one after sorting is dropped, which can be the new record itself.
        list.add(record);
        Collections.sort(list);
        if(list.size() > 10) {
            list.remove( list.get(list.size() - 1) );
        }

        Tuning.lastRecord = record;
        // indexOf returns -1 when the new record was the one dropped, so the index also tells
        // whether it made the list.
        Tuning.lastRecordIndex = list.indexOf(record);

        // store if on board!
        if(Tuning.lastRecordIndex != -1) {
            savePlays();
        }
    }

    /**
     * Counts board slots whose tile reports getFrameIndex() equal to number. Empty (null) slots are
     * skipped.
     */
    public static int countTiles(int number)
    {
        int cnt = 0;

        for(int i = 0; i < GameState.tiles.length; i++) {
            FrameSprite tile = GameState.tiles[i];
            if(tile != null && tile.getFrameIndex() == number) cnt ++;
        }

        return cnt;
    }

    public static void onGameStarted()
    {
        Tuning.gamesStarted ++;
        Facade.storeInt("cnt_ever_started", Tuning.gamesStarted);

        Tuning.runMoves = 0;
        Tuning.runJoins = 0;
        Tuning.runSwipes = 0;
        // Start time that onGameFinished subtracts to get the run's play time.
        Tuning.runStartMillis = java.lang.System.currentTimeMillis();

        // The loop bound comes from tilesFoundEver, so tilesFoundRun must be at least as long.
        for(int i = 0; i < Tuning.tilesFoundEver.length; i++) Tuning.tilesFoundRun[i] = 0;

        // HOUR_OF_DAY ranges 0 to 23; an hour past the array's end is not counted, e.g. hour 23 is
        // skipped if startsByHour has only 12 slots.
        int tod = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if(tod < Tuning.startsByHour.length) {
            Tuning.startsByHour[tod] ++;
            Facade.storeInt("cnt_timeofday_started_" + tod, Tuning.startsByHour[tod]);
        }

        Facade.flushPrefs();
    }

    public static void onGameFinished()
    {
        Tuning.gamesFinished ++;
        Tuning.movesEver += Tuning.runMoves;
        Tuning.joinsEver += Tuning.runJoins;
        Tuning.swipesEver += Tuning.runSwipes;
        Tuning.hintsEver += GameState.hintsUsed;
        Tuning.runEndMillis = java.lang.System.currentTimeMillis();

        // Wall-clock milliseconds since onGameStarted set runStartMillis.
        long playTime = Tuning.runEndMillis - Tuning.runStartMillis;
        Tuning.playTimeEver += playTime;

        if(Tuning.topScoreEver < GameState.score) {
            Tuning.topScoreEver = GameState.score;
            Facade.storeInt("cnt_ever_score", Tuning.topScoreEver);
        }

        // loadStats defaults this to -1, so the first finished game always sets the shortest time.
        if(Tuning.shortestPlayEver < 0 || Tuning.shortestPlayEver > playTime) {
            Tuning.shortestPlayEver = playTime;
            Facade.storeLong("tim_ever_shortest", Tuning.shortestPlayEver);
        }

        if(Tuning.longestPlayEver < playTime) {
            Tuning.longestPlayEver = playTime;
            Facade.storeLong("tim_ever_longest", Tuning.longestPlayEver);
        }

        Facade.storeInt("cnt_ever_hints", Tuning.hintsEver);
        Facade.storeInt("cnt_ever_finished", Tuning.gamesFinished);
        Facade.storeInt("cnt_ever_moved", Tuning.movesEver);
        Facade.storeInt("cnt_ever_joined", Tuning.joinsEver);
        Facade.storeInt("cnt_ever_swipes", Tuning.swipesEver);
        Facade.storeLong("tim_ever_played", Tuning.playTimeEver);

        // Adds the count of each tile type left on the final board, not the joins made; only types
        // with a nonzero count are written.
        for(int i = 0; i < Tuning.tilesFoundEver.length; i++) {
            int cnt = countTiles(i);
            if(cnt != 0) {
                Tuning.tilesFoundEver[i] += cnt;
                Facade.storeInt("cnt_ever_tile_found_" + i, Tuning.tilesFoundEver[i]);
            }
        }

        // store history
        PlayData record = new PlayData();

        for(int i = 0; i < GameState.tiles.length; i++) {
            FrameSprite tile = GameState.tiles[i];
            // Empty slots are saved as -1; record.board must be at least as long as
            // GameState.tiles.
            record.board[i] = tile == null ? -1 : tile.getFrameIndex();
        }

        record.topLevel = GameState.topLevel;
        record.score = GameState.score;

        // The lifetime start count, which makes this the run's ordinal number.
        record.runNumber = Tuning.gamesStarted;
        record.moveCount = Tuning.runMoves;
        record.joinCount = Tuning.runJoins;
        record.playTime = playTime;
        record.hintsUsed = GameState.hintsUsed;
        record.hardness = GameState.runHardness;
        record.swipeCount = Tuning.runSwipes;
        record.date = new java.util.Date();

        insertRecord(record);

        Facade.flushPrefs();
    }

    public static  void onHintEarned()
    {
        // Stops counting at Constants.hintCount, matching the cap that loadStats enforces.
        if(Tuning.hintsEarnedEver < Constants.hintCount) {
            Tuning.hintsEarnedEver ++;
            Facade.storeInt("cnt_ever_hint", Tuning.hintsEarnedEver);
            Facade.flushPrefs();
        }
        // else: no hints left!
    }


    public static void recordMove()
    {
        // record some statistics about current move
        Tuning.turnMoves ++;                        // total number of tiles moved
    }

    public static void resetTurn()
    {
        Tuning.turnMoves = 0;
        Tuning.turnJoins = 0;
    }

    /**
     * Folds the current turn into the run totals, counts one swipe and returns the turn's joins.
     * Turn counters are not cleared here, so resetTurn must run before the next turn or its counts
     * would be added again.
     */
    public static int commitTurn()
    {

        Tuning.runSwipes ++;
        Tuning.runMoves += Tuning.turnMoves;
        Tuning.runJoins += Tuning.turnJoins;

        return Tuning.turnJoins;
    }


    /**
     * Returns the highest index with a nonzero lifetime count, or 0 if there is none; e.g. counts
     * {3,0,5,0} give 2.
     */
    public static int highestFoundTile()
    {
        int max = 0;

        for(int i = 0; i < Tuning.tilesFoundEver.length; i++) {
            int cnt = Tuning.tilesFoundEver[i];
            if(cnt != 0) max = i;
        }

        return max;
    }

    /**
     * Same scan over the current run's counts; {0,0,0} and {1,0,0} both give 0.
     */
    public static int highestActiveIndex()
    {
        int max = 0;

        for(int i = 0; i < Tuning.tilesFoundRun.length; i++) {
            int cnt = Tuning.tilesFoundRun[i];
            if(cnt != 0) max = i;
        }

        return max;
    }

    private static void loadSavedPlays()
    {
        List<PlayData> plays = Tuning.plays;

        plays.clear();

        // Empty or undecodable slots are skipped, so the loaded list can hold fewer than ten plays
        // and is compacted.
        for(int i = 0; i < 10; i++) {
            String s = Facade.readString("ac_saved_play_" + i, "");
            if(s.length() > 0) {
                PlayData data = SaveCodec.decode(s);
                if(data != null)  plays.add(data);
            }
        }

        if(plays.size() > 0) {
            for(PlayData play : plays) {
                // Scores are recomputed from each stored board and hardness, so the sort follows
                // Board.computeScore and not the decoded score.
                play.score = Board.computeScore(play.board, play.hardness);
            }

            Collections.sort(plays);

            // Takes the first entry after sorting as the top play.
            PlayData top = plays.get(0);
            Tuning.topScoreEver = Math.max(Tuning.topScoreEver, top.score);
        }
    }

    private static void savePlays()
    {
        ArrayList<PlayData> plays = Tuning.plays;
        final int N = plays.size();
        // Writes slots 0 to N-1 in sorted order; an entry that encodes to null leaves that slot's
        // earlier string in place.
        for(int i = 0; i < N; i++) {
            PlayData data = plays.get(i);
            String s = SaveCodec.encode(data);
            if(s != null) Facade.storeString("ac_saved_play_" + i, s);
        }
    }

}
