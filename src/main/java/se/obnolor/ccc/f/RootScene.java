/*
 * A group whose children are stacked by a center-aligned RowLayout, with Constants2.GAP spacing
 * and no padding.
 */
package se.obnolor.ccc.f;

import se.obnolor.ccc.state.Constants2;

public class RootScene extends Group {
    public RowLayout root;

    public RootScene() {
        // align 2: center
        setLayout(root = new RowLayout(2,
                                       Constants2.GAP, null));
    }

}
