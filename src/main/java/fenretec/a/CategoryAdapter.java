/*
 * Backs the drawer's category list. Each row's txtCategory shows one Category's name, and a tap
 * sends the row's position to the CategorySelectListener, which looks the category up itself. The
 * list and listener are kept as passed in, so the list's order is the order shown.
 */
package fenretec.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fun.app.hindidpandstatus.R;

import java.util.ArrayList;

import fenretec.b.CategorySelectListener;
import fenretec.c.h.Category;

/** The drawer's category list: a row per category; a tap passes the row's position on. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    Context context;
    ArrayList<Category> categories;
    CategorySelectListener listener;

    public CategoryAdapter(Context context, ArrayList<Category> categories, CategorySelectListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.txtCategory.setText(categories.get(position).getName());
        // The listener is set anew on every bind, replacing whatever a recycled row carried from
        // its last position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time instead of using the bound one, so the index
                // stays right after items move. It is NO_POSITION (-1) while the row is being
                // removed.
                listener.onCategorySelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCategory;

        ViewHolder(View view) {
            super(view);
            txtCategory = view.findViewById(R.id.txtCategory);
        }
    }
}
