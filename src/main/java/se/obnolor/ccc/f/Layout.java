/*
 * Keeps the size, scroll offset, padding and dirty flag shared by layouts. Any change marks the
 * layout dirty. Group.draw calls clearDirty when dirty, and subclasses override clearDirty to
 * place the children.
 */
package se.obnolor.ccc.f;

import se.obnolor.pathfinder.Rect;

public class Layout {
    protected float offset;
    protected int height, width;
    protected boolean dirty;
    protected Group group;
    protected Rect padding;

    public Layout(Rect padding) {
        this.padding = padding;
        offset = 0;
        group = null;
        // The size is 1x1 until setSize supplies the real one.
        height = width = 1;
        markDirty();
    }

    public void markDirty() {
        dirty = true;
    }
    public void setOffset(float offset) {
        // Only a real change marks it dirty, so setting the same scroll value every frame does not
        // redo the layout.
        if(offset != this.offset) {
            this.offset = offset;
            markDirty();
        }
    }
    /**
     * This always marks the layout dirty, even when the size is unchanged.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        markDirty();
    }
    public void setGroup(Group group) {
        this.group = group;
        markDirty();
    }
    public boolean isDirty() { return dirty; }
    public void clearDirty() { dirty = false; }

}
