package echoeffect;

import android.graphics.Bitmap;

/** The echo editor lies outside this code; it leaves its saved image and path here for the share screen. */
public class EchoMirrorActivity {
    public static Bitmap savedBitmap;
    public static String savedPath;
}
