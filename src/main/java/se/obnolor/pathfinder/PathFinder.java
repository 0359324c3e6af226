package se.obnolor.pathfinder;

import java.io.InputStream;
import java.util.HashMap;

/** Picks the best node and scale for a given size and lays out the rects */
public class PathFinder {

    // MEMBERS:
    private Rect[] pages;
    private Tileset[] nodes;
    private Tileset current = null;
    private HashMap nameIndex = new HashMap();
    private int unit;

    // settings
    private boolean mirrorX;
    private boolean mirrorY;
    private int mode;



    // stored for re-layout (on setOption)
    private int lastX;
    private int lastY;
    private int scale;

    // CONSTRUCTOR:
    PathFinder(Tileset nodes[], String names[], int unit)
    {
        // init vars
        this.unit = unit;
        // -1 marks that no layout has been computed for any size yet.
        this.lastX = -1;
        this.lastY = -1;
        this.scale = 1;
        this.nodes = nodes;

        // fill pages array and index
        pages = new Rect[names.length];
        for(int i = 0; i < pages.length; i++) {
            // With repeated names, nameIndex keeps only the last Rect, while pages still holds
            // every one.
            pages[i] = new Rect(names[i]);
            nameIndex.put(names[i], pages[i]);
        }

        // setup default options
        setOptions(false, false, 2);
    }


    public static PathFinder load(InputStream stream)
    {
        PathFinder ret = null;
        try {
            PackedReader pr = new PackedReader(stream);
            ret = pr.read();

        } catch(Exception e) {
            // Any read or format failure is only printed, so callers get null.
            System.err.println("Error: " + e);
        }
        return ret;
    }


    private void applyNode(Tileset sel, int scale)
    {
        this.scale = scale;
        current = sel;
        current.layout(pages, lastX, lastY, scale,
                       mirrorX, mirrorY, unit);
    }

    /** Set some options
        mode = 0: only scale 1 is tried
        mode = 1: scales 1, 2 and 4 are tried
        other: every scale from 1 to 7 is tried
    */
    public void setOptions(boolean mirrorX, boolean mirrorY, int mode)
    {
        if( this.mirrorX != mirrorX
            || this.mirrorY != mirrorY
            || this.mode != mode ) {

            this.mirrorX = mirrorX;
            this.mirrorY = mirrorY;
            this.mode = mode;
            final int x = lastX;
            this.lastX = -1;
            // Options read as false, false, 0 before the constructor's first call, so the default
            // mode 2 always takes this branch.
            search(x, lastY); // lays out the stored size again with the new options; before any
            // layout x and lastY are both -1, which hits the cache check
        }
    }


    /** Prepares for new search */
    public boolean search(int x, int y)
    {
        // Results are cached by size; setOptions clears lastX so the stored size lays out again.
        if(lastX == x && lastY == y)
            return true; // already computed

        Tileset best_sel = null;
        int best_scale = 1;
        int best_cost = 0;

        for(int scale = 1; scale < 8; ) {
            for(Tileset sel : nodes) {
                int icost = sel.cost(x, y, scale);
                // Adding the scale makes larger scales slightly more expensive, so a smaller scale
                // wins when leftover space is similar.
                int cost = scale + icost;
                // The strict comparison keeps the first node at the lowest scale on ties.
                if(best_sel == null || cost < best_cost) {
                    best_sel = sel;
                    best_scale = scale;
                    best_cost = cost;
                }
            }
            // Pushes scale past 7 so mode 0 stops after scale 1; doubling in mode 1 ends after 4.
            if(mode == 0) scale += 100000;
            else if(mode == 1) scale *= 2;
            else scale += 1;
        }
        // Only reached when nodes is empty.
        if(best_sel == null)
            return false;
        lastX = x;
        lastY = y;
        applyNode(best_sel, best_scale);
        return true;
    }


    public Rect[] getPages()
    {
        return pages;
    }

}
