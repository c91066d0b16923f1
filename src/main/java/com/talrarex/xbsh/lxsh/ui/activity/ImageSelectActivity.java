/*
 * Lets the user pick up to a given number of device images, listed newest first. start opens the
 * screen for a result and passes the returned path list to a SelectCallback, or calls its onCancel
 * when nothing came back. initData fills the adapter from mediaFiles, and each tap toggles a path
 * in the selected list, which both the adapter and the commit button reflect. onClick returns that
 * list. mediaFiles is also used by VideoSelectActivity with video extensions.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.aop.Permission;
import app.base.BaseActivity;
import app.ui.adapter.ImageSelectAdapter;
import app.ui.callbacks.ImageSelectHelper;

/**
 *    desc   : 选择图片: the pictures on the device (Pictures and DCIM/Camera), newest first; up to
 *             the given number are picked and handed back.
 */
public final class ImageSelectActivity extends BaseActivity {

    /**
     * IMAGES_KEY names both the result list put by onClick and the one read back in start.
     */
    private static final String MAX_KEY = "max";
    private static final String IMAGES_KEY = "images";

    /**
     * The paths picked so far, in tap order; the adapter is given this same list instance, and it
     * also goes into the result.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxSelect;
    private ImageSelectAdapter adapter;
    private Button commitButton;

    /**
     * Only RESULT_OK together with a result intent counts as a pick; a back press or any close
     * without data reaches onCancel.
     */
    @Permission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void start(BaseActivity activity, int maxSelect, SelectCallback callback) {
        Intent intent = new Intent(activity, ImageSelectActivity.class);
        intent.putExtra(MAX_KEY, maxSelect);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                callback.onSelected(data.getStringArrayListExtra(IMAGES_KEY));
            } else {
                callback.onCancel();
            }
        });
    }

    /** The files of the device's media folders whose names end in one of the extensions, newest first. */
    static List<File> mediaFiles(String... extensions) {
        List<File> files = new ArrayList<>();
        // Three folders are scanned: Pictures, Movies and Camera under DCIM. Only their direct
        // children are read, not subfolders.
        File[] folders = {Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")};
        for (File folder : folders) {
            // listFiles returns null for a missing or unreadable folder, which is treated here as
            // empty.
            File[] children = folder.listFiles();
            for (File file : children == null ? new File[0] : children) {
                // Lowercasing with Locale.ROOT makes "IMG_1.JPG" match "jpg" on any device locale,
                // so the extensions passed in must be lowercase.
                String name = file.getName().toLowerCase(Locale.ROOT);
                // The extension is the text after the last dot, so "a.b.png" gives "png"; names
                // with no dot are skipped.
                if (file.isFile() && name.contains(".")
                        && Arrays.asList(extensions).contains(name.substring(name.lastIndexOf('.') + 1))) {
                    files.add(file);
                }
            }
        }
        // Descending by modification time, so the newest file comes first.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_select_activity;
    }

    @Override
    protected void initView() {
        setTitle(R.string.image_select_title);
        commitButton = findViewById(R.id.btn_image_select_commit);
        setOnClickListener(commitButton);
    }

    @Override
    protected void initData() {
        // Without a max extra, one image can be picked.
        maxSelect = getIntent().getIntExtra(MAX_KEY, 1);
        adapter = new ImageSelectAdapter(this, selected);
        for (File file : mediaFiles("jpg", "jpeg", "png", "webp")) {
            adapter.addItem(file.getPath());
        }
        // A tap on a picked path unpicks it; an unpicked path is added only while fewer than
        // maxSelect are picked. For example, with max 3 and 3 picked, a new tap only shows the
        // limit toast and changes nothing.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            String path = adapter.getItem(position);
            if (selected.contains(path)) {
                selected.remove(path);
            } else if (selected.size() < maxSelect) {
                selected.add(path);
            } else {
                toast(getString(R.string.select_max, maxSelect));
                return;
            }
            adapter.notifyItemChanged(position);
            updateCommit();
        });
        RecyclerView imageList = findViewById(R.id.rv_image_select_list);
        imageList.setAdapter(adapter);
        // Sets the button for the empty starting selection.
        updateCommit();
    }

    private void updateCommit() {
        // The string gets the picked count and the limit, e.g. 2 and 9. The button is disabled
        // while nothing is picked, so onClick never returns an empty list.
        commitButton.setText(getString(R.string.select_commit, selected.size(), maxSelect));
        commitButton.setEnabled(!selected.isEmpty());
    }

    @Override
    public void onClick(View view) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(IMAGES_KEY, selected));
        finish();
    }

    /** Hears the pictures picked, or that none were. */
    public interface SelectCallback {

        void onSelected(List<String> data);

        /**
         * Unless overridden, a cancel goes to ImageSelectHelper.onSelectDone with this callback.
         */
        default void onCancel() {
            ImageSelectHelper.onSelectDone(this);
        }
    }
}
