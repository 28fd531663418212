// Stand-in for the B4A runtime's ViewWrapper: a wrapped view whose size is the one its layout
// gave it (readable before Android's layout pass).
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    public int getWidth() {
        return getObject().getLayoutParams().width;
    }

    public int getHeight() {
        return getObject().getLayoutParams().height;
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
