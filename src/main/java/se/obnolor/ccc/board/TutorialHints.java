/*
 * Schedules timed tutorial captions through Facade, with this class's single instance as listener,
 * and only while no game has been finished. Each hint carries a type. When it fires, onMessage
 * drops it if the run has moved past that type's stage: type 0 needs no swipes yet, and types 1 to
 * 3 need exactly 0, 1 or 2 joins. Otherwise the text is shown through Board.updateLabel. showIntro
 * queues swipe prompts, and showStep queues join prompts after the first swipe and after the first
 * and second joins.
 */
package se.obnolor.ccc.board;

import se.obnolor.ccc.e.Facade;
import se.obnolor.ccc.state.Tuning;
import se.obnolor.lib.util.MessageListener;

public  class TutorialHints implements MessageListener
{

    // singleton for scheduled calls
    private final static TutorialHints instance = new TutorialHints();

    public static void clearHints()
    {
    }

    private static void showHint(float seconds, int type, String str)
    {
        // Seconds become milliseconds, e.g. 0.25f gives 250.
        long millis = (long) (1000 * seconds);
        Facade.schedule(instance, millis, type, 0, str, null);
    }


    // dispatches scheduled event...
    @Override
    public void onMessage(int type, int value, Object obj1, Object obj2)
    {
        // swipe/touch/move, only do this once
        if(type == 0 && Tuning.runSwipes != 0) return;
        if(type == 1 && Tuning.runJoins != 0) return;
        if(type == 2 && Tuning.runJoins != 1) return;
        if(type == 3 && Tuning.runJoins != 2) return;

        // doit
        Board.updateLabel(true, 2, (String) obj1 );
    }

    public static void showIntro()
    {
        if(isTutorialActive()) {

            showHint(0.25f, 0, "swipe in any direction...");
            showHint(5.0f,  0, "come on, don't be shy!");
            showHint(11.0f, 0, "finger, screen, drag. do it!");

            showHint(25.0f, 0, "i give up, back to flappy bird?");

        }
    }

    public static boolean isTutorialActive()
    {
        // The tutorial runs until the first game is finished.
        return Tuning.gamesFinished < 1;
    }

    public static void showStep(int step)
    {
        if(! isTutorialActive()) return; // not relevant, already finished

        switch(step) {
        case 0:
            // one swipe has been accepted
            if(Tuning.runSwipes == 1) {

                // start new tutorial indicating that we should hit the edge
                showHint(0.1f,  1, "push them into each other");
                showHint(5.0f,  1, "use the edges!");
                showHint(12.0f, 1, "use the edges Luke!");
                showHint(20.0f, 1, "wait, did i say edge?");
                showHint(28.0f, 1, "better call my lawyer...");

                // An empty caption that clears the prompt after 40 seconds, if still no join has
                // been made.
                showHint(40.0f, 1, "");
            }
            break;
        default:
            // tiles have been joined
            if(Tuning.runJoins == 1) {
                showHint(0.1f,  2, "look a new candy!");
                showHint(5.0f,  2, "note that this new candy...");
                showHint(9.0f,  2, "... must be matched to itself");
                showHint(30.0f, 2, "");
            }
            else if(Tuning.runJoins == 2) {
                showHint(0.1f,  3, "you're getting the hang of it");
                showHint(5.0f,  3, "now give a different candy");

                // Type -1 matches no guard in onMessage, so this empty caption is always shown.
                showHint(15.0f, -1, ""); // stop it
            }
            break;
        }
    }
}
