/*
 * Feeds a RecyclerView from the ImageItem list it is given. Each cell is the inflated item_image
 * view, and every bind has Glide load that item's image URL into it.
 */
package com.fun.app.hindidpandstatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fun.app.hindidpandstatus.d.ImageItem;
import com.fun.app.hindidpandstatus.util.SBApp;

import java.util.ArrayList;

/** A grid of images, each cell loaded from its item's URL. */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    Context context;
    ArrayList<ImageItem> images;

    public ImageAdapter(Context context, ArrayList<ImageItem> images, int type, SBApp app) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // On a recycled holder, Glide cancels the cell's earlier load before starting this one, so
        // a reused cell does not end up with an old picture.
        Glide.with(context).load(images.get(position).getImage()).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View view) {
            super(view);
            // The item_image root must be an ImageView, or this cast throws ClassCastException.
            ivImage = (ImageView) view;
        }
    }
}
