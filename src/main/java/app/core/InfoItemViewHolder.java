/*
 * Base row holder that inflates the given layout for the parent without attaching it, keeps the
 * ViewContext for subclasses, and leaves filling the row to bind.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.schabi.newpipe.extractor.InfoItem;

public abstract class InfoItemViewHolder
        extends RecyclerView.ViewHolder {

    public final ViewContext viewContext;

    public InfoItemViewHolder(ViewContext context, int layoutId,
                              ViewGroup parent) {
        super(LayoutInflater.from(context.getContext()).
                inflate(layoutId, parent, false));
        viewContext = context;
    }

    public abstract void bind(InfoItem infoItem, Object payload);
}
