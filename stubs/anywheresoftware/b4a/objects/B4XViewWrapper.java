// Stand-in for the B4A runtime's B4XViewWrapper (XUI library): any view, the XUI colours, and the
// wrapper of a bitmap.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends ViewWrapper<View> {
    public static class XUI {
        public static final int Color_White = Color.WHITE, Color_Green = Color.GREEN, Color_Yellow = Color.YELLOW,
                Color_Red = Color.RED, Color_Black = Color.BLACK;
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
