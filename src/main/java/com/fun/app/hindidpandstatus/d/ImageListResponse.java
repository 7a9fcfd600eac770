/*
 * Gson-filled body of the pictures and more_apps calls; data stays null when the field is absent.
 */
package com.fun.app.hindidpandstatus.d;

import java.util.ArrayList;

public class ImageListResponse {
    private ArrayList<ImageItem> data;

    public ArrayList<ImageItem> getData() {
        return data;
    }
}
