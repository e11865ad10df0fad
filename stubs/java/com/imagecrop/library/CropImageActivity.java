package com.imagecrop.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.FileOutputStream;

/**
 * Part of the image-crop library replacement (see CropConfig): the crop screen. The picture is
 * drawn from the top left, scaled down to fit; the user drags a frame over it, and "Crop" writes the
 * framed part (the whole picture when no frame is drawn) back into the file and returns RESULT_OK.
 * Back returns RESULT_CANCELED, and so does a file that is no picture.
 */
public class CropImageActivity extends Activity {
    public static final String EXTRA_FILE = "file";
    public static final String EXTRA_BACKGROUND = "background";
    public static final String EXTRA_FRAME = "frame";

    public CropView cropView;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra(EXTRA_FILE);
        Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
        if (picture == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropView = new CropView(this, picture, getColor(getIntent().getIntExtra(EXTRA_FRAME, 0)));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> save());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(getColor(getIntent().getIntExtra(EXTRA_BACKGROUND, 0)));
        layout.addView(crop);
        layout.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }

    private void save() {
        try (FileOutputStream out = new FileOutputStream(path)) {
            cropView.cropped().compress(Bitmap.CompressFormat.JPEG, 100, out);
            setResult(RESULT_OK);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    public static class CropView extends View {
        private final Bitmap picture;
        private final Paint framePaint = new Paint();
        private final RectF frame = new RectF();
        private float startX, startY;

        CropView(Context context, Bitmap picture, int frameColour) {
            super(context);
            this.picture = picture;
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(4);
            framePaint.setColor(frameColour);
        }

        private float scale() {
            if (getWidth() == 0 || getHeight() == 0) {
                return 1;
            }
            return Math.min(1f, Math.min((float) getWidth() / picture.getWidth(), (float) getHeight() / picture.getHeight()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float scale = scale();
            canvas.drawBitmap(picture, null, new RectF(0, 0, picture.getWidth() * scale, picture.getHeight() * scale), null);
            canvas.drawRect(frame, framePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startX = event.getX();
                startY = event.getY();
            }
            frame.set(Math.min(startX, event.getX()), Math.min(startY, event.getY()),
                    Math.max(startX, event.getX()), Math.max(startY, event.getY()));
            invalidate();
            return true;
        }

        /** The framed part of the picture, in its own pixels. */
        Bitmap cropped() {
            float scale = scale();
            Rect part = new Rect(Math.round(frame.left / scale), Math.round(frame.top / scale),
                    Math.round(frame.right / scale), Math.round(frame.bottom / scale));
            if (!part.intersect(0, 0, picture.getWidth(), picture.getHeight()) || part.isEmpty()) {
                return picture;
            }
            return Bitmap.createBitmap(picture, part.left, part.top, part.width(), part.height());
        }
    }
}
