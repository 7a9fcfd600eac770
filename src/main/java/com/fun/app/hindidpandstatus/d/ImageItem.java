/*
 * A list entry; Gson fills image, the URL the grids load.
 */
package com.fun.app.hindidpandstatus.d;

public class ImageItem {
    private String image;

    public String getImage() {
        return image;
    }
}
