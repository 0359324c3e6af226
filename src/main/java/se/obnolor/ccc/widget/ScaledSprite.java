package se.obnolor.ccc.widget;

import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.h;

public class ScaledSprite extends Widget
{
    protected g sprite;

    public ScaledSprite(g sprite) { this(sprite, null); }
    public ScaledSprite(g sprite, String name)
    {
        super(name);
        this.sprite = sprite;
    }


    public void draw(h batch)
    {
        final float alpha = getAlpha();
        final float scale = getScale();
        // Keeps the scaled sprite centred. For example, width 100 at scale 0.8 shifts x right by
        // 10.
        final float x = getX() + (width * (1 - scale)) / 2;
        final float y = getY() + (height * (1 - scale)) / 2;

        batch.a(red, green, blue, alpha);
        sprite.a(batch, x, y, width * scale, height * scale);
    }
}
