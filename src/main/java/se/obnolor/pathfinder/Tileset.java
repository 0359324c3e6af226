package se.obnolor.pathfinder;

/** a node read from the packed data; lays out the rects for a given size
 */
final class Tileset {

    // Members
    private String name;

    // per-rect ids, and entries of 4 ints: id, referenced id, offset, computed value
    private int[] tileIds;
    private int[] data;
    private int[] index;

    // layout size and node size:
    private int width;
    private int height;
    private int cellW;
    private int cellH;


    public Tileset(String name,
                     int cellW, int cellH,
                     int[] tid, int[] data)
    {
        this.name = name;
        this.cellW = cellW;
        this.cellH = cellH;
        this.tileIds = tid;
        this.data = data;

        // Maps an entry id to the entry position in data.
        index = new int[data.length / 4];

        // the first 8 entries are the fixed edges and map to themselves
        for(int i = 0; i < 8; i++)
            index[i] = i;
        for(int i = 8; i < index.length; i++) {
            index[data[ i * 4 + 0 ]] = i;
        }
    }

    // squared distance of the space left over; a large value if the node doesn't fit
    int cost(int x, int y, int scale)
    {
        int dx = x - (cellW * scale);
        int dy = y - (cellH * scale);

        // doesn't fit
        if(dx < 0 || dy < 0)
            return (1 << 25) - 1;
        int rc = dx * dx + dy * dy;
        return rc < 0 ? (1 << 25) - 1 : rc;
    }

    // layout this tileset into the given array of rects
    void layout(Rect[] rects,
                int nwidth, int nheight, int scale,
                boolean mirrorX, boolean mirrorY, int unit)
    {
        width = nwidth;
        height = nheight;

        // ==== (1) layout the tiles

        // outer edges
        data[3] = 0;
        data[7] = 0;
        data[11] = nwidth;
        data[15] = nheight;

        // edges of the scaled node, centered
        data[19] = (nwidth - cellW * scale) / 2;
        data[23] = (nheight - cellH * scale) / 2;
        data[27] = (cellW * scale + nwidth) / 2;
        data[31] = (cellH * scale + nheight) / 2;

        // link them together
        for(int p = 32; p < data.length; p += 4) {
            int index1 = index[data[p + 1]];
            data[p+3] = data[p+2] * scale + data[index1 * 4 + 3];
        }

        // ==== (2) point the rects to computed data
        for(int p = 32; p < data.length; p += 4) {
            int v = data[p+3];
            int id = data[p+0];

            // figure out the rect and side (as indices)
            int index1 = (id - 8) / 4;
            int index2 = id & 3;

            // assign the sides
            Rect rect = rects[index1];
            if(index2 == 0) rect.x = v;
            else if(index2 == 1) rect.y = v;
            else if(index2 == 2) rect.w = v;
            else rect.h = v;
        }

        // set params not part of the computation for the rects
        // by now the rects hold left, top, right, bottom
        for(int i = 0; i < rects.length; i++) {
            rects[i].id = tileIds[i];

            // Mirrors vertically: the new top is height minus the old bottom, and the reverse.
            if(mirrorY) {
                int t = rects[i].y;
                rects[i].y = height - rects[i].h;
                rects[i].h = height - t;
            }
            if(mirrorX) {
                int t = rects[i].x;
                rects[i].x = width - rects[i].w;
                rects[i].w = width - t;
            }
        }

        // snap all rects to multiples of 2^(unit & 7)
        int tt0 = (1 << (unit & 7)) - 1;
        int tt1 = ~tt0;
        // When unit & 7 is 0, the mask is 0 and no snapping is done.
        if(tt0 != 0)
            for(int i = 0; i < rects.length; i++) {
                rects[i].x = rects[i].x & tt1;
                rects[i].y = rects[i].y & tt1;
                rects[i].w = (rects[i].w + tt0) & tt1;
                rects[i].h = (rects[i].h + tt0) & tt1;
            }

        // convert right/bottom edges to width/height
        for(int i = 0; i < rects.length; i++) {
            rects[i].w -= rects[i].x;
            rects[i].h -= rects[i].y;
        }
    }
}
