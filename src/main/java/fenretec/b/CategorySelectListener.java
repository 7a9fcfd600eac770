/*
 * Told the adapter position of a tapped category row.
 */
package fenretec.b;

public interface CategorySelectListener {
    void onCategorySelected(int position);
}
