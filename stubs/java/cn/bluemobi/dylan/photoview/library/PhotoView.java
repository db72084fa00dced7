// Stand-in for the bluemobi PhotoView library: a plain ImageView.
package cn.bluemobi.dylan.photoview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * No zoom or pan gestures, unlike the library's PhotoView.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
