/*
 * Holds two public int coordinates with value equality, so points work as set or map keys. They
 * can be written to a Parcel or serialized.
 */
package com.norvirel.crewMobile.dataModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A damage marker position on the bus schema. Parcelable and Serializable because DamageMarkers
 * is saved both ways; equal coordinates mean the same marker.
 */
public class Point implements Parcelable, Serializable {

    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Point point = (Point) o;
        return x == point.x && y == point.y;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since equal coordinates always give equal hashes; for example,
        // (2, 5) gives 31 * 2 + 5 = 67.
        return 31 * x + y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // x is written before y, and createFromParcel reads them back in that same order.
        out.writeInt(x);
        out.writeInt(y);
    }

    public static final Creator<Point> CREATOR = new Creator<Point>() {
        public Point createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readInt is x and the second is
            // y.
            return new Point(source.readInt(), source.readInt());
        }

        public Point[] newArray(int size) {
            return new Point[size];
        }
    };
}
