/*
 * Lets the user browse folders and returns the chosen one as the activity's result. currentPath is
 * the shared state: loadInitialPath sets it from the launching intent or from the external storage
 * root. refreshLists then redraws both lists from it, the upper one with the path segments from
 * the storage root down and the lower one with the sorted visible sub-folders. Loading starts only
 * once the required permissions are held, either through PermissionResultCallback or after request
 * 1000 returns. Back and the toolbar arrow move up one folder until the top, then cancel; the
 * confirm button returns currentPath with RESULT_OK.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *目录选择器
 */
public class FolderPickerActivity extends BaseActivity {

    /**
     * Upper list: one entry per path segment, as filled by refreshLists.
     */
    public RecyclerFolderPickerAdapter folderAdapter;
    /**
     * Lower list: names of the visible sub-folders of currentPath.
     */
    public RecyclerFolderPickerAdapter fileAdapter;
    public RecyclerView folderRecycler;
    public RecyclerView fileRecycler;
    public Toolbar toolbar;
    /**
     * The folder being shown. It is read by refreshLists, onBackPressed, CreateFolderCallback and
     * finishWithResult, and stays null until loadInitialPath sets it.
     */
    public String currentPath;

    public static boolean hasPermission(Context context, String permission) {
        // Counts a permission as held for either the calling process or this app, through
        // checkCallingOrSelfPermission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAllPermissions(Context context, String... permissions) {
        // Checks every permission without stopping early; the result is true only if none is
        // missing, and it is also true for an empty list.
        boolean granted = true;
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                granted = false;
            }
        }
        return granted;
    }

    public static void confirmInput(final InputCallback callback, final EditText editText, final MaterialDialog dialog, View view) {
        // The dialog closes whether or not a callback is given, so confirm always ends the dialog.
        if (callback != null) {
            callback.onInput(editText.getText().toString());
        }
        dialog.dismiss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aa;
    }

    @Override
    public void initViews() {
        folderRecycler = findViewById(R.id.a1o);
        fileRecycler = findViewById(R.id.a1q);
        folderAdapter = new RecyclerFolderPickerAdapter();
        fileAdapter = new RecyclerFolderPickerAdapter();
        folderRecycler.setAdapter(folderAdapter);
        fileRecycler.setAdapter(fileAdapter);

        toolbar = findViewById(R.id.a7h);
        findViewById(R.id.a89).setOnClickListener((view) -> finishWithCancel());
        findViewById(R.id.so).setOnClickListener((view) -> showCreateFolderDialog());
        findViewById(R.id.a8g).setOnClickListener((view) -> finishWithResult());

        setSupportActionBar(toolbar);
        // setSupportActionBar must come first, or getSupportActionBar would have no bar to return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        // Nothing is listed until the permissions are in place; loadInitialPath then runs from the
        // grant callback or from onActivityResult.
        PermissionUtils.requestPermissions(this, new PermissionResultCallback(this), PermissionUtils.REQUIRED_PERMISSIONS);
    }

    public void finishWithCancel() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    public void finishWithResult() {
        Intent intent = new Intent();
        // currentPath may still be null here if no folder was ever loaded.
        intent.putExtra(Deobfuscator$sources$Release.a(-560468433271924L), currentPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void showCreateFolderDialog() {
        CreateFolderCallback callback = new CreateFolderCallback(this);

        // Inflated without a parent because the dialog supplies the container for its custom view.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.c9, null);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // Passing false keeps MaterialDialogs from wrapping the view in a scroll view.
        builder.customView(dialogView, false);
        final MaterialDialog dialog = builder.build();

        final EditText editText = dialogView.findViewById(R.id.nv);

        TextView cancel = dialogView.findViewById(R.id.a89);
        TextView confirm = dialogView.findViewById(R.id.a8j);

        // Cancel only closes the dialog; confirm first passes the typed name to
        // CreateFolderCallback.
        cancel.setOnClickListener(new DismissClickListener(dialog));
        confirm.setOnClickListener(new ConfirmClickListener(callback, editText, dialog));
        // Focus and the keyboard wait for the show event, when the field is on screen.
        dialog.setOnShowListener(new DialogShowListener(editText, this));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public final boolean isExternalStorage(String path) {
        // File.equals compares the path strings, not the resolved files, so another path that
        // leads to the same folder does not count as the storage root.
        if (path != null) {
            File file = new File(path);
            File externalStorage = Environment.getExternalStorageDirectory();
            return file.equals(externalStorage);
        }
        return false;
    }

    public final void loadInitialPath() {
        // With no intent, nothing is loaded and currentPath stays unset.
        if (getIntent() != null) {
            //从 intent 中读取初始路径，没有则使用外部存储根目录
            if (getIntent().hasExtra(Deobfuscator$sources$Release.a(-560305224514676L))) {
                currentPath = getIntent().getStringExtra(Deobfuscator$sources$Release.a(-560240800005236L));
            } else {
                currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }

            if (currentPath != null) {
                File folder = new File(currentPath);
                // A missing folder is created first. The lists refresh only if the path then names
                // a directory, so a plain file at that path leaves them unchanged.
                boolean success = folder.exists() || folder.mkdirs();
                if (success && folder.isDirectory()) {
                    refreshLists();
                }
            }
        }
    }

    public final void refreshLists() {
        //先更新适配器数据
        List<String> directoryEntries = new ArrayList<>();
        try {
            // Walks from currentPath up through its parents, putting each name at the front, and
            // stops at the storage root, which is added as its full path, or at a folder that
            // doesn't exist. Example: with root /storage/emulated/0 and currentPath
            // /storage/emulated/0/Movies/Clips, the list becomes [/storage/emulated/0, Movies,
            // Clips]. A folder outside the root is walked up to the top of the file system.
            for (File file = new File(currentPath); file != null && file.exists() && file.isDirectory(); file = file.getParentFile()) {
                if (isExternalStorage(file.getAbsolutePath())) {
                    directoryEntries.add(0, file.getAbsolutePath());
                    break;
                }
                directoryEntries.add(0, file.getName());
            }
        } catch (Exception e) {
            // The exception is printed and ignored; the entries collected before the failure are
            // still shown.
            e.printStackTrace();
        }
        folderAdapter.setNewData(directoryEntries);
        // Scrolls to the last entry, which is the folder currently shown.
        folderRecycler.scrollToPosition(folderAdapter.getItemCount() - 1);

        //更新文件列表
        List<String> contents = new ArrayList<>();
        try {
            File file = new File(currentPath);
            if (file.exists() && file.isDirectory()) {
                //由过滤器把条目收集到 contents
                file.listFiles(new DirectoryFilter(this, contents));
                // Sorts in natural String order, so upper-case names come before lower-case ones:
                // Zoo sorts before apple.
                Collections.sort(contents);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fileAdapter.setNewData(contents);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1000 checks the permissions again: if all are held the folder loads,
            // otherwise the picker closes.
            case 1000:
                if (hasAllPermissions(this, PermissionUtils.REQUIRED_PERMISSIONS)) {
                    loadInitialPath();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Goes up only when currentPath is set, differs from the string tested here and is not the
        // storage root. The last segment is then cut off at the last separator found.
        if (!TextUtils.isEmpty(currentPath) && !TextUtils.equals(currentPath, Deobfuscator$sources$Release.a(-560352469154932L)) && !isExternalStorage(currentPath)) {
            int lastSlash = currentPath.lastIndexOf(Deobfuscator$sources$Release.a(-560343879220340L));
            if (lastSlash != -1) {
                currentPath = currentPath.substring(0, lastSlash);
                //更新视图
                refreshLists();
                //拦截返回
                return;
            }
        }
        // At the top, or when no separator is found, back leaves with RESULT_CANCELED.
        finishWithCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any exception from tracking is swallowed, so the picker opens either way.
            Analytics.track(Deobfuscator$sources$Release.a(-560300929547380L));
        } catch (Exception e) {
        }
    }

    public interface InputCallback {
        /**
         * Receives the text typed in the dialog, passed as a String by confirmInput.
         */
        void onInput(Object obj);
    }

    /**
     * Ignores the input; it can be passed where nothing should happen.
     */
    public static class NoOpInputCallback implements InputCallback {
        @Override
        public void onInput(Object obj) {
        }
    }

    public final class ConfirmClickListener implements View.OnClickListener {

        private final InputCallback callback;
        private final EditText editText;
        private final MaterialDialog dialog;

        public ConfirmClickListener(InputCallback callback, EditText editText, MaterialDialog dialog) {
            this.callback = callback;
            this.editText = editText;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            // Hands the work to the static confirmInput, so the listener only holds its three
            // references.
            FolderPickerActivity.confirmInput(callback, editText, dialog, view);
        }
    }
    /**
     * The toolbar's up arrow acts like back: one folder up, or close at the top.
     */
    static final class NavigationClickListener implements View.OnClickListener {
        final FolderPickerActivity activity;

        NavigationClickListener(FolderPickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.onBackPressed();
        }
    }

    /**
     * Called when the storage permissions are already held; then the start folder is loaded.
     */
    static final class PermissionResultCallback {
        final FolderPickerActivity activity;

        PermissionResultCallback(FolderPickerActivity activity) {
            this.activity = activity;
        }

        public void onGranted() {
            activity.loadInitialPath();
        }
    }

    /**
     * Makes the typed folder inside the current one and shows the lists again.
     */
    static final class CreateFolderCallback implements InputCallback {
        final FolderPickerActivity activity;

        CreateFolderCallback(FolderPickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onInput(Object obj) {
            // mkdirs also creates missing parents, so a name such as a/b makes two levels. Its
            // result is ignored, and the lists refresh either way.
            new File(activity.currentPath, String.valueOf(obj)).mkdirs();
            activity.refreshLists();
        }
    }

    static final class DismissClickListener implements View.OnClickListener {
        final MaterialDialog dialog;

        DismissClickListener(MaterialDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            // Closes without calling any callback, so no folder is made.
            dialog.dismiss();
        }
    }

    /**
     * Puts the cursor in the name field and opens the keyboard once the dialog shows.
     */
    static final class DialogShowListener implements DialogInterface.OnShowListener {
        final EditText editText;
        final Activity activity;

        DialogShowListener(EditText editText, Activity activity) {
            this.editText = editText;
            this.activity = activity;
        }

        @Override
        public void onShow(DialogInterface dialogInterface) {
            // showSoftInput needs the field to have focus, so requestFocus comes first.
            editText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Collects the names of the visible sub-folders into the given list.
     */
    static final class DirectoryFilter implements FileFilter {
        final FolderPickerActivity activity;
        final List<String> names;

        DirectoryFilter(FolderPickerActivity activity, List<String> names) {
            this.activity = activity;
            this.names = names;
        }

        @Override
        public boolean accept(File file) {
            // Hidden folders and plain files are left out. The names are gathered as a side
            // effect, since refreshLists ignores the array that listFiles returns.
            if (file.isDirectory() && !file.isHidden()) {
                names.add(file.getName());
                return true;
            }
            return false;
        }
    }
}
