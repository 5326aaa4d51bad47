package com.norvirel.crewMobile.incidents.camera;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows of the photos in PhotosView. Only what RecyclerView and DialogClickDispatcher need is
 * declared so far.
 */
public class PhotoRecyclerAdapter extends RecyclerView.Adapter<PhotoRecyclerAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("not written yet");
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        throw new UnsupportedOperationException("not written yet");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Bridge for DialogClickDispatcher 1.
         */
        public static void onPhotoDialogClick(ViewHolder holder, DialogInterface dialog, int which) {
            holder.onPhotoDialogClick(dialog, which);
        }

        private void onPhotoDialogClick(DialogInterface dialog, int which) {
        }
    }
}
