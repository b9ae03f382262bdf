// Stand-in for B4A's CanvasWrapper: only its Bitmap object.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws IOException {
            InitializeSample(dir, fileName, 0, 0);
        }

        /** Decodes the file, sampled down by powers of two while it stays at least maxWidth by maxHeight. */
        public void InitializeSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = File.OpenInput(dir, fileName)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (maxWidth > 0 && options.outWidth / (options.inSampleSize * 2) >= maxWidth
                    && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = File.OpenInput(dir, fileName)) {
                setObject(BitmapFactory.decodeStream(in, null, options));
            }
            if (getObjectOrNull() == null) throw new IOException("Error loading bitmap: " + fileName);
        }
    }
}
