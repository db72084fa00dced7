/*
 * Signature pad: touch events build a Path, each finished stroke is drawn onto an off-screen
 * bitmap sized to the view, and onDraw shows the bitmap plus the stroke in progress. clear
 * repaints the bitmap white and resets the touched flag. save compresses the bitmap into a PNG
 * file.
 */
package com.jalsalin.lenovo.activity.g_;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 签名板：手指划过的轨迹画在白底位图上，save 把位图存成 PNG
 */
public class LinePathView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas cacheCanvas;
    private boolean touched;

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A size change makes a new bitmap and clears it to white, so strokes drawn before a
            // resize are not carried over.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(bitmap);
            clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        // Drawn after the bitmap so the stroke still under the finger appears on top.
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each DOWN starts a new subpath at the finger. The path is already empty here
                // because UP resets it.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                // touched becomes true only on movement, so a single tap does not count as a
                // signature.
                touched = true;
                break;
            case MotionEvent.ACTION_UP:
                if (cacheCanvas != null) {
                    // Committing the path to the bitmap on UP is what makes the stroke part of the
                    // saved image. The path is then emptied for the next stroke.
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
        }
        invalidate();
        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }

    /** 是否已经签过名 */
    public boolean getTouched() {
        return touched;
    }

    /** 擦掉签名 */
    public void clear() {
        if (cacheCanvas != null) {
            cacheCanvas.drawColor(Color.WHITE);
        }
        path.reset();
        touched = false;
        invalidate();
    }

    /** 把签名存成 PNG 文件 */
    public void save(String fileName) throws IOException {
        File file = new File(fileName);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality value 100 has no effect. The finally block closes
            // the stream even when compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}
