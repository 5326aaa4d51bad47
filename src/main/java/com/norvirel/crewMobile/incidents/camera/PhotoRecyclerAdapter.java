/*
 * Binds each path in a list it shares with PhotosView to a downsampled thumbnail in a card;
 * tapping a card opens a remove dialog, and its positive button deletes that path from the shared
 * list and animates the row away. Each holder keeps its adapter so the dialog callback, reached
 * through DialogClickDispatcher and the static onPhotoDialogClick, can call removePhoto.
 */
package com.norvirel.crewMobile.incidents.camera;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirel.crewMobile.databinding.PhotoRecyclerItemBinding;
import com.norvirel.crewMobile.delays.DialogClickDispatcher;
import com.norvirel.crewMobile.utilities.ui.dialogs.DialogsFactory;

import java.util.List;

/**
 * Thumbnails of the photos in PhotosView; tapping one offers to remove it from the report.
 */
public class PhotoRecyclerAdapter extends RecyclerView.Adapter<PhotoRecyclerAdapter.ViewHolder> {

    // The PhotosView's own list, so a removal here also leaves the report
    private final List<String> photos;

    public PhotoRecyclerAdapter(List<String> photos) {
        this.photos = photos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoRecyclerItemBinding binding = PhotoRecyclerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(photos.get(position));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    private void removePhoto(int position) {
        photos.remove(position);
        // The list is changed first so the RecyclerView sees the new size when it lays out the
        // removal.
        notifyItemRemoved(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoRecyclerItemBinding binding;
        private final PhotoRecyclerAdapter adapter;

        public ViewHolder(PhotoRecyclerItemBinding binding, PhotoRecyclerAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = adapter;
            binding.cardView.setOnClickListener(v -> onPhotoClick());
        }

        /**
         * Bridge for DialogClickDispatcher 1.
         */
        public static void onPhotoDialogClick(ViewHolder holder, DialogInterface dialog, int which) {
            holder.onPhotoDialogClick(dialog, which);
        }

        private void bind(String photo) {
            // The card's layout width in pixels is the target size of the thumbnail.
            binding.imageView.setImageBitmap(loadThumbnail(photo, binding.cardView.getLayoutParams().width));
        }

        private void onPhotoClick() {
            DialogsFactory.getRemovePhotoDialog(itemView.getContext(), binding.imageView.getDrawable(),
                    new DialogClickDispatcher(1, this), null).show();
        }

        // Only the positive button is wired to this
        private void onPhotoDialogClick(DialogInterface dialog, int which) {
            // getAdapterPosition gives the row's current index, which stays right after earlier
            // rows were removed, unlike a position captured at bind time.
            adapter.removePhoto(getAdapterPosition());
        }

        /**
         * Camera pictures are far larger than the thumbnail, so they are decoded at a fraction of
         * their size.
         */
        private static Bitmap loadThumbnail(String path, int size) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and returns
            // no bitmap.
            BitmapFactory.decodeFile(path, options);
            // Shorter side over target size, at least 1: a 4000x3000 photo for a 300-pixel card
            // gives 3000 / 300 = 10, which the decoder rounds down to the power of two 8, giving a
            // 500x375 bitmap; an unreadable file leaves both sizes at -1 and the sample size at 1.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / Math.max(1, size));
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        }
    }
}
