package com.norvirel.crewMobile.incidents.markers;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.dataModel.Point;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DamageMarkers class represents a set of markers on bus schema.
 */
public class DamageMarkers implements Parcelable, Serializable
{
	private static final String MARKERS_BUNDLE_KEY = "MARKERS";
	/**
	 * Only the X half is tested by isMarkerSelected(); the two fields are always set and cleared
	 * together.
	 */
	private Float selectedMarkerX;  // null when there is no marker selected (during drawing)
	private Float selectedMarkerY;  // null when there is no marker selected (during drawing)
	private ArrayList<Point> markers = new ArrayList<>();

	/**
	 * Constructor
	 */
	public DamageMarkers()
	{
		// Empty.
	}

	/**
	 * Adds a new marker.
	 * @param pX X coordinate of the marker's center.
	 * @param pY Y coordinate of the marker's center.
	 */
	public void addNewMarker(float pX, float pY)
	{
		// Coordinates are truncated toward zero, so 12.9 and 12.1 both store as 12; relocation and
		// removal later match on these integer points.
		markers.add(new Point((int)pX, (int)pY));
	}

	/**
	 * Clears markers including the selected one.
	 */
	public void clear()
	{
		// The selection is dropped first so a marker being dragged is not kept after the list is
		// emptied.
		discardSelectedMarker();
		markers.clear();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Discards the selected marker, leaving no marker selected.
	 */
	public void discardSelectedMarker()
	{
		selectedMarkerX = null;
		selectedMarkerY = null;
	}

	/**
	 * @return
	 *	<code>true</code> - there is a marker selected,
	 *	<code>false</code> - there is no marker selected.
	 */
	public boolean isMarkerSelected()
	{
		return selectedMarkerX != null;
	}

	/**
	 * @return Unmodifiable set of markers.
	 */
	public List<Point> markers()
	{
		return Collections.unmodifiableList(markers);
	}

	/**
	 * @return Markers count not including the selected one.
	 */
	public int markersCount()
	{
		return markers.size();
	}

	/**
	 * Prepares marker to be relocated to a new position. The marker is removed from the markers set but
	 * remains in selectedMarker underneath.
	 * @param pPoint Point to be relocated
	 */
	public void prepareMarkerForRelocation(Point pPoint)
	{
		// Only the first equal point is taken, so of two markers at the same integer spot just one
		// is moved.
		for (int i = 0; i < markers.size(); i++)
		{
			Point point = markers.get(i);
			if (point.equals(pPoint))
			{
				selectedMarkerX = (float) point.x;
				selectedMarkerY = (float) point.y;
				// Removing it from the list keeps it from being drawn twice, once as a plain
				// marker and once as the selected one.
				markers.remove(i);
				break;
			}
		}
	}

	/**
	 * Remove provided marker's coordinates.
	 *
	 * @param pPoint Point to be removed.
	 */
	public void remove(Point pPoint)
	{
		// Removes only the first point equal to the argument; a point not in the list leaves the
		// markers unchanged.
		markers.remove(pPoint);
	}

	/**
	 * @return X coordinate of the selected marker's center. Must only be called
	 * when a marker is selected.
	 */
	public float selectedMarkerX()
	{
		// Unboxing a null Float here throws, so callers check isMarkerSelected() first.
		return selectedMarkerX;
	}

	/**
	 * @return Y coordinate of the selected marker's center. Must only be called
	 * when a marker is selected.
	 */
	public float selectedMarkerY()
	{
		return selectedMarkerY;
	}

	/**
	 * Sets the selected marker at a new location.
	 * @param pX New X coordinate of the selected marker.
	 * @param pY New Y coordinate of the selected marker.
	 */
	public void setSelectedMarkerAt(float pX, float pY)
	{
		selectedMarkerX = pX;
		selectedMarkerY = pY;
	}

	@Override
	public String toString()
	{
		return String.format("DamageMarkers{markers=%s}", markers);
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// Use a bundle because we need to reuse the code from writing ArrayLists to Parcels
		Bundle b = new Bundle();
		// Only the markers list is written; the selection is not restored after a parcel round
		// trip.
		b.putParcelableArrayList(MARKERS_BUNDLE_KEY, markers);
		out.writeBundle(b);
	}

	public static final Creator<DamageMarkers> CREATOR = new Creator<DamageMarkers>()
	{
		public DamageMarkers createFromParcel(Parcel source)
		{
			// Use a bundle because we need to reuse the code used to write ArrayLists to Parcels
			Bundle b = source.readBundle();
			// We want the application's ClassLoader not the system default
			b.setClassLoader(CrewMobileApplication.getContext().getClassLoader());
			// A parcel that holds no list under this key gives null, and that null becomes the
			// markers field.
			ArrayList<Point> markers = b.getParcelableArrayList(MARKERS_BUNDLE_KEY);
			DamageMarkers damageMarkers = new DamageMarkers();
			damageMarkers.markers = markers;
			return damageMarkers;
		}

		public DamageMarkers[] newArray(int pSize)
		{
			return new DamageMarkers[pSize];
		}
	};
}
