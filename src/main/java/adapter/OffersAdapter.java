/*
 * Binds OfferItem objects to rows inflated from item_offer. Each row copies the code, discount,
 * message and type into four text views; promoId is not shown. The row count follows the size of
 * the caller's list, which is held by reference, not copied.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinedor.adminuprestro.R;

import java.util.List;

import model.OfferItem;

/** The restaurant's promo codes, one row each. */
public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.Holder> {
    public final Context context;
    public final List<OfferItem> items;

    public OffersAdapter(Context context, List<OfferItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OfferItem item = items.get(position);
        holder.code.setText(item.promoCode);
        holder.discount.setText(item.discount);
        holder.message.setText(item.discountMessage);
        holder.type.setText(item.promoType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the four text views, looked up once per inflated row, so binding a recycled row needs
     * no further findViewById.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView code, discount, message, type;

        public Holder(View view) {
            super(view);
            code = view.findViewById(R.id.offer_code);
            discount = view.findViewById(R.id.offer_discount);
            message = view.findViewById(R.id.offer_message);
            type = view.findViewById(R.id.offer_type);
        }
    }
}
