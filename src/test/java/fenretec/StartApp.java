/*
 * Reuses OnlinePictureDataActivityTest.launch for the launch and its wait, then renders the decor
 * view into an ARGB_8888 bitmap and writes it at full PNG quality. NATIVE graphics mode is what
 * makes Robolectric paint real pixels rather than blank ones.
 */
package fenretec;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: runs the app on the API stand-in and saves its first screen as target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiStub.up();
        View screen = OnlinePictureDataActivityTest.launch(null).getWindow().getDecorView();
        for (int i = 0; i < 100; i++) { // lets the page's pictures arrive
            // The real sleep gives Glide's background loads time, and idleFor runs their posted
            // results on the main looper; 100 rounds of 20 ms allow about two seconds.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
