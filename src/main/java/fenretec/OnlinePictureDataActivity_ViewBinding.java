/*
 * Binds six views of OnlinePictureDataActivity when ButterKnife.bind runs in onCreate: the tab
 * pager, the tab strip, the spinner, and the no-data panel with its message and image. An absent
 * id or a view of another type throws at that point. The drawer and its list are not bound here;
 * onCreate looks them up with findViewById.
 */
package fenretec;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fun.app.hindidpandstatus.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class OnlinePictureDataActivity_ViewBinding implements Unbinder {
    public OnlinePictureDataActivity_ViewBinding(OnlinePictureDataActivity onlinePictureDataActivity, View view) {
        onlinePictureDataActivity.catViewPager = Utils.findRequiredViewAsType(view, R.id.catViewPager, "field 'catViewPager'", ViewPager.class);
        onlinePictureDataActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
        onlinePictureDataActivity.progress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progress'", ProgressBar.class);
        onlinePictureDataActivity.noFrameAvailable = Utils.findRequiredViewAsType(view, R.id.noFrameAvailable, "field 'noFrameAvailable'", ConstraintLayout.class);
        onlinePictureDataActivity.txtMsg = Utils.findRequiredViewAsType(view, R.id.txtMsg, "field 'txtMsg'", TextView.class);
        onlinePictureDataActivity.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    /**
     * The body is empty, so no field is cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
