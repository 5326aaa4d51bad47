package com.norvirel.crewMobile.incidents.markers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.norvirel.crewMobile.dataModel.Point;

/**
 * Allows drawing markers on Canvas.
 */
public class DamageMarkersRenderer
{
	/**
	 * The selected marker is drawn larger (half-size 50) than placed markers (half-size 30) so the
	 * one under the finger stands out.
	 */
	private static final float CURRENT_MARKER_SIZE = 50f;
	private static final float MARKER_SIZE = 30f;
	private static final float MARKER_WIDTH = 10f;
	private Paint markerPaint;
	private boolean selectedMarkerVisible = true;

	public DamageMarkersRenderer()
	{
		prepareMarkerPaint();
	}

	/**
	 * Draws a single marker.
	 *
	 * @param pCanvas Canvas on which the marker shall be drawn.
	 * @param pMarkerSize Half of the marker's width and height.
	 * @param pMarkerCenterX X coordinate of the marker's center.
	 * @param pMarkerCenterY Y coordinate of the marker's center.
	 */
	private void drawMarker(Canvas pCanvas, float pMarkerSize, float pMarkerCenterX, float pMarkerCenterY)
	{
		// The marker is an X whose two strokes span the square centred on the point, e.g. centre
		// (100,100), size 30 gives corners (70,70) and (130,130).
		float minX = pMarkerCenterX - pMarkerSize;
		float minY = pMarkerCenterY - pMarkerSize;
		float maxX = pMarkerCenterX + pMarkerSize;
		float maxY = pMarkerCenterY + pMarkerSize;

		pCanvas.drawLine(minX, minY, maxX, maxY, markerPaint);
		pCanvas.drawLine(maxX, minY, minX, maxY, markerPaint);
	}

	private void prepareMarkerPaint()
	{
		markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		markerPaint.setStrokeWidth(MARKER_WIDTH);
		markerPaint.setColor(Color.RED);
	}

	/**
	 * Draws damage markers.
	 *
	 * @param pCanvas Canvas on which the markers shall be drawn.
	 * @param pDamageMarkers Damage markers instance.
	 * @param pScreenMapper Mapper used to get screen coordinates and measures.
	 */
	public void draw(Canvas pCanvas, DamageMarkers pDamageMarkers, ScreenMapper pScreenMapper)
	{
		// Hiding only affects the selected marker; placed markers are always drawn.
		if (pDamageMarkers.isMarkerSelected() && selectedMarkerVisible)
		{
			drawMarker(pCanvas,
					CURRENT_MARKER_SIZE,
					pScreenMapper.toScreenX(pDamageMarkers.selectedMarkerX()),
					pScreenMapper.toScreenY(pDamageMarkers.selectedMarkerY()));
		}

		for (Point marker : pDamageMarkers.markers())
		{
			drawMarker(pCanvas,
					MARKER_SIZE,
					pScreenMapper.toScreenX(marker.x),
					pScreenMapper.toScreenY(marker.y));
		}
	}

	public void setSelectedMarkerAsHidden()
	{
		selectedMarkerVisible = false;
	}

	public void setSelectedMarkerAsVisible()
	{
		selectedMarkerVisible = true;
	}
}
