/*
 * Binds folder path strings to list rows, showing each path's name and toggling one view by
 * whether the row is the last in the data.
 */
package com.evmevel.allvideodownloader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milevik.allvideodownloader.R;

import java.io.File;

public class RecyclerFolderPickerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  @Override
  public void convert(BaseViewHolder helper, String item) {
    // replaceAll treats File.separator as a regular expression and strips every occurrence from
    // the name PermissionUtils returns.
    helper.setText(R.id.a8e,
        PermissionUtils.getFileName(item).replaceAll(File.separator, ""));
    if (helper.getView(R.id.a9q) != null) {
      int position = helper.getLayoutPosition();
      // The flag is true for every row before the final one, so only the last row gets the other
      // visibility.
      helper.setGone(R.id.a9q, position < getData().size() - 1);
    }
  }

  protected RecyclerFolderPickerAdapter() {
    super(0);
  }
}
