/*
 * Draws a nine-patch stretched to the widget size with tint and alpha, scaled about its centre: at
 * width 100 and scale 0.8 it is drawn 80 wide and offset 10 to the right.
 */
package se.obnolor.ccc.widget;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ScaledSprite extends Widget
{
    protected NinePatch sprite;

    public ScaledSprite(NinePatch sprite) { this(sprite, null); }
    public ScaledSprite(NinePatch sprite, String name)
    {
        super(name);
        this.sprite = sprite;
    }


    public void draw(SpriteBatch batch)
    {
        final float alpha = getAlpha();
        final float scale = getScale();
        final float x = getX() + (width * (1 - scale)) / 2;
        final float y = getY() + (height * (1 - scale)) / 2;

        batch.setColor(red, green, blue, alpha);
        sprite.draw(batch, x, y, width * scale, height * scale);
    }
}
