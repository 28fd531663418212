// Stand-in for the B4A runtime's ImageViewWrapper: an image view that shows a bitmap stretched
// over its whole size.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }
}
