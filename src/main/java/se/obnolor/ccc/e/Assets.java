/*
 * Loads fonts, atlases, textures and sounds from the app's internal files, plays sounds, and cuts
 * a texture into equal tiles. Every method is static and stands alone. Loading calls create a new
 * libGDX resource each time, and the caller owns what it gets back. Sound playback is gated by the
 * global Settings.soundOn flag.
 */
package se.obnolor.ccc.e;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import se.obnolor.ccc.state.Settings;

/* package */ class Assets {

    private static int lastId = -1;

    /**
     * Without an atlas, loads name.fnt with its own name.png, flipped for a y-down view. With an
     * atlas, takes the region named by the last path segment, for example "fonts/big" uses region
     * "big". That font is not flipped and is drawn at whole-pixel positions.
     */
    public static BitmapFont loadFont(TextureAtlas atl, String name) {
        BitmapFont ret = (atl == null)
                      ? new BitmapFont(
                Gdx.files.internal(name + ".fnt"),
                Gdx.files.internal(name + ".png"), false, true)
                      : new BitmapFont(
                Gdx.files.internal(name + ".fnt"),
                atl.findRegion(name.split("/")[name.split("/").length - 1]), false);
        if(atl != null) {
            ret.setUseIntegerPositions(true);
        }
        return ret;
    }

    public static TextureAtlas loadAtlas(String name) {
        return new TextureAtlas(Gdx.files.internal(name + ".atlas"));
    }

    /**
     * The same filter is used for minifying and magnifying. Linear smooths scaled images, and
     * Nearest keeps hard pixel edges.
     */
    public static Texture loadTexture(String name, boolean linear) {
        Texture texture = new Texture(Gdx.files.internal(name));
        Texture.TextureFilter f = linear
                      ? Texture.TextureFilter.Linear
                      : Texture.TextureFilter.Nearest;
        texture.setFilter(f, f);
        return texture;
    }

    /**
     * The name is a bare key. For example, "tap" loads sound/tap.ogg.
     */
    public static Sound loadSound(String name) {
        return Gdx.audio.newSound( Gdx.files.internal("sound/" + name + ".ogg"));
    }

    public static void playSound(Sound sound, float pitch)
    {
        if(sound != null) {
            // Plays only while Settings.soundOn is set. Pitch is scaled by 0.8 but kept at
            // 0.9 or above, e.g. 1.0 gives 0.9 and 1.5 gives 1.2.
            if(Settings.soundOn) {
                pitch = Math.max(.9f, pitch * .8f);
                // Stopping first means a quick repeat restarts the sound instead of stacking
                // copies of it.
                sound.stop();
                sound.play(pitch);
            }
        }
    }

    /**
     * Tiles are stored row by row at index x + cols * y. Leftover pixels at the right or bottom
     * edge are dropped. For example, a 100x64 texture with 32x32 tiles gives 3 columns and 2 rows:
     * 6 regions, with the rightmost 4 pixels unused. Returns null if one tile is bigger than the
     * texture.
     */
    public static TextureRegion[] splitTexture(
        Texture texture,
        final int wid,
        final int hig)
    {
        final int W = texture.getWidth();
        final int H = texture.getHeight();

        final int cols = W / wid;
        final int rows = H / hig;

        if(cols < 1 || rows < 1) return null;
        // With linear filtering, each region is inset by half a texel on every side. Otherwise
        // samples at tile edges would blend in pixels from the neighbouring tile.
        final boolean norm = texture.getMinFilter() == Texture.TextureFilter.Linear;

        // compute some offsets
        final float ox = norm ? (.5f / W) : 0;
        final float oy = norm ? (.5f / H) : 0;

        final TextureRegion[] ret = new TextureRegion[cols * rows];
        for(int y = 0; y < rows; y++) for(int x = 0; x < cols; x++) {
                TextureRegion n = new TextureRegion(texture, x * wid, y * hig, wid, hig);
                ret[x + cols * y] = n;

                n.setU(n.getU() + ox);
                n.setV(n.getV() + oy);
                n.setU2(n.getU2() - ox);
                n.setV2(n.getV2() - oy);
            }
        return ret;
    }
}
