package fenretec;

import android.graphics.Bitmap;

/** The quote editor lies outside this code; it leaves its saved image here for the share screen. */
public class FenreTecActivity {
    public static Bitmap savedQuoteBitmap;
}
