/*
 * Callbacks for filter controls. They report int and spinner-index changes, reset and clear, the
 * binding of content-type, duration, upload-date and sort-order filters, size changes, two
 * toggles, and a text colour resource.
 */
package app.core;

import com.milevik.app.ContentTypeFilter;
import com.milevik.app.DurationFilter;
import com.milevik.app.SortOrder;
import com.milevik.app.UploadDateFilter;

public interface ViewCallbacks {

    void onIntChanged(int intValue);
    void onIndexChanged(int spinnerIndex);

    void onReset();
    void onClear();

    void onBindContentType(ContentTypeFilter filter);
    void onBindDuration(DurationFilter filter);
    void onBindUploadDate(UploadDateFilter filter);
    void onBindSortOrder(SortOrder order);
    void onSizeChanged(int sizeChange);

    void onPrimaryToggled(boolean b);
    void onSecondaryToggled(boolean b);

    void setTextPrimaryColorRes(int primaryColorRes);
}
