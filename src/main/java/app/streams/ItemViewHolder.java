/*
 * Bare RecyclerView holder that only keeps the item view it is given.
 */
package app.streams;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

	public ItemViewHolder(View itemView
	) {
		super(itemView);
	}
}
