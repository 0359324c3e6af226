/*
 * Routes delayed messages to game actions. The static send overloads fill missing arguments with
 * zero or null and schedule the message through Facade, with the single private instance as
 * listener. onMessage later decodes the integer type code. Codes set a StateHolder's state, the
 * hardness setting, the current screen, a board label or the board's game state. Code 100 loads
 * candy assets, builds every screen into GameState and then schedules a switch to the main screen.
 */
package se.obnolor.ccc.board;

import se.obnolor.ccc.f.Screen;
import se.obnolor.ccc.f.StateHolder;
import se.obnolor.ccc.screens.AboutScreen;
import se.obnolor.ccc.screens.BoardScreen;
import se.obnolor.ccc.screens.EndScreen;
import se.obnolor.ccc.screens.HelpScreen;
import se.obnolor.ccc.screens.MainScreen;
import se.obnolor.ccc.screens.OptionsScreen;
import se.obnolor.ccc.screens.ScoreScreen;
import se.obnolor.ccc.screens.SplashScreen;
import se.obnolor.ccc.e.Facade;
import se.obnolor.ccc.state.GameState;
import se.obnolor.ccc.state.Settings;
import se.obnolor.lib.util.MessageListener;

public class MessageDispatcher implements MessageListener
{
    /**
     * Sole listener handed to Facade.schedule, so every message sent from here comes back to
     * onMessage.
     */
    private final static MessageDispatcher instance = new MessageDispatcher();

    // no instantiation
    private MessageDispatcher() {}

    public static final void send(long millis, int type)
    { send(millis, type, 0, null, null); }

    public static final void send(long millis, int type, int value)
    { send(millis, type, value, null, null); }

    public static final void send(long millis, int type, int value, Object obj1)
    { send(millis, type, value, obj1, null); }

    public static final void send(long millis, int type, int value, Object obj1, Object obj2)
    {
        Facade.schedule(instance, millis, type, value, obj1, obj2);
    }

    @Override
    public void onMessage(int type, int value, Object obj1, Object obj2)
    {
        switch(type) {
        case 0: ((StateHolder)obj1).setState(value); break;
        case 1: Settings.hardness = value; break;
        case 2: GameState.screen.setScreen( (Screen) obj1 ); break;
        // Codes 3 and 4 differ only in the boolean first argument passed to Board.updateLabel;
        // obj1 must be a String or the cast fails.
        case 3: Board.updateLabel(true,  value, (String) obj1); break;
        case 4: Board.updateLabel(false, value, (String) obj1); break;
        case 5: Board.setGameState(value); break;
        case 100: { // load assets, create all screens, then show the main screen
            GameAssets.loadCandyAssets();

            GameState.mainScreen = new MainScreen();
            GameState.helpScreen = new HelpScreen();
            GameState.optionsScreen = new OptionsScreen();
            GameState.splashScreen = new SplashScreen();
            GameState.aboutScreen = new AboutScreen();
            GameState.scoreScreen = new ScoreScreen();
            GameState.boardScreen = new BoardScreen();
            GameState.endScreen = new EndScreen();
            // The screens must be built first, because this code-2 message carries mainScreen as
            // obj1 and fires 300 ms later.
            send(300, 2, 0, GameState.mainScreen);

            } break;

        // Unknown codes are only printed to stderr and otherwise ignored.
        default: // unknown
            System.err.println("UM? " + type);
        }
    }
}
