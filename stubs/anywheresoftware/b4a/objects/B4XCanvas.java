// Stand-in for the B4A runtime's B4XCanvas (XUI library): a canvas over a bitmap of a view's size,
// shown as that view's background.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class B4XCanvas {
    private Canvas canvas;

    public static class B4XRect {
        public float left, top, right, bottom;

        public void Initialize(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public void Initialize(B4XViewWrapper view) {
        View v = view.getObject();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        v.setBackground(new BitmapDrawable(v.getResources(), bitmap));
    }

    /** Draws the bitmap scaled into the rectangle. */
    public void DrawBitmap(Bitmap bitmap, B4XRect r) {
        canvas.drawBitmap(bitmap, null, new RectF(r.left, r.top, r.right, r.bottom), null);
    }
}
