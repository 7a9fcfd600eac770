/*
 * Presents picture categories of one kind, picked by the pictureDataFlag extra (default 1), as
 * swipeable pages with tabs and as a list in a side drawer. The category JSON is read from a
 * per-flag cache file while its expiry holds; otherwise it is fetched with Retrofit and cached.
 * Both paths end in showCategories, which sorts the list by name and gives that same sorted list
 * to both the pager and the drawer adapter. Because both share one order, a drawer position can be
 * passed straight to the pager when a category is chosen.
 */
package fenretec;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import c.h.a.CacheManager;

import com.fun.app.hindidpandstatus.R;
import com.fun.app.hindidpandstatus.e.ApiClient;
import com.fun.app.hindidpandstatus.e.ApiService;
import com.fun.app.hindidpandstatus.util.AppPreferences;
import com.fun.app.hindidpandstatus.util.SBApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import fenretec.a.CategoryAdapter;
import fenretec.b.CategorySelectListener;
import fenretec.c.h.Category;
import fenretec.c.h.CategoryResponse;
import fenretec.fragments.OnlinePictureDataFragments;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OnlinePictureDataActivity extends AppCompatActivity implements CategorySelectListener {
    /**
     * Combined with the flag so that each kind is keyed separately: flag 2 uses the preference key
     * sticker_category2 and the file <cache folder>/sticker_category2.json.
     */
    public String cacheKeyPrefix = "sticker_category";
    ViewPager catViewPager;
    SmartTabLayout tabLayout;
    ProgressBar progress;
    ConstraintLayout noFrameAvailable;
    TextView txtMsg;
    ImageView imageView;
    ArrayList<Category> categoryList;
    SBApp app;
    ApiService apiService;
    CategoryPagerAdapter pagerAdapter;
    CategoryAdapter categoryAdapter;
    String cacheFilePath;
    AppPreferences prefs;
    int pictureDataFlag;
    DrawerLayout drawerLayout;
    CacheManager cacheManager;
    RecyclerView navRecyclerView;

    /**
     * Hides the spinner, parses the array text and sorts it by name before deciding what to show.
     * "[]" parses to an empty list and reaches the No Category Available panel, while malformed
     * text only logs a JSONException.
     */
    public void showCategories(String response, int pictureDataFlag) {

        progress.setVisibility(View.GONE);
        try {
            if (!response.equals(null) && !response.equals("null") && !response.equals("") && response.length() >= 1) {

                Gson gson = new Gson();
                JSONArray jsonArray = new JSONArray(response);

                Type listType = new TypeToken<List<Category>>() {}.getType();
                categoryList = gson.fromJson(jsonArray.toString(), listType);

                // String.compareTo is case-sensitive, so uppercase names sort before lowercase
                // ones: "Zoo" comes before "animals" because 'Z' is 90 and 'a' is 97.
                Collections.sort(categoryList, new Comparator<Category>() {
                    @Override
                    public int compare(Category lhs, Category rhs) {
                        return lhs.getName().compareTo(rhs.getName());
                    }
                });
                if (categoryList != null && categoryList.size() > 0) {
                    noFrameAvailable.setVisibility(View.GONE);

                    // The pager gets the flag, so every page fragment it creates loads data of the
                    // same kind.
                    pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), categoryList, pictureDataFlag);
                    catViewPager.setAdapter(pagerAdapter);
                    categoryAdapter = new CategoryAdapter(OnlinePictureDataActivity.this, categoryList, this);
                    navRecyclerView.setAdapter(categoryAdapter);

                    // setViewPager is called after the pager has its adapter, because the tab
                    // strip builds its tabs from the adapter's page titles.
                    tabLayout.setDistributeEvenly(false);
                    tabLayout.setViewPager(catViewPager);


                } else {
                    imageView.setImageResource(R.drawable.ic_no_text_status);
                    txtMsg.setText("No Category Available");
                    noFrameAvailable.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCategorySelected(int position) {
        drawerLayout.closeDrawer(Gravity.START);
        catViewPager.setCurrentItem(position);
    }

    /**
     * Each flag has its own cache entry. An expired entry, a missing file, or content that is
     * null, empty or "[]" sends the request to the server instead.
     */
    void loadCategories(int pictureDataFlag) {
        cacheFilePath = cacheManager.getCacheFolderPath() + "/" + cacheKeyPrefix + pictureDataFlag + ".json";
        // Download again when the cache has expired or its file is missing
        if (prefs.isCacheExpired(cacheKeyPrefix + pictureDataFlag) || !cacheManager.fileExists(cacheFilePath)) {
            fetchCategories(pictureDataFlag);
        } else {
            String categories = cacheManager.readFile(cacheFilePath);

            if (categories != null && !categories.equals("null") && categories.length() > 0 && !categories.equals("[]")) {
                showCategories(categories, pictureDataFlag);
            } else {
                fetchCategories(pictureDataFlag);
            }
        }
    }

    /**
     * Runs asynchronously and reports back on the main thread. On success it caches the data with
     * a fresh expiry and shows it through showCategories. An error response shows "Error Occured
     * !" and a transport failure shows "Error In Calling", each in the no-data panel.
     */
    public void fetchCategories(final int pictureDataFlag) {
        apiService = ApiClient.createService(ApiService.class, "http://webservice.example/api/");
        apiService.getCategories(String.valueOf(pictureDataFlag)).enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                if (response.isSuccessful()) {

                    progress.setVisibility(View.GONE);
                    categoryList = response.body().getData();

                    Log.e("Success", new Gson().toJson(response.body()));
                    // The path is rebuilt from the flag captured by this callback, so it matches
                    // the request that produced this response.
                    cacheFilePath = cacheManager.getCacheFolderPath() + "/" + cacheKeyPrefix + pictureDataFlag + ".json";
                    prefs.setCacheExpiry(cacheKeyPrefix + pictureDataFlag, 0.5f);
                    cacheManager.writeFile(cacheFilePath, new Gson().toJson(response.body().getData()));
                    showCategories(new Gson().toJson(response.body().getData()), pictureDataFlag);
                } else {
                    progress.setVisibility(View.GONE);
                    imageView.setImageResource(R.drawable.ic_no_text_status);
                    txtMsg.setText("Error Occured !");
                    noFrameAvailable.setVisibility(View.VISIBLE);
                    Log.e("unSuccess", new Gson().toJson(response.errorBody()));
                }

            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                progress.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.ic_no_text_status);
                txtMsg.setText("Error In Calling");
                noFrameAvailable.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sets app, which onBackPressed needs. The AppPreferences created here is not kept; onCreate
     * builds the one it uses later.
     */
    public void initApp() {
        new AppPreferences(this);
        app = (SBApp) getApplication();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        app.onScreenClosed(1);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        // requestWindowFeature must come before setContentView or Android throws, and
        // ButterKnife.bind follows setContentView so the bound views exist. prefs and cacheManager
        // are created before loadCategories, which needs both.
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initApp();
        setContentView(R.layout.activity_new_online_data);
        ButterKnife.bind(this);
        prefs = new AppPreferences(this);
        cacheManager = new CacheManager(this);
        pictureDataFlag = getIntent().getIntExtra("pictureDataFlag", 1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        mTitle.setText("Picture Element");
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer, and syncState draws that
        // button for the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // The drawer list gets its layout manager and dividers here; its adapter is set only once
        // categories arrive.
        navRecyclerView = findViewById(R.id.rvNavMenu);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        navRecyclerView.setLayoutManager(layoutManager);
        navRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(navRecyclerView.getContext(), layoutManager.getOrientation());
        navRecyclerView.addItemDecoration(dividerItemDecoration);

        loadCategories(pictureDataFlag);
    }

    /**
     * Turns each category into a page whose title is the category's name and whose fragment is
     * built from its id, name and the flag. FragmentPagerAdapter keeps the fragments it has
     * created in the manager, and calls getItem only for a position whose fragment does not exist
     * yet.
     */
    public class CategoryPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Category> categories = new ArrayList<>();
        int pictureDataFlag;

        public CategoryPagerAdapter(FragmentManager fm, ArrayList<Category> dataList, int pictureDataFlag) {
            super(fm);
            this.categories = dataList;
            this.pictureDataFlag = pictureDataFlag;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            return OnlinePictureDataFragments.newInstance(categories.get(position).getId(), categories.get(position).getName(), pictureDataFlag);
        }


    }
}
