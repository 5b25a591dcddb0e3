/*
 * RecyclerView adapter that shows a numbered list of policy strings, all in one text color.
 * setPolicies copies the given strings into the adapter's own list. Each row shows a label built
 * from a prefix, the 1-based position and a period, next to the policy text.
 */
package com.evmevel.allvideodownloader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

public final class PrivacyPoliciesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned copy of the items, so later changes to the caller's list do not affect the rows.
     */
    private final ArrayList<String> policies = new ArrayList<>();
    /**
     * Applied to both text views of every row.
     */
    private final int textColor;

    public PrivacyPoliciesAdapter(int i) {
        this.textColor = i;
    }

    /**
     * Clears the list and copies in the new items but does not call notifyDataSetChanged. It must
     * therefore run before the list is first laid out, as PrivacyPolicyDialog does.
     */
    public final void setPolicies(List<String> arrayList) {
        policies.clear();
        policies.addAll(arrayList);
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder  viewHolder, int i) {
        // onCreateViewHolder only creates PolicyViewHolder, so this check always passes for
        // holders made by this adapter.
        if (viewHolder instanceof PolicyViewHolder) {
            int i2 = textColor;
            // Positions are 0-based, so the row at position 0 is labelled with number 1.
            String str = policies.get(i);
            ((PolicyViewHolder) viewHolder).bind(i2, i + 1, str);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PolicyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gh, viewGroup, false));
    }

    public static final class PolicyViewHolder extends RecyclerView.ViewHolder {
        public PolicyViewHolder(View view) {
            super(view);
        }

        /**
         * Sets the number label and the body text, then gives both the same color.
         */
        public final void bind(int color, int i, String str) {
            View itemView = this.itemView;
            ((TextView) itemView.findViewById(R.id.ya)).setText(Deobfuscator$sources$Release.a(-506394795015284L) + i + ".");
            ((TextView) itemView.findViewById(R.id.gq)).setText(str);
            ((TextView)itemView.findViewById(R.id.ya)).setTextColor(color);
            ((TextView)itemView.findViewById(R.id.gq)).setTextColor(color);
        }

    }

}
