/*
 * Gson-filled body of the categories call; data stays null when the field is absent.
 */
package fenretec.c.h;

import java.util.ArrayList;

public class CategoryResponse {
    private ArrayList<Category> data;

    public ArrayList<Category> getData() {
        return data;
    }
}
