/*
 * Stacks a group's visible widgets vertically, one per row. Each widget gets the full content
 * width, with gap as the space between rows. Without padding, gap also serves as the margin on
 * every side.
 */
package se.obnolor.ccc.f;

import se.obnolor.ccc.widget.Widget;
import se.obnolor.pathfinder.Rect;

public class RowLayout extends Layout {

    /**
     * The total height of the visible widgets plus the gaps between them, as of the last layout
     * pass.
     */
    public float contentHeight;
    private int align;
    private int gap;

    public RowLayout(int align, int gap, Rect padding) {
        super(padding);
        this.align = align;
        this.gap = gap;
    }

    public void setAlign(int align) {
        if(this.align != align) {
            this.align = align;
            markDirty();
        }
    }

    @Override
    public void clearDirty() {
        super.clearDirty();

        int len = group.size();

        // Without padding, the margins equal gap. For example, width 400 and gap 10 give x 10 and
        // w 380.
        int x = (padding==null) ? gap : padding.getX();
        int w = (padding==null) ? (width - gap * 2) : padding.getWidth();

        int y = (padding==null) ? gap : padding.getY();
        int h = (padding==null) ? (height - gap * 2) : padding.getHeight();

        int hig = y + h;
        float len2 = 0;
        // first pass, set widths and sum up the heights of visible actors
        for(int i = 0; i < len; i++) {
            Widget ac = group.getActor(i);
            ac.setSize(w, ac.getHeight());
            ac.set(Widget.USV_X, x);
            // Hidden widgets still get width and X, but they add no height and get no Y.
            if((ac.flags & Widget.FLAG_VISIBLE) != 0) {
                // The gap is added only between visible widgets. For example, heights 50 and 30
                // with gap 10 give 90.
                if(len2 > 0) len2 += gap;
                len2 += ac.getHeight();
            }
        }

        contentHeight = len2;
        // translate align attribute
        float off;
        // Align 0 puts the content at the far end of the range, align 2 centers it, and any other
        // value starts it at y. For example, h 300 and content 90 give an offset of 105 when
        // centered.
        switch(align) {
        case 0:
            off = h - len2;
            break;
        case 2:
            off = (h - len2) / 2.0f;
            break;
        default:
            off = 0;
            break;
        }

        // second pass, stack the visible actors starting with the last one
        float R = off + (y + this.offset);

        // For example, with y 10, offset 105, scroll 0 and children [A height 50, B height 30]
        // with gap 10, B gets 115 and A gets 155. The last child gets the lowest Y.
        for(int i = 0; i < len ; i++) {
            Widget ac = group.getActor(len - i - 1);

            if((ac.flags & Widget.FLAG_VISIBLE) != 0) {
                ac.set(Widget.USV_Y, R);
                R += ac.getHeight() + gap;
            }
        }
    }
}
