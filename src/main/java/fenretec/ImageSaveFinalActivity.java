/*
 * Shows a just-saved image with share buttons, above a three-column grid of items from a server
 * list. The preview bitmap and its path are read from static fields of the screen that saved the
 * image, chosen by intent extras. Each share button builds one send intent with a promo text and,
 * when a source file is known, a FileProvider stream URI. The grid list comes from a cached JSON
 * file while its expiry holds. Otherwise Retrofit fetches it, writes it back to that file and
 * feeds it through the same showImages parser as cached text.
 */
package fenretec;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import c.h.a.CacheManager;

import com.facebook.ads.NativeAdLayout;
import com.fun.app.hindidpandstatus.ImageAdapter;
import com.fun.app.hindidpandstatus.R;
import com.fun.app.hindidpandstatus.adlib.NativeAdHelper;
import com.fun.app.hindidpandstatus.d.ImageItem;
import com.fun.app.hindidpandstatus.d.ImageListResponse;
import com.fun.app.hindidpandstatus.e.ApiClient;
import com.fun.app.hindidpandstatus.e.ApiService;
import com.fun.app.hindidpandstatus.util.AppPreferences;
import com.fun.app.hindidpandstatus.util.SBApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import echoeffect.EchoMirrorActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ImageSaveFinalActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Names both the expiry entry in AppPreferences and the cache file, so the file is <cache
     * folder>/more_apps.json.
     */
    public String cacheKey = "more_apps";
    NativeAdLayout nativeAdContainer;
    ImageAdapter imageAdapter;
    ArrayList<ImageItem> imageList;
    ProgressBar progress;
    TextView pathText;
    String cacheFilePath;
    CacheManager cacheManager;
    AppPreferences prefs;
    RecyclerView mRecyclerView;
    Bitmap previewBitmap;
    SBApp app;
    Uri shareUri;
    ApiService apiService;
    ImageView instagramButton;
    ImageView whatsappButton;
    ImageView facebookButton;
    ImageView shareMoreButton;
    ImageView previewImage;

    /**
     * Turns a content URI into a filesystem path by reading the "_data" column of the first row.
     * When the resolver returns no cursor, the URI's own path part is used instead.
     */
    private String getPathFromUri(Uri uri) {
        String str;
        Cursor query = getContentResolver().query(uri, null, null, null, null);
        if (query == null) {

            str = uri.getPath();
        } else {
            query.moveToFirst();
            str = query.getString(query.getColumnIndex("_data"));
            query.close();
        }
        return str;
    }

    /**
     * Must run after ButterKnife.bind, because mRecyclerView and nativeAdContainer come from the
     * binding. pathText is looked up here before setupPreview writes to it. The grid gets its
     * layout manager before loadCachedImages can set an adapter on it.
     */
    private void initViews() {
        new NativeAdHelper(this, this.nativeAdContainer);
        pathText = findViewById(R.id.ic_path);
        app = (SBApp) getApplication();

        cacheManager = new CacheManager(getApplicationContext());
        prefs = new AppPreferences(this);

        this.instagramButton = findViewById(R.id.iv_instagram);
        this.instagramButton.setOnClickListener(this);
        this.whatsappButton = findViewById(R.id.iv_whatsapp);
        this.whatsappButton.setOnClickListener(this);
        this.facebookButton = findViewById(R.id.iv_facebook);
        this.facebookButton.setOnClickListener(this);
        this.shareMoreButton = findViewById(R.id.iv_Share_More);
        this.shareMoreButton.setOnClickListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setupPreview();

        loadCachedImages();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Hides the spinner first on every path, then parses the JSON array text. The strings "null",
     * "" and "[]" leave the grid untouched, and malformed text raises JSONException, which is only
     * logged.
     */
    public void showImages(String str) {
        this.progress.setVisibility(View.GONE);

        try {
            if (!str.equals(null) && !str.equals("null") && !str.equals("") && str.length() >= 1 && !str.equals("[]")) {
                Gson gson = new Gson();
                // Building a JSONArray first checks that the text is an array before Gson maps it
                // to ImageItem objects.
                JSONArray jSONArray = new JSONArray(str);
                Type listType = new TypeToken<List<ImageItem>>() {}.getType();
                // Gson builds an ArrayList for a List type, so the assignment holds.
                this.imageList = gson.fromJson(jSONArray.toString(), listType);
                if (this.imageList == null || this.imageList.size() <= 0) {
                    this.progress.setVisibility(View.GONE);
                    return;
                }
                // Shuffling makes the grid order differ from one display to the next, whether the
                // text came from the cache or the server.
                Collections.shuffle(this.imageList);
                Collections.shuffle(this.imageList);
                this.imageAdapter = new ImageAdapter(this, this.imageList, 1, app);
                this.mRecyclerView.setAdapter(this.imageAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The savedQuoteUrl extra takes precedence over isFromEchoMirror. The first shows the static
     * quote bitmap, with the extra itself as the path. The second shows the echo mirror's static
     * bitmap and path. With neither, the preview stays empty. Those static fields must be set by
     * the other screen before it starts this one.
     */
    void setupPreview() {
        this.previewImage = findViewById(R.id.iv_Show_Image);
        if (getIntent().getStringExtra("savedQuoteUrl") != null) {
            previewBitmap = FenreTecActivity.savedQuoteBitmap;
            previewImage.setImageBitmap(previewBitmap);
            pathText.setText(getIntent().getStringExtra("savedQuoteUrl"));
        } else {
            if (getIntent().getIntExtra("isFromEchoMirror", 0) == 1) {
                previewBitmap = EchoMirrorActivity.savedBitmap;
                previewImage.setImageBitmap(previewBitmap);
                pathText.setText(EchoMirrorActivity.savedPath);
            } else {
                return;
            }
        }
    }

    /**
     * Example: if the expiry is still valid and the file holds "[{...}]", the text goes straight
     * to showImages. An expired entry, a missing file, or content that is null, "" or "[]"
     * triggers a network fetch instead.
     */
    void loadCachedImages() {
        this.cacheFilePath = this.cacheManager.getCacheFolderPath() + "/" + this.cacheKey + ".json";
        // Download again when the cache has expired or its file is missing
        if (this.prefs.isCacheExpired(this.cacheKey) || !this.cacheManager.fileExists(this.cacheFilePath)) {
            fetchImagesFromServer();
            return;
        }
        String cached = this.cacheManager.readFile(this.cacheFilePath);
        if (cached != null && !cached.equals("") && cached.length() > 0 && !cached.equals("[]")) {
            showImages(cached);
        } else {
            fetchImagesFromServer();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // An OK result for request 111 is passed on to this screen's caller, and this screen
        // closes too.
        if (resultCode == RESULT_OK && requestCode == 111) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Reports RESULT_OK to the caller on back as well, then notifies the application object
     * through onScreenClosed.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
        this.app.onScreenClosed(1);
    }

    /**
     * Builds the shared text from two string resources and a store link containing the package
     * name. It then attaches a file from the first matching source: the imagePath extra (a content
     * URI resolved to a path), the savedQuoteUrl extra (already a path), or the echo mirror path.
     * With none of these, the intent carries text only.
     */
    @Override
    public void onClick(View view) {
        String str = "\n\n" + getString(R.string.save_image_created) + " " + "\n" + getResources().getString(R.string.app_name) + "App" +
                "\n\nDownload app now to make awesome image !\n\n" + " https://play.google.com/store/apps/details?id=" + getPackageName().toLowerCase(Locale.ENGLISH);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.TEXT", str);
        File file;


        if (getIntent().getStringExtra("imagePath") != null) {
            file = new File(getPathFromUri(Uri.parse(getIntent().getStringExtra("imagePath"))));
            // The authority string must match a provider declared in the manifest, and the file
            // must lie under one of that provider's configured paths, or getUriForFile throws
            // IllegalArgumentException.
            shareUri = FileProvider.getUriForFile(this, "com.fun.app.hindidpandstatus.provider", file);
            intent.putExtra("android.intent.extra.STREAM", shareUri);
        } else if (getIntent().getStringExtra("savedQuoteUrl") != null) {
            file = new File(getIntent().getStringExtra("savedQuoteUrl"));
            shareUri = FileProvider.getUriForFile(this, "com.fun.app.hindidpandstatus.provider", file);
            intent.putExtra("android.intent.extra.STREAM", shareUri);
        } else if (getIntent().getIntExtra("isFromEchoMirror", 0) == 1) {
            file = new File(EchoMirrorActivity.savedPath);
            shareUri = FileProvider.getUriForFile(this, "com.fun.app.hindidpandstatus.provider", file);
            intent.putExtra("android.intent.extra.STREAM", shareUri);
        }
        // Each direct button pins the intent to one app's package. When that app is absent,
        // startActivity throws ActivityNotFoundException, which is caught here to show a toast.
        // The more button lets the system chooser list every matching app.
        switch (view.getId()) {
            case R.id.iv_Share_More:
                startActivity(Intent.createChooser(intent, "Share Image using"));
                return;
            case R.id.iv_facebook:
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.iv_instagram:
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.iv_whatsapp:
                try {
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The fullscreen flag is set before setContentView, and ButterKnife.bind must come before
        // initViews because initViews reads the bound fields. The title is drawn by the toolbar's
        // own TextView, so the action bar's default title is hidden.
        super.onCreate(bundle);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_save_final);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        textView.setText("Share Creation");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        initViews();
    }

    /**
     * Retrofit's Android callbacks run on the main thread, so the views are changed directly. On
     * success the list is stored with a fresh expiry, written to the cache file, then
     * re-serialized and sent through showImages, which parses it again. On an error response or a
     * failure, the spinner is hidden and the grid stays empty.
     */
    public void fetchImagesFromServer() {
        this.apiService = ApiClient.createService(ApiService.class, "http://webservice.example/api/");
        this.apiService.getMoreApps(getPackageName()).enqueue(new Callback<ImageListResponse>() {
            @Override
            public void onResponse(Call<ImageListResponse> call, Response<ImageListResponse> response) {
                if (response.isSuccessful()) {
                    ImageSaveFinalActivity.this.progress.setVisibility(View.GONE);
                    ImageSaveFinalActivity.this.imageList = response.body().getData();

                    Log.e("Success", new Gson().toJson(response.body()));
                    ImageSaveFinalActivity.this.cacheFilePath = ImageSaveFinalActivity.this.cacheManager.getCacheFolderPath() + "/" + ImageSaveFinalActivity.this.cacheKey + ".json";
                    ImageSaveFinalActivity.this.prefs.setCacheExpiry(ImageSaveFinalActivity.this.cacheKey, 0.5f);
                    ImageSaveFinalActivity.this.cacheManager.writeFile(ImageSaveFinalActivity.this.cacheFilePath, new Gson().toJson(response.body().getData()));
                    ImageSaveFinalActivity.this.showImages(new Gson().toJson(response.body().getData()));
                    return;
                }
                ImageSaveFinalActivity.this.progress.setVisibility(View.GONE);
                Log.e("unSuccess", new Gson().toJson(response.errorBody()));
            }

            @Override
            public void onFailure(Call<ImageListResponse> call, Throwable t) {
                ImageSaveFinalActivity.this.progress.setVisibility(View.GONE);
            }
        });
    }
}
