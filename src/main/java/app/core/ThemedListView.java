/*
 * Contract for a list view that takes items, loading and empty-state flags, and a primary text
 * color resource.
 */
package app.core;

import java.util.List;

public interface ThemedListView {
    void setItems(List items);
    void setLoading(boolean isLoading);
    void setEmptyState(boolean isEmpty);
    void setTextPrimaryColorRes(int resId);
}
