// Stand-in for the B4A runtime's CanvasWrapper: main only creates one and a RectWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
