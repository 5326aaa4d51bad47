package com.norvirel.crewMobile.incidents.markers;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.norvirel.crewMobile.dataModel.Point;

/**
 * Provides operations on screen coordinates used to compute actual positions of markers.
 */
public class ScreenMapper
{
	/**
	 * The range is in screen pixels, so the touch area stays the same on screen whatever the
	 * scaling.
	 */
	private static final float PROXIMITY_RANGE = 50;
	private static final int X_SCALING_RATIO_INDEX = Matrix.MSCALE_X;
	private static final int Y_SCALING_RATIO_INDEX = Matrix.MSCALE_Y;
	private Matrix busSchemaScalingMatrix;
	private float busSchemaScalingRatio;
	private float scaledBusSchemaHeight;
	private float scaledBusSchemaWidth;

	public ScreenMapper(float pScreenWidth, float pScreenHeight, float pBusSchemaWidth,
			float pBusSchemaHeight)
	{
		initScalingRelatedFields(pScreenWidth, pScreenHeight, pBusSchemaWidth, pBusSchemaHeight);
	}

	private void initScalingRelatedFields(float pScreenWidth, float pScreenHeight, float pBusSchemaWidth,
			float pBusSchemaHeight)
	{
		busSchemaScalingMatrix = new Matrix();
		// START keeps the aspect ratio and anchors the schema at the top-left, so one ratio serves
		// both axes.
		busSchemaScalingMatrix
				.setRectToRect(new RectF(0, 0, pBusSchemaWidth, pBusSchemaHeight), new RectF(0, 0,
						pScreenWidth, pScreenHeight), Matrix.ScaleToFit.START);

		float[] matrixValues = new float[9];
		busSchemaScalingMatrix.getValues(matrixValues);
		// Entries 0 and 4 of the 3x3 matrix are the X and Y scales; e.g. a 1000x500 schema on a
		// 500x500 screen gives 0.5 on both.
		busSchemaScalingRatio = Math.min(matrixValues[X_SCALING_RATIO_INDEX], matrixValues[Y_SCALING_RATIO_INDEX]);

		scaledBusSchemaWidth = pBusSchemaWidth * busSchemaScalingRatio;
		scaledBusSchemaHeight = pBusSchemaHeight * busSchemaScalingRatio;
	}

	private boolean insideRectangle(float pPositionX, float pPositionY, Point pPoint)
	{
		// This is a square of half-side 50, not a circle; bounds are strict, so a point exactly 50
		// away does not count.
		return
				toScreenX(pPoint.x) > pPositionX - PROXIMITY_RANGE &&  //West
						toScreenY(pPoint.y) > pPositionY - PROXIMITY_RANGE &&  //North
						toScreenX(pPoint.x) < pPositionX + PROXIMITY_RANGE &&  //East
						toScreenY(pPoint.y) < pPositionY + PROXIMITY_RANGE;  //South
	}

	/**
	 * Returns the first point in collection of markers which lies within PROXIMITY_RANGE of
	 * provided coordinates. If there is no such point then an exception is thrown.
	 *
	 * @param pDamageMarkers
	 *          Collection of markers.
	 * @param pX
	 *          Touch event X coordinate.
	 * @param pY
	 *          Touch event Y coordinates.
	 * @return Found proximity point.
	 */
	public Point getProximityMarker(DamageMarkers pDamageMarkers, float pX, float pY)
	{
		// Inputs are schema coordinates; both the touch and each marker are converted to screen
		// space before comparing.
		float positionX = toScreenX(pX);
		float positionY = toScreenY(pY);

		for (Point point : pDamageMarkers.markers())
		{
			if (insideRectangle(positionX, positionY, point))
			{
				return point;
			}
		}

		// Callers check isInProximityOfExistingMarker first; both loops use the same test and
		// order, so this is not reached then.
		throw new RuntimeException("Unable to locate proximity point");
	}

	public float getScaledBusSchemaHeight()
	{
		return scaledBusSchemaHeight;
	}

	public float getScaledBusSchemaWidth()
	{
		return scaledBusSchemaWidth;
	}

	/**
	 * Checks if provided coordinates are close enough (distance is less than
	 * PROXIMITY_RANGE) to at least one of existing markers.
	 *
	 * @param pDamageMarkers
	 *          Current markers for check.
	 * @param pX
	 *          Touch event X coordinate.
	 * @param pY
	 *          Touch event Y coordinate.
	 * @return <code>true</code> - provided coordinates are closer than PROXIMITY_RANGE
	 *         to at least one of the markers, <code>false</code> - provided
	 *         coordinates are too far (and no way we can do something with
	 *         markers)
	 */
	public boolean isInProximityOfExistingMarker(DamageMarkers pDamageMarkers, float pX, float pY)
	{
		float positionX = toScreenX(pX);
		float positionY = toScreenY(pY);

		for (Point point : pDamageMarkers.markers())
		{
			if (insideRectangle(positionX, positionY, point))
			{
				return true;
			}
		}

		return false;
	}

	public Matrix scalingMatrix()
	{
		return busSchemaScalingMatrix;
	}

	/**
	 * Provides an unscaled X coordinate for provided screen x coordinate. This is the way you get
	 * coordinates corresponding to coordinates on original size picture of bus schema.
	 *
	 * @param pX
	 *          X coordinate on the screen.
	 * @return unscaled X coordinate.
	 */
	public float toBusSchemaX(float pX)
	{
		// Clamping to the scaled width keeps results within the schema, e.g. with ratio 0.5 and
		// width 500, screen 600 maps to 1000.
		if (pX < 0)
		{
			pX = 0;
		}
		if (pX > scaledBusSchemaWidth)
		{
			pX = scaledBusSchemaWidth;
		}

		// A ratio of zero, as with a zero-sized screen, gives infinity or NaN here.
		return pX / busSchemaScalingRatio;
	}

	/**
	 * Provides an unscaled Y coordinate for provided screen y coordinate. This
	 * is the way you get coordinates corresponding to coordinates on original
	 * size picture of bus schema.
	 *
	 * @param pY
	 *          Y coordinate on the screen.
	 * @return unscaled Y coordinate.
	 */
	public float toBusSchemaY(float pY)
	{
		if (pY < 0)
		{
			pY = 0;
		}
		if (pY > scaledBusSchemaHeight)
		{
			pY = scaledBusSchemaHeight;
		}

		return pY / busSchemaScalingRatio;
	}

	/**
	 * Provides a screen X coordinate for provided original size picture x coordinate.
	 *
	 * @param pX
	 *          X coordinate on original size picture of bus schema.
	 *
	 * @return X coordinate on screen.
	 */
	public float toScreenX(float pX)
	{
		return pX * busSchemaScalingRatio;
	}

	/**
	 * Provides a screen Y coordinate for provided original size picture y coordinate.
	 *
	 * @param pY
	 *          Y coordinate on original size picture of bus schema.
	 * @return Y coordinate on screen.
	 */
	public float toScreenY(float pY)
	{
		return pY * busSchemaScalingRatio;
	}
}
