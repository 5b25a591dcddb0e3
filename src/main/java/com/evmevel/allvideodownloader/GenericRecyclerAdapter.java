/*
 * Shows a list of models in a RecyclerView, with an optional header at position 0. Item views come
 * from the ViewFactory and act as their own ItemBinder: each holder keeps its view as its binder,
 * and binding passes that view the model plus the whole list. The header shifts every model index
 * by one.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * recyclerview的全能adapter
 *     Model 泛型是与适配器相关联的数据模型
 *     ItemView应为一个泛型 view 类，该类可显示指定模型的数据
 *           其含有ItemBinder的接口并且是泛型
 *
 */
public class GenericRecyclerAdapter<Model, ItemView extends GenericRecyclerAdapter.ItemBinder<Model>>
        extends RecyclerView.Adapter<GenericRecyclerAdapter.ItemViewHolder<Model>> {

    /**
     * Filled only by setItems, which copies the given elements in, so later changes to the
     * caller's list are not seen.
     */
    private final List<Model> items = new ArrayList<>();
    private final ViewFactory<ItemView> viewFactory;
    private View headerView;

    public GenericRecyclerAdapter(ViewFactory<ItemView> viewFactory) {
        this.viewFactory = viewFactory;
    }

    private ItemView createItemView(Context context) {
        return (ItemView) viewFactory.createView(context);
    }

    @Override
    public int getItemCount() {
       int headerCount = headerView == null ? 0 : 1;

       return items.size() + headerCount;
    }

    public void setItems(List<Model> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GenericRecyclerAdapter.ItemViewHolder<Model> holder, int position) {
        if (position == 0 && headerView != null) {
            return;
        }
        // Example: with a header, position 3 shows items.get(2); without one, it shows
        // items.get(3).
        int index = headerView == null ? position : position - 1;
        Model item = items.get(index);

        // A null model is skipped, so its row keeps whatever it showed before.
        if (item != null) {
          ItemBinder<Model> binder = holder.binder;
          if (binder != null) {
              binder.bind(item,items);
          }
       }
    }

    @Override
    public GenericRecyclerAdapter.ItemViewHolder<Model> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0 && headerView != null) {
            return new ItemViewHolder<>(headerView);
        }
        return new ItemViewHolder<>(createItemView(parent.getContext()));
    }

    public interface ItemBinder<Model> {
        void bind(Model model, List<Model> models);
    }

    public static final class ItemViewHolder<Model> extends RecyclerView.ViewHolder {
        //viewfactory --》 ItemBinder -》ViewHolder -》进行绑定
        public final ItemBinder<Model> binder;

        public ItemViewHolder(View view) {
            super(view);
            // The header holder has no binder, so onBindViewHolder has nothing to call for it.
            this.binder = null;
        }
        public ItemViewHolder(ItemBinder<Model> binder) {
            super((View)binder);//binder 本身就是条目视图
            this.binder = binder;
        }

    }

    public interface ViewFactory<ItemView> {
        SearchSuggestionRowView createView(Context context);
    }
}
