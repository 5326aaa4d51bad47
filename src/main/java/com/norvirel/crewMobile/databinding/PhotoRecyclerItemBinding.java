/*
 * Binds the photo_recycler_item layout, a CardView root holding one required ImageView. inflate
 * inflates the layout and passes its root to bind, which returns a binding only if the image is
 * found and otherwise throws a NullPointerException naming the missing id.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.norvirel.crewMobile.R;

public final class PhotoRecyclerItemBinding {
  private final CardView rootView;

  /**
   * Same object as the root: bind casts the root instead of looking it up, so this equals
   * getRoot().
   */
  public final CardView cardView;

  public final ImageView imageView;

  private PhotoRecyclerItemBinding(CardView rootView, CardView cardView,
      ImageView imageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static PhotoRecyclerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhotoRecyclerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhotoRecyclerItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a CardView fails here with a ClassCastException before any lookup,
      // because this cast sets no id.
      CardView cardView = (CardView) rootView;

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new PhotoRecyclerItemBinding((CardView) rootView, cardView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
