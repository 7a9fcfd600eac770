/*
 * A language picker: onClickLanguage is the click handler shared by seven choice rows. It shows
 * the indicator that belongs to the tapped row and makes the other six invisible, so at most one
 * row is marked at a time.
 */
package fenretec;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fun.app.hindidpandstatus.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/** Picks the language of the text to add: the picked row's indicator is shown, the others hidden. */
public class AddTextActivity extends AppCompatActivity {
    RelativeLayout root;
    ImageView imgEmoji;
    ImageView caretEnglish;
    ImageView caretHindi;
    ImageView caretBangla;
    ImageView caretTamil;
    ImageView caretGujarati;
    ImageView caretPunjabi;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_text);
        ButterKnife.bind(this);
    }

    public void onClickLanguage(View view) {
        // rows and marks are parallel arrays, so the row at index i owns the indicator at index i;
        // a new language needs an entry at the same index in both.
        int[] rows = {R.id.lnrEmoji, R.id.lngEnglish, R.id.lngHindi, R.id.lngBangla, R.id.lngTamil, R.id.lngGujarati, R.id.lngPunjabi};
        ImageView[] marks = {imgEmoji, caretEnglish, caretHindi, caretBangla, caretTamil, caretGujarati, caretPunjabi};
        for (int i = 0; i < rows.length; i++) {
            // INVISIBLE keeps each indicator's space, so rows don't shift as the mark moves. A
            // view whose id matches no row hides all seven.
            marks[i].setVisibility(rows[i] == view.getId() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
