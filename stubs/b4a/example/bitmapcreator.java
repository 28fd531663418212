// Stand-in for the BitmapCreator library: an image kept as an int[] of ARGB pixels, drawn on and
// read pixel by pixel in plain Java, without anti-aliasing. Drawing outside the image is clipped.
package b4a.example;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bitmapcreator {
    public int _mwidth;
    public int _mheight;
    private int[] pixels;

    /** What _drawbitmapcreatortransformed draws: a source rectangle, its target centre and turn. */
    public static class _drawtask {
        public float SrcScaleX = 1, SrcScaleY = 1;
        public int Degrees;
        bitmapcreator source;
        B4XCanvas.B4XRect srcRect;
        int targetX, targetY;
    }

    /** A new, fully transparent image. */
    public String _initialize(BA ba, int width, int height) {
        _mwidth = width;
        _mheight = height;
        pixels = new int[width * height];
        return "";
    }

    public int _getcolor(int x, int y) {
        return x < 0 || y < 0 || x >= _mwidth || y >= _mheight ? 0 : pixels[y * _mwidth + x];
    }

    private void setColor(int x, int y, int color) {
        if (x >= 0 && y >= 0 && x < _mwidth && y < _mheight)
            pixels[y * _mwidth + x] = color;
    }

    /** A line of strokeWidth pixels: 1 is the one-pixel line, wider ones have round ends. */
    public String _drawline(float x1, float y1, float x2, float y2, int color, int strokeWidth) {
        if (strokeWidth <= 1) {
            int x = Math.round(x1), y = Math.round(y1), xEnd = Math.round(x2), yEnd = Math.round(y2);
            int dx = Math.abs(xEnd - x), dy = -Math.abs(yEnd - y), sx = x < xEnd ? 1 : -1, sy = y < yEnd ? 1 : -1;
            for (int err = dx + dy; ; ) {
                setColor(x, y, color);
                if (x == xEnd && y == yEnd)
                    return "";
                int e2 = 2 * err;
                if (e2 >= dy) {
                    err += dy;
                    x += sx;
                }
                if (e2 <= dx) {
                    err += dx;
                    y += sy;
                }
            }
        }
        float half = strokeWidth / 2f, lx = x2 - x1, ly = y2 - y1, length2 = lx * lx + ly * ly;
        for (int y = (int) Math.floor(Math.min(y1, y2) - half); y <= Math.max(y1, y2) + half; y++) {
            for (int x = (int) Math.floor(Math.min(x1, x2) - half); x <= Math.max(x1, x2) + half; x++) {
                float t = length2 == 0 ? 0 : Math.max(0, Math.min(1, ((x - x1) * lx + (y - y1) * ly) / length2));
                float ex = x1 + t * lx - x, ey = y1 + t * ly - y;
                if (ex * ex + ey * ey <= half * half)
                    setColor(x, y, color);
            }
        }
        return "";
    }

    public String _drawrect(B4XCanvas.B4XRect rect, int color, boolean filled, int strokeWidth) {
        if (!filled) {
            _drawline(rect.left, rect.top, rect.right, rect.top, color, strokeWidth);
            _drawline(rect.right, rect.top, rect.right, rect.bottom, color, strokeWidth);
            _drawline(rect.right, rect.bottom, rect.left, rect.bottom, color, strokeWidth);
            _drawline(rect.left, rect.bottom, rect.left, rect.top, color, strokeWidth);
            return "";
        }
        for (int y = Math.round(rect.top); y < Math.round(rect.bottom); y++)
            for (int x = Math.round(rect.left); x < Math.round(rect.right); x++)
                setColor(x, y, color);
        return "";
    }

    /** Filled: every pixel within radius of the centre; else a ring strokeWidth wide. */
    public String _drawcircle(float cx, float cy, float radius, int color, boolean filled, int strokeWidth) {
        float inner = filled ? -1 : radius - strokeWidth / 2f, outer = filled ? radius : radius + strokeWidth / 2f;
        for (int y = (int) Math.floor(cy - outer); y <= cy + outer; y++) {
            for (int x = (int) Math.floor(cx - outer); x <= cx + outer; x++) {
                double d = Math.hypot(x - cx, y - cy);
                if (d <= outer && d >= inner)
                    setColor(x, y, color);
            }
        }
        return "";
    }

    /** A Bitmap of the current pixels. */
    public B4XViewWrapper.B4XBitmapWrapper _getbitmap() {
        Bitmap bitmap = Bitmap.createBitmap(_mwidth, _mheight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, _mwidth, 0, 0, _mwidth, _mheight);
        return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), bitmap);
    }

    public _drawtask _createdrawtask(bitmapcreator source, B4XCanvas.B4XRect srcRect, int targetX, int targetY,
                                     boolean skipBlending) {
        _drawtask task = new _drawtask();
        task.source = source;
        task.srcRect = srcRect;
        task.targetX = targetX;
        task.targetY = targetY;
        return task;
    }

    /**
     * Draws the task's source rectangle centred on its target, scaled by SrcScaleX and SrcScaleY
     * and turned by Degrees (clockwise on screen). Each pixel is copied as it is: every caller
     * skips blending.
     */
    public String _drawbitmapcreatortransformed(_drawtask task) {
        B4XCanvas.B4XRect r = task.srcRect;
        double cos = Math.cos(Math.toRadians(task.Degrees)), sin = Math.sin(Math.toRadians(task.Degrees));
        float centreX = (r.left + r.right) / 2, centreY = (r.top + r.bottom) / 2;
        for (int y = 0; y < _mheight; y++) {
            for (int x = 0; x < _mwidth; x++) {
                double dx = x + 0.5 - task.targetX, dy = y + 0.5 - task.targetY;
                double sx = centreX + (dx * cos + dy * sin) / task.SrcScaleX;
                double sy = centreY + (dy * cos - dx * sin) / task.SrcScaleY;
                if (sx >= r.left && sx < r.right && sy >= r.top && sy < r.bottom)
                    pixels[y * _mwidth + x] = task.source._getcolor((int) Math.floor(sx), (int) Math.floor(sy));
            }
        }
        return "";
    }
}
