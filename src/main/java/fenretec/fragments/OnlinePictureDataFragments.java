/*
 * One category's picture page. newInstance stores the category id, name and flag as arguments,
 * which the fragment keeps across recreation. onCreateView builds a three-column grid, asks the
 * server for that category's pictures with the flag and id, and sets an ImageAdapter on the grid
 * once a successful reply comes. The call is made each time the view is created.
 */
package fenretec.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fun.app.hindidpandstatus.ImageAdapter;
import com.fun.app.hindidpandstatus.R;
import com.fun.app.hindidpandstatus.d.ImageListResponse;
import com.fun.app.hindidpandstatus.e.ApiClient;
import com.fun.app.hindidpandstatus.e.ApiService;
import com.fun.app.hindidpandstatus.util.SBApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** One category's page: its pictures, loaded from the server, in a grid. */
public class OnlinePictureDataFragments extends Fragment {
    RecyclerView rvPictures;

    public static OnlinePictureDataFragments newInstance(String id, String name, int pictureDataFlag) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("name", name);
        args.putInt("pictureDataFlag", pictureDataFlag);
        OnlinePictureDataFragments fragment = new OnlinePictureDataFragments();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The layout's root must be the RecyclerView itself, since the inflated view is cast and
        // then returned as the page.
        rvPictures = (RecyclerView) inflater.inflate(R.layout.fragment_online_picture_data, container, false);
        rvPictures.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // ApiClient swaps this base URL for the api.baseUrl system property when that property is
        // set.
        ApiService apiService = ApiClient.createService(ApiService.class, "http://webservice.example/api/");
        apiService.getPictures(String.valueOf(getArguments().getInt("pictureDataFlag")), getArguments().getString("id"))
                .enqueue(new Callback<ImageListResponse>() {
                    @Override
                    public void onResponse(Call<ImageListResponse> call, Response<ImageListResponse> response) {
                        // Replies arrive on the main thread through ApiClient's executor.
                        // getContext() is null once the fragment has left its activity, and then
                        // the result is dropped.
                        if (response.isSuccessful() && getContext() != null) {
                            SBApp app = (SBApp) requireActivity().getApplication();
                            rvPictures.setAdapter(new ImageAdapter(getContext(), response.body().getData(), 2, app));
                        }
                    }

                    @Override
                    public void onFailure(Call<ImageListResponse> call, Throwable t) {
                    }
                });
        return rvPictures;
    }
}
