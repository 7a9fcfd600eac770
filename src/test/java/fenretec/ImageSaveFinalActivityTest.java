/*
 * Drives the share screen, ImageSaveFinalActivity, under Robolectric against ApiStub's server.
 * setUp leaves what a saved quote leaves: a one-byte quote.png on external storage and a 4×4
 * bitmap in FenreTecActivity. start() launches the screen with that file's path as savedQuoteUrl
 * and waits for its progress view to reach GONE, so assertions run only after the screen's loads
 * are done.
 */
package fenretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fun.app.hindidpandstatus.R;

import echoeffect.EchoMirrorActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageSaveFinalActivityTest {
    File saved;

    @Before
    public void setUp() throws Exception {
        // up() reuses one server for the whole run and resets api.baseUrl to it, undoing a down()
        // left by an earlier test.
        ApiStub.up();
        saved = new File(Environment.getExternalStorageDirectory(), "quote.png");
        Files.write(saved.toPath(), new byte[] {1});
        FenreTecActivity.savedQuoteBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    }

    /** Starts the share screen with the intent that the quote editor sends, as it saves its image. */
    ActivityController<ImageSaveFinalActivity> start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSaveFinalActivity.class);
        ActivityController<ImageSaveFinalActivity> screen = Robolectric.buildActivity(ImageSaveFinalActivity.class,
                intent.putExtra("savedQuoteUrl", saved.getPath())).setup();
        // waitFor stops after about ten seconds without failing, so a load that never ends shows
        // up as a failed assertion further on.
        ApiStub.waitFor(() -> screen.get().progress.getVisibility() == View.GONE);
        return screen;
    }

    static Bitmap preview(Activity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_Show_Image)).getDrawable()).getBitmap();
    }

    static String path(Activity activity) {
        return ((TextView) activity.findViewById(R.id.ic_path)).getText().toString();
    }

    @Test
    public void previewShowsTheSavedQuoteOrTheEcho() throws Exception {
        ImageSaveFinalActivity activity = start().get();
        assertSame(FenreTecActivity.savedQuoteBitmap, preview(activity));
        assertEquals(saved.getPath(), path(activity));

        EchoMirrorActivity.savedBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        EchoMirrorActivity.savedPath = "/storage/echo.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSaveFinalActivity.class);
        // isFromEchoMirror set to 1, with no savedQuoteUrl, switches the screen to
        // EchoMirrorActivity's bitmap and path. assertSame demands those exact objects.
        activity = Robolectric.buildActivity(ImageSaveFinalActivity.class, intent.putExtra("isFromEchoMirror", 1)).setup().get();
        assertSame(EchoMirrorActivity.savedBitmap, preview(activity));
        assertEquals("/storage/echo.png", path(activity));
    }

    @Test
    public void shareButtonsSendToTheirAppOrSayItIsMissing() throws Exception {
        // With activity checks on, an intent that no registered activity resolves fails to start,
        // so only the apps added below count as installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        ImageSaveFinalActivity activity = start().get();

        activity.findViewById(R.id.iv_whatsapp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("com.fun.app.hindidpandstatus"));
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is expected as a content URI under the app's provider authority, made of
        // external/ plus the file name, not as a file path.
        assertEquals("content://com.fun.app.hindidpandstatus.provider/external/quote.png", stream.toString());

        activity.findViewById(R.id.iv_instagram).performClick();
        // No app is registered for this button's target, so nothing starts and only the toast text
        // is expected.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Instagram doesn't installed", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        activity.findViewById(R.id.iv_Share_More).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void moreAppsGridShowsOtherAppsAndReadsTheCacheBeforeExpiry() throws Exception {
        ImageSaveFinalActivity activity = start().get();
        assertEquals(4, activity.mRecyclerView.getAdapter().getItemCount());
        String cached = new String(Files.readAllBytes(new File(activity.getFilesDir(), "more_apps.json").toPath()));
        // split gives one piece more than there are matches of "image", one match per entry, so 5
        // pieces mean 4 entries.
        assertEquals(4, cached.split("image").length - 1);
        assertTrue(!cached.contains("red.png")); // this app's own picture in the stand-in's data

        ApiStub.down();
        // down() points the base URL at a port nothing listens on, so these four items must come
        // from the more_apps.json written by the first start.
        assertEquals(4, start().get().mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void backAndAnOkResultFor111ReturnOk() throws Exception {
        ImageSaveFinalActivity activity = start().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back is expected to set RESULT_OK rather than leave the default RESULT_CANCELED.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        activity = start().get();
        Intent request = new Intent(Intent.ACTION_EDIT);
        activity.startActivityForResult(request, 111);
        // receiveResult hands the OK result for request code 111 to the screen's onActivityResult,
        // which is expected to finish with RESULT_OK as well.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void noAdIsServed() throws Exception {
        ImageSaveFinalActivity activity = start().get();
        // The NativeAd here calls onError on each load, so the ad container is expected to be
        // GONE. The InterstitialAd here never loads, so back starts no ad screen.
        assertEquals(View.GONE, activity.nativeAdContainer.getVisibility());
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
