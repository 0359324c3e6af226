/*
 * Runs the play screen: the constructor builds the board widgets once into the shared G fields and
 * stacks them in layered groups, and Board, PlayStats and TutorialHints work on them. Each entry
 * resets the board, counts a started game and sets game state 2, the only state in which a swipe
 * plays a turn. A turn resets the turn counters, slides and moves, commits the joins to score and
 * hints, and schedules work on layer 2. A full board with no possible merge ends the game in state
 * 3.
 */
package se.obnolor.ccc.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import se.obnolor.ccc.board.Board;
import se.obnolor.ccc.board.PlayStats;
import se.obnolor.ccc.board.SwipeDetector;
import se.obnolor.ccc.board.TutorialHints;
import se.obnolor.ccc.data.G;
import se.obnolor.ccc.e.Facade;
import se.obnolor.ccc.f.FixedGroup;
import se.obnolor.ccc.f.GroupList;
import se.obnolor.ccc.f.Screen;
import se.obnolor.ccc.state.Assets;
import se.obnolor.ccc.widget.Label;
import se.obnolor.ccc.widget.ScaledSprite;
import se.obnolor.ccc.widget.SharedFrameSprite;
import se.obnolor.ccc.widget.Widget;

/**
 * The 4x5 board: a new game on every entry, one turn per swipe, game over when no cell is empty
 * and no two tiles can join.
 */
public class BoardScreen extends Screen
{
    private final SwipeDetector swipes = new SwipeDetector();
    /**
     * Seconds since the last idle animation; onUpdate resets it once it passes 2.5.
     */
    private float idle;

    public BoardScreen()
    {
        super("board");
        final NinePatch[] cards = { Assets.card0, Assets.card1, Assets.card2, Assets.card3, Assets.card4 };
        G.tiles = new SharedFrameSprite[20];
        G.cellBackgrounds = new Widget[20];
        // Twenty cells, four per background: i / 4 picks cards[0] for cells 0 to 3 and cards[4]
        // for cells 16 to 19.
        for(int i = 0; i < 20; i++) G.cellBackgrounds[i] = new ScaledSprite(cards[i / 4]);
        G.boardAnchor = new ScaledSprite(Assets.window);
        G.scoreBadge = new SharedFrameSprite();
        G.hintIcon = new SharedFrameSprite();
        G.topLabel = new Label(Assets.bigThinFont);
        G.bottomLabel = new Label(Assets.thinFont);
        G.hintLabel = new Label(Assets.font);

        // layers: cells, tiles, merging tiles, labels and badges
        G.boardView = new GroupList();
        G.boardView.getGroup(0).addActors(G.cellBackgrounds).addActor(G.boardAnchor);
        G.boardView.addGroup(new FixedGroup(G.tiles));
        G.boardView.getGroup(3).addActor(G.scoreBadge).addActor(G.hintIcon)
            .addActor(G.topLabel).addActor(G.bottomLabel).addActor(G.hintLabel);
    }

    @Override
    public void onEnter()
    {
        Board.resetBoard();
        PlayStats.onGameStarted();
        TutorialHints.showIntro();
        Board.animateIntro();
        // onTouch plays swipes only while the state is 2.
        Board.setGameState(2);
    }

    @Override
    public void onResize(int width, int height)
    {
        Board.layoutBoard(width, height);
    }

    @Override
    public void onUpdate(float dt)
    {
        idle += dt;
        // After each 2.5 s of frame time one random sprite animates; the time beyond 2.5 is
        // dropped when the counter goes back to 0.
        if(idle > 2.5f) {
            idle = 0;
            Board.animateRandomSprite();
        }
    }

    @Override
    public void draw(SpriteBatch batch)
    {
        G.boardView.draw(batch);
    }

    @Override
    public boolean onTouch(int x, int y, boolean down, boolean wasDown)
    {
        // A fresh press on the hint label advances the hint, and the same touch still goes on to
        // the swipe detector.
        if(down && !wasDown && G.boardView.hitTest(x, y) == G.hintLabel) Board.advanceHint();
        final int direction = swipes.detectSwipe(x, y, down, wasDown);
        // Direction 0 means no swipe was detected, so nothing is played.
        if(direction != 0 && G.gameState == 2) playTurn(direction);
        return true;
    }

    private void playTurn(int direction)
    {
        PlayStats.resetTurn();
        Board.slideBoard(direction);
        Board.playerMove(direction);
        // The join count from commitTurn drives both the score and the tutorial step, so it is
        // read once after the move.
        final int joins = PlayStats.commitTurn();
        Board.updateScore(joins);
        TutorialHints.showStep(joins);
        // joined tiles take mode 1 once faded out; message 0 then takes them off layer 2
        Facade.schedule(G.boardView.getGroup(2), 1500, 0, 1, null);

        // Checked after the move: the game ends only when no cell is empty and no pair can merge.
        if(Board.countEmptyCells() == 0 && !Board.hasPossibleMerge()) {
            // The state passes through 1 before 3, and the finished game is recorded between the
            // two.
            Board.setGameState(1);
            PlayStats.onGameFinished();
            Board.setGameState(3);
        }
    }

    @Override
    public boolean onKey(int keyCode, boolean down)
    {
        if(keyCode != Input.Keys.BACK) return false;
        // Switches on press only, but returns true on release as well, so back is never passed on.
        if(down) G.screen.setScreen(G.mainScreen);
        return true;
    }

    @Override
    public void onExit()
    {
        Board.stopMusic();
    }
}
