// Stand-in for the image compressor library (id.zelory.compressor, builder form) that
// app.compress.ImageCompressTask calls; no registry that this build uses serves it. It decodes the
// image scaled down to fit the maximum size, writes it in the chosen format and quality into the
// destination folder under the input's name, and returns that file.
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Samples by powers of two, then scales the bitmap to fit maxWidth by maxHeight. The library keeps
 * the sampled size and turns the image by its EXIF orientation; this stub does not rotate, so a
 * photo stored sideways stays sideways.
 */
public class Compressor {
    private final Context context;
    private int maxWidth = 612;
    private int maxHeight = 816;
    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;

    public Compressor(Context context) {
        this.context = context;
        this.destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
    }

    public Compressor setMaxWidth(int maxWidth) { this.maxWidth = maxWidth; return this; }

    public Compressor setMaxHeight(int maxHeight) { this.maxHeight = maxHeight; return this; }

    public Compressor setQuality(int quality) { this.quality = quality; return this; }

    public Compressor setCompressFormat(Bitmap.CompressFormat compressFormat) { this.compressFormat = compressFormat; return this; }

    public Compressor setDestinationDirectoryPath(String destinationDirectoryPath) { this.destinationDirectoryPath = destinationDirectoryPath; return this; }

    public File compressToFile(File imageFile) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not a decodable image: " + imageFile);
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File dir = new File(destinationDirectoryPath);
        dir.mkdirs();
        File out = new File(dir, imageFile.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, quality, stream);
        }
        return out;
    }
}
