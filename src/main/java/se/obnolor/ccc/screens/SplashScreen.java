package se.obnolor.ccc.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import se.obnolor.ccc.board.GameAssets;
import se.obnolor.ccc.board.MessageDispatcher;
import se.obnolor.ccc.f.Screen;
import se.obnolor.ccc.state.Assets;
import se.obnolor.ccc.widget.FrameSprite;
import se.obnolor.ccc.widget.Widget;

/**
 * The first screen: shows the splash frames while message 100 loads the game and builds every
 * screen; the splash assets go when it exits.
 */
public class SplashScreen extends Screen
{
    private FrameSprite logo;

    public SplashScreen()
    {
        super("splash");
    }

    @Override
    public void onEnter()
    {
        logo = new FrameSprite(Assets.splashRegion, 0);
        // fade in, then the second frame
        logo.tweenTo(Widget.USV_ALPHA, 0, 1).over(0.5f, null)
            .sendMessage(logo, (1 << 8) | FrameSprite.SYS_SETFRAME);
        MessageDispatcher.send(800, 100);
    }

    @Override
    public void onResize(int width, int height)
    {
        logo.setPosition((width - logo.getWidth()) / 2, (height - logo.getHeight()) / 2);
    }

    @Override
    public void draw(SpriteBatch batch)
    {
        logo.draw(batch);
    }

    @Override
    public void onExit()
    {
        GameAssets.disposeSplashAssets();
    }
}
