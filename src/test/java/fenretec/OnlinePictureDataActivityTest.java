/*
 * Checks the launcher screen, OnlinePictureDataActivity, under Robolectric against ApiStub's
 * server. It covers tabs and drawer rows, per-flag category caches, a category page's grid, drawer
 * navigation and three messages. launch() opens whatever class the app's launch intent names and
 * waits for the progress view to reach GONE. The tabs and drawer helpers read labels into
 * comma-joined strings, so each can be compared in one line.
 */
package fenretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fun.app.hindidpandstatus.R;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnlinePictureDataActivityTest {
    @Before
    public void setUp() throws Exception {
        ApiStub.up();
    }

    /** Starts the launcher as Android does, through the app's launch intent. */
    static OnlinePictureDataActivity launch(Integer flag) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A null flag sends no pictureDataFlag extra, leaving the choice to the screen.
        if (flag != null) {
            intent.putExtra("pictureDataFlag", flag);
        }
        // asSubclass throws ClassCastException if the launcher is some other kind of activity.
        Class<? extends OnlinePictureDataActivity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(OnlinePictureDataActivity.class);
        OnlinePictureDataActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ApiStub.waitFor(() -> activity.progress.getVisibility() == View.GONE);
        return activity;
    }

    static String tabs(OnlinePictureDataActivity activity) {
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; activity.tabLayout.getTabAt(i) != null; i++) {
            tabs.append(((TextView) activity.tabLayout.getTabAt(i)).getText()).append(',');
        }
        return tabs.toString();
    }

    static String drawer(OnlinePictureDataActivity activity) {
        StringBuilder rows = new StringBuilder();
        // Only rows laid out as children are read, so rows scrolled out of view would be missing.
        for (int i = 0; i < activity.navRecyclerView.getChildCount(); i++) {
            rows.append(((TextView) activity.navRecyclerView.getChildAt(i)).getText()).append(',');
        }
        return rows.toString();
    }

    @Test
    public void showsSortedCategoriesAndReopensFromCache() throws Exception {
        OnlinePictureDataActivity activity = launch(null);
        assertEquals("Attitude,Friendship,Love,Motivation,Sad,", tabs(activity));
        // The drawer is expected to list the same names as the tabs, in the same order.
        assertEquals(tabs(activity), drawer(activity));
        assertTrue(new File(activity.getFilesDir(), "sticker_category1.json").exists());

        ApiStub.down();
        activity = launch(null);
        assertEquals("Attitude,Friendship,Love,Motivation,Sad,", tabs(activity));
        // With the server down, the same tabs can only come from the cache file checked above, and
        // the no-data view stays hidden.
        assertEquals(View.GONE, activity.noFrameAvailable.getVisibility());

        ApiStub.up();
        activity = launch(2);
        assertEquals("Festival,Good Morning,Good Night,", tabs(activity));
        // Flag 2 brings its own categories and its own cache file, so each flag is cached
        // separately.
        assertTrue(new File(activity.getFilesDir(), "sticker_category2.json").exists());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryPageShowsItsPictures() throws Exception {
        OnlinePictureDataActivity activity = launch(null);
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Attitude", page.getArguments().getString("name"));
        RecyclerView grid = (RecyclerView) page.getView();
        // The grid gets its adapter only when the pictures reply arrives, hence the wait.
        ApiStub.waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void drawerRowTapClosesDrawerAndShowsThatPage() throws Exception {
        OnlinePictureDataActivity activity = launch(null);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // false opens the drawer at once, with no slide, so the row tap below finds it open.
        drawer.openDrawer(Gravity.START, false);
        activity.navRecyclerView.getChildAt(2).performClick();
        for (int frame = 0; frame < 60; frame++) { // the frames that draw the drawer's slide
            // Nothing draws frames here, so computeScroll is called by hand; 60 steps of 16 ms
            // give the slide 960 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // Tapping row 2, the third name, is expected to move the pager to that same index.
        assertEquals(2, activity.catViewPager.getCurrentItem());
        assertEquals("Love", activity.catViewPager.getAdapter().getPageTitle(2));
    }

    @Test
    public void showsMessageForErrorFailureAndEmptySet() throws Exception {
        assertEquals("Error Occured !", launch(9).txtMsg.getText().toString());
        // One flag is expected to yield the error text and the other the empty-set text.
        assertEquals("No Category Available", launch(3).txtMsg.getText().toString());
        ApiStub.down();
        OnlinePictureDataActivity activity = launch(null);
        // A failed call is expected to give a third text and to show the no-frame view.
        assertEquals("Error In Calling", activity.txtMsg.getText().toString());
        assertEquals(View.VISIBLE, activity.noFrameAvailable.getVisibility());
    }
}
