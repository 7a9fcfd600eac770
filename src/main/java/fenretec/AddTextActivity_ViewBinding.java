/*
 * Connects AddTextActivity's fields and click handling to the views of its inflated layout, in the
 * form ButterKnife uses for its generated bindings. The constructor looks up each view by id and
 * casts it into the matching activity field. It then gives seven clickable containers a listener
 * that forwards to the activity's single onClickLanguage method. That method receives every one of
 * these clicks and must tell them apart by the view it is passed.
 */
package fenretec;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fun.app.hindidpandstatus.R;

public class AddTextActivity_ViewBinding implements Unbinder {
    /**
     * Runs when ButterKnife.bind is called for the activity. findRequiredViewAsType throws
     * IllegalStateException naming the quoted field if an id is absent from the layout or its view
     * has another type, so binding fails at once rather than leaving a null field.
     */
    public AddTextActivity_ViewBinding(AddTextActivity addTextActivity, View view) {
        addTextActivity.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", RelativeLayout.class);
        addTextActivity.imgEmoji = Utils.findRequiredViewAsType(view, R.id.imgEmoji, "field 'imgEmoji'", ImageView.class);
        addTextActivity.caretEnglish = Utils.findRequiredViewAsType(view, R.id.caretEnglish, "field 'caretEnglish'", ImageView.class);

        addTextActivity.caretHindi = Utils.findRequiredViewAsType(view, R.id.caretHindi, "field 'caretHindi'", ImageView.class);
        addTextActivity.caretBangla = Utils.findRequiredViewAsType(view, R.id.caretBangla, "field 'caretBangla'", ImageView.class);
        addTextActivity.caretTamil = Utils.findRequiredViewAsType(view, R.id.caretTamil, "field 'caretTamil'", ImageView.class);
        addTextActivity.caretGujarati = Utils.findRequiredViewAsType(view, R.id.caretGujarati, "field 'caretGujarati'", ImageView.class);

        addTextActivity.caretPunjabi = Utils.findRequiredViewAsType(view, R.id.caretPunjabi, "field 'caretPunjabi'", ImageView.class);
        // The emoji container shares the language handler. ButterKnife's debouncing listener
        // ignores a click that arrives before the previous click's re-enable has been posted back
        // to the main thread, so a fast double tap calls onClickLanguage once.
        Utils.findRequiredView(view, R.id.lnrEmoji, "method 'onClickLanguage'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addTextActivity.onClickLanguage(view2);
            }
        });
        Utils.findRequiredView(view, R.id.lngEnglish, "method 'onClickLanguage'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addTextActivity.onClickLanguage(view2);
            }
        });
        Utils.findRequiredView(view, R.id.lngHindi, "method 'onClickLanguage'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addTextActivity.onClickLanguage(view2);
            }
        });
        Utils.findRequiredView(view, R.id.lngBangla, "method 'onClickLanguage'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addTextActivity.onClickLanguage(view2);
            }
        });
        Utils.findRequiredView(view, R.id.lngTamil, "method 'onClickLanguage'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addTextActivity.onClickLanguage(view2);
            }
        });
        Utils.findRequiredView(view, R.id.lngGujarati, "method 'onClickLanguage'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addTextActivity.onClickLanguage(view2);
            }
        });
        Utils.findRequiredView(view, R.id.lngPunjabi, "method 'onClickLanguage'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addTextActivity.onClickLanguage(view2);
            }
        });
    }

    /**
     * The body is empty, so unbinding clears no fields and removes no listeners.
     */
    @Override
    public void unbind() {
    }
}
