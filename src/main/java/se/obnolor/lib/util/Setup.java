package se.obnolor.lib.util;

import se.obnolor.lib.anim.Animations;

public class Setup
{
    /** With fresh set, chains left running by an earlier start are let go. */
    public static void init(boolean fresh)
    {
        if(fresh) Animations.clear();
    }
}
