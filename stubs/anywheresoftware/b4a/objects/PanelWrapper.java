// Stand-in for the B4A runtime's PanelWrapper: a panel (BALayout) with a background colour.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }
}
