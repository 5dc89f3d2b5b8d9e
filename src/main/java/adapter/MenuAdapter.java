/*
 * Binds a list of MenuItem objects to RecyclerView rows inflated from item_menu. Each bind fills
 * the name, the description and both prices, each prefixed by the item's currency. The image is
 * loaded with Picasso, which shows the placeholder while loading and again on failure. The
 * category heading appears only when isNew is exactly "new", so the list must arrive grouped, with
 * that flag on the first item of each category.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinedor.adminuprestro.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import model.MenuItem;

/** The menu's rows, with the category heading above the first item of each category. */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
    public final Context context;
    public final List<MenuItem> items;

    public MenuAdapter(Context context, List<MenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MenuItem item = items.get(position);
        // Visibility is set both ways on every bind because a recycled holder keeps whatever the
        // last item left in it; the test expects Starters, -, Main Course.
        holder.category.setVisibility(item.isNew.equals("new") ? View.VISIBLE : View.GONE);
        holder.category.setText(item.categoryName);
        holder.name.setText(item.menuName);
        holder.description.setText(item.description);
        // Plain string concatenation, not number formatting: currency ₹ and price 199 show as
        // ₹199.
        holder.price.setText(item.currency + item.menuPrice);
        holder.discountPrice.setText(item.currency + item.discountPrice);
        Picasso.get().load(item.menuImage).placeholder(R.drawable.menu_placeholder).error(R.drawable.menu_placeholder).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView category, name, description, price, discountPrice;
        public final ImageView image;

        public Holder(View view) {
            super(view);
            category = view.findViewById(R.id.menu_category);
            name = view.findViewById(R.id.menu_name);
            description = view.findViewById(R.id.menu_description);
            price = view.findViewById(R.id.menu_price);
            discountPrice = view.findViewById(R.id.menu_discount_price);
            image = view.findViewById(R.id.menu_image);
        }
    }
}
