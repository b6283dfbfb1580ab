// Stand-in for parts of the PictureSelector fork (com.luck.picture.lib) that the served
// io.github.lucksiege:pictureselector AAR does not have; the AAR's classes are used elsewhere.
package com.luck.picture.lib;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.PictureSelectorFragmentListener;

import java.util.ArrayList;
import java.util.List;

/**
 * An in-page picture picker: a grid of the device's images (newest first); tapping one hands it to
 * the listener as the selection.
 */
public class PictureSelectorFragment extends Fragment {
    public static final String EXTRA_RESULT_MEDIA = "extra_result_media";

    private PictureSelectorFragmentListener listener;
    private final List<LocalMedia> media = new ArrayList<>();

    public void setPictureSelectorFragmentListener(PictureSelectorFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(4);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        loadImages();
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return media.size();
            }

            @Override
            public Object getItem(int position) {
                return media.get(position);
            }

            @Override
            public long getItemId(int position) {
                return media.get(position).getId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : 240;
                iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setImageURI(Uri.parse(media.get(position).getPath()));
                return iv;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> select(media.get(position)));
        return grid;
    }

    /**
     * Follows the hosting sheet's slide: while the sheet is dragged (offset 0..1) the grid fades
     * with it when the "show_title_slide_anim" argument asks for it.
     */
    public void notifyTitleAnimWithSlide(float slideOffset, boolean isAnim) {
        Bundle args = getArguments();
        View v = getView();
        if (v == null || args == null || !args.getBoolean("show_title_slide_anim", false)) return;
        float alpha = Math.max(0f, Math.min(1f, slideOffset));
        if (isAnim) v.animate().alpha(alpha).setDuration(100).start();
        else v.setAlpha(alpha);
    }

    private void loadImages() {
        media.clear();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DISPLAY_NAME};
        try (Cursor c = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (c == null) return;
            while (c.moveToNext()) {
                LocalMedia m = new LocalMedia();
                long id = c.getLong(0);
                m.setId(id);
                m.setPath(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString());
                m.setRealPath(c.getString(1));
                m.setMimeType(c.getString(2));
                m.setWidth(c.getInt(3));
                m.setHeight(c.getInt(4));
                m.setSize(c.getLong(5));
                m.setFileName(c.getString(6));
                media.add(m);
            }
        } catch (RuntimeException e) {
            // No readable media store (permission missing): the grid stays empty.
        }
    }

    private void select(LocalMedia m) {
        ArrayList<LocalMedia> selected = new ArrayList<>();
        selected.add(m);
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_MEDIA, selected);
        if (listener != null) listener.onSelectedImages(data, selected, false);
    }
}
