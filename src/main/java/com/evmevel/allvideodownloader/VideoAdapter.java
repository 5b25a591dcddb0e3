/*
 * Shows a list of video files in a RecyclerView and opens a tapped file in another app.
 * onCreateViewHolder inflates item_video and caches its child views in FileViewHolder.
 * onBindViewHolder fills in the name, size and thumbnail for the file at a position and wires the
 * row's click to openFile. openFile builds a FileProvider content URI, picks a MIME type from the
 * file extension, and starts an intent with a constant action only if some activity resolves it.
 * The adapter keeps the caller's list object itself, so getItemCount reflects any later change to
 * that list.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.io.File;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.FileViewHolder> {

    /**
     * The list passed to the constructor, not a copy; positions given to onBindViewHolder index
     * straight into it.
     */
    private ArrayList<File> files;
    private Context context;

    public VideoAdapter(Context context, ArrayList<File> files){
        this.files=files;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Holds the row's child views, found once per inflated row, so binding never searches the
     * layout again.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder  {

        public TextView nameView, sizeView;
        public ImageView thumbnailView;
        public LinearLayout itemLayout;

        public FileViewHolder(View view) {
            super(view);
            thumbnailView = (ImageView) view.findViewById(R.id.video_thumbnail);
            nameView = (TextView) view.findViewById(R.id.video_name);
            sizeView = (TextView) view.findViewById(R.id.video_size);
            itemLayout = (LinearLayout) view.findViewById(R.id.video_item);
        }


    }

    /**
     * Returns a MIME type for the file's extension: the value from Utility.extractDomain loses its
     * first character before the MimeTypeMap lookup, and a constant fallback string is returned
     * when either step yields null.
     */
    private static String mimeTypeOf(File file) {
        final String ext = Utility.extractDomain(file.getName());
        if (ext == null) return Deobfuscator$sources$Release.a(-418554123877492L);
        final String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.substring(1));
        return mime == null ?
                Deobfuscator$sources$Release.a(-418708742700148L) :
                mime;
    }

    private void openFile(final File file) {
        final String mime = mimeTypeOf(file);
        // The authority is the package name plus a constant suffix; FileProvider throws
        // IllegalArgumentException when no configured provider path covers the file.
        final Uri sharedFileUri = FileProvider.getUriForFile(context,
                context.getPackageName() + Deobfuscator$sources$Release.a(-418412389956724L),
                file
        );
        // lanuch open other app intent
        final Intent intent = new Intent();
        intent.setAction(Deobfuscator$sources$Release.a(-418575598713972L));
        intent.setDataAndType(sharedFileUri, mime);
        // Lets the receiving app read the content URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        }

        // On API 23 and below the activity is started in a new task.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Checking resolution first avoids an ActivityNotFoundException when no installed app
        // handles this type; the user gets a long toast instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context,
                    StringList.getLocalizedString(R.string.no_app_to_open_file),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The clicked view is ignored; only the file decides what opens.
     */
    public void onItemClick(File file, View view) {
            openFile(file);
    }

    @Override
    public void onBindViewHolder(FileViewHolder customViewHolder, int i) {
        final File videoFile = files.get(i);

        customViewHolder.nameView.setText(videoFile.getName());
        customViewHolder.sizeView.setText(FileUtil.getFileSize(videoFile));

        // Glide request built from the file's path and from options naming ic_video_thumbnail,
        // ending with the row's thumbnail view.
        Glide.t(context)
                .o(videoFile.getPath())
                .a(new RequestOptions()
                        .U(R.drawable.ic_video_thumbnail)
                        .c()
                        .h()
                )
                .v0(customViewHolder.thumbnailView);

        // A fresh listener on each bind captures this position's file, so a recycled holder never
        // opens the file it showed before.
        customViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(videoFile, v);
            }
        });
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false);

        FileViewHolder customViewHolder = new FileViewHolder(view);
        return customViewHolder;
    }
}
