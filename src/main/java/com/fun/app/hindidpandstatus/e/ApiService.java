/*
 * Retrofit declarations of three GET calls. ApiClient resolves each relative path against its base
 * URL, and every argument is sent as a query parameter.
 */
package com.fun.app.hindidpandstatus.e;

import com.fun.app.hindidpandstatus.d.ImageListResponse;

import fenretec.c.h.CategoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    @GET("categories")
    Call<CategoryResponse> getCategories(@Query("flag") String flag);

    @GET("pictures")
    Call<ImageListResponse> getPictures(@Query("flag") String flag, @Query("category") String categoryId);

    @GET("more_apps")
    Call<ImageListResponse> getMoreApps(@Query("package") String packageName);
}
