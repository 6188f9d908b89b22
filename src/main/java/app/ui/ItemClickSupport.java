package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Suporte a clique de item em um RecyclerView.
 */

public class ItemClickSupport {
    private final RecyclerView recyclerView;

    private ItemClickedListener listener;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is checked at click time, so clearing it stops callbacks without
            // removing click listeners from views.
            if (listener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // Adapter position can be NO_POSITION (-1) after adapter changes, and it is passed
                // on unchanged.
                listener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View v) {
            // A view passing here while no listener is set gets no click listener. A later
            // setOnItemClickListener does not add one.
            if (listener != null) {
                v.setOnClickListener(clickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View v) {

        }
    };

    /**
     * The tag makes attach() return this same instance, giving one per RecyclerView.
     */
    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
    }

    /**
     * Repeated calls reuse the tagged instance instead of stacking listeners.
     */
    public static ItemClickSupport attach(RecyclerView recyclerView) {
        ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (itemClickSupport == null) {
            itemClickSupport = new ItemClickSupport(recyclerView);
        }
        return itemClickSupport;
    }

    public ItemClickSupport setOnItemClickListener(ItemClickedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ClickToken {}

    public interface ItemClickedListener {
        /**
         * Callback method to be invoked when an item in the RecyclerView
         * has been clicked.
         *
         * @param recyclerView The RecyclerView where the click happened
         * @param position     The position of the view in the adapter
         * @param v            The view that was clicked
         */
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
