package se.obnolor.pathfinder;

/** A named page; PathFinder lays out its position and size. */
public class Rect {

    public final String name;
    public int x, y, w, h, id;

    public Rect(String name)
    {
        this.name = name;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return w; }
    public int getHeight() { return h; }
}
