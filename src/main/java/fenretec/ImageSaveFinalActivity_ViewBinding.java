/*
 * Binds ImageSaveFinalActivity's native ad container, progress bar and grid RecyclerView when
 * ButterKnife.bind runs in onCreate. A view that is absent or of another type throws at that
 * moment, so all three fields are set before initViews and the loaders use them.
 */
package fenretec;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.NativeAdLayout;
import com.fun.app.hindidpandstatus.R;

public class ImageSaveFinalActivity_ViewBinding implements Unbinder {
    public ImageSaveFinalActivity_ViewBinding(ImageSaveFinalActivity imageSaveFinalActivity, View view) {
        imageSaveFinalActivity.nativeAdContainer = Utils.findRequiredViewAsType(view, R.id.native_ad_container, "field 'nativeAdContainer'", NativeAdLayout.class);
        imageSaveFinalActivity.progress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progress'", ProgressBar.class);
        imageSaveFinalActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rvAds, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
