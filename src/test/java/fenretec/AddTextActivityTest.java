/*
 * Taps language rows on a started AddTextActivity and reads back which indicators show, as one
 * digit per row in the activity's row order, with 1 for visible.
 */
package fenretec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.fun.app.hindidpandstatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddTextActivityTest {
    @Test
    public void tappedLanguageRowIsTheOnlyOneMarked() {
        // setupActivity runs create, start and resume, so the layout and fields are ready before
        // any tap.
        AddTextActivity activity = Robolectric.setupActivity(AddTextActivity.class);
        activity.findViewById(R.id.lngHindi).performClick();
        // Drains the main looper before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Hindi is the third row, so its 1 sits third: 0010000.
        assertEquals("0010000", marks(activity));
        activity.findViewById(R.id.lnrEmoji).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the first row clears the earlier Hindi mark, leaving only one mark.
        assertEquals("1000000", marks(activity));
    }

    /** Which of the seven indicators show, in the rows' order. */
    private static String marks(AddTextActivity activity) {
        StringBuilder marks = new StringBuilder();
        for (ImageView mark : new ImageView[] {activity.imgEmoji, activity.caretEnglish, activity.caretHindi,
                activity.caretBangla, activity.caretTamil, activity.caretGujarati, activity.caretPunjabi}) {
            marks.append(mark.getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return marks.toString();
    }
}
