/*
 * Draws the bus schema bitmap scaled to fit, with the damage markers over it, and turns touches
 * into marker edits. onMeasure builds the ScreenMapper that onDraw and onTouchEvent both use, so
 * measurement must happen before either of them. Touches are converted to unscaled bus-schema
 * coordinates. Finger down either picks up a nearby marker or starts a new selected one, move
 * drags the selection, and up commits it as a marker (eight at most) and clears the selection. One
 * MarkerRelocationListener hears when a pick-up starts and when a marker is committed.
 */
package com.norvirel.crewMobile.incidents.markers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Point;

import javax.inject.Inject;

public class MarkingDamageView extends View
{
	private static final int MAX_DAMAGE_MARKERS_COUNT = 8;
	@Inject
	protected Bitmap busSchema;
	@Inject
	protected DamageMarkers damageMarkers;
	@Inject
	protected DamageMarkersRenderer damageMarkersRenderer;
	private MarkerRelocationListener markerRelocationListener;
	private ScreenMapper screenMapper;
	/**
	 * Lets the cancel path tell a picked-up marker, which must be put back, from a new one, which
	 * is dropped.
	 */
	private boolean markerBeingRelocated;

	public MarkingDamageView(Context pContext, AttributeSet pAttrs)
	{
		super(pContext, pAttrs);
		// Fills busSchema, damageMarkers and damageMarkersRenderer before any measure, draw or
		// touch uses them.
		CrewMobileApplication.component().inject(this);
	}

	/**
	 * Handles the event when the finger touches the screen.
	 *
	 * @param pX touch position X
	 * @param pY touch position Y
	 */
	private void handleFingerDown(float pX, float pY)
	{
		// A hit is tested in screen pixels: a marker within 50 px both horizontally and vertically
		// of the touch. The check comes first because getProximityMarker throws when nothing is
		// near.
		if (screenMapper.isInProximityOfExistingMarker(damageMarkers, pX, pY))
		{
			Point point = screenMapper.getProximityMarker(damageMarkers, pX, pY);
			damageMarkers.prepareMarkerForRelocation(point);
			markerBeingRelocated = true;

			if (markerRelocationListener != null)
			{
				markerRelocationListener.relocationStarted(point);
			}
		}
		else
		{
			markerBeingRelocated = false;
			// No marker is nearby, so the touch becomes the selected marker, drawn larger until
			// the finger lifts.
			damageMarkers.setSelectedMarkerAt(pX, pY);
		}

		this.invalidate();
	}

	/**
	 * Handles the event when the finger moves on the screen.
	 *
	 * @param pX touch position X
	 * @param pY touch position Y
	 */
	private void handleFingerMove(float pX, float pY)
	{
		damageMarkers.setSelectedMarkerAt(pX, pY);
		this.invalidate();
	}

	/**
	 * Handles the event when user lifts his finger from the screen.
	 *
	 * @param pX touch position X
	 * @param pY touch position Y
	 */
	private void handleFingerRelease(float pX, float pY)
	{
		int markersCount = damageMarkers.markersCount();
		// A picked-up marker was removed from the list on finger down. So relocating within a full
		// set of eight sees seven and is re-added, while a ninth new marker is refused with a
		// toast.
		if (markersCount >= MAX_DAMAGE_MARKERS_COUNT)
		{
			Toast.makeText(getContext(), getContext().getString(R.string.warning_reached_maximum_number_of_damage_markers), Toast.LENGTH_SHORT).show();
		}
		else
		{
			damageMarkers.addNewMarker(pX, pY);

			if (markerRelocationListener != null)
			{
				// Fired for new markers as well as relocated ones, with the same truncated
				// coordinates addNewMarker stores.
				markerRelocationListener.relocationFinished(new Point((int) pX, (int) pY));
			}
		}

		damageMarkers.discardSelectedMarker();
		this.invalidate();
	}

	public void addOnMarkerRelocationListener(MarkerRelocationListener pMarkerRelocationListener)
	{
		markerRelocationListener = pMarkerRelocationListener;
	}

	/**
	 * Clears damage markers.
	 */
	public void clearDamageMarkers()
	{
		damageMarkers.clear();
		this.invalidate();
	}

	public DamageMarkers damageMarkers()
	{
		return damageMarkers;
	}

	@Override
	public void onDraw(Canvas pCanvas)
	{
		super.onDraw(pCanvas);

		pCanvas.drawBitmap(busSchema, screenMapper.scalingMatrix(), null);
		damageMarkersRenderer.draw(pCanvas, damageMarkers, screenMapper);
	}

	@Override
	public void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec)
	{
		int widthSize = MeasureSpec.getSize(pWidthMeasureSpec);
		int heightSize = MeasureSpec.getSize(pHeightMeasureSpec);
		int w = busSchema.getWidth();
		int h = busSchema.getHeight();

		// Rebuilt on every measure pass. Example: a 1000×500 bitmap in a 720×1280 spec scales by
		// min(0.72, 2.56) = 0.72, so the view measures 720×360.
		screenMapper = new ScreenMapper(widthSize, heightSize, w, h);
		setMeasuredDimension((int) screenMapper.getScaledBusSchemaWidth(), (int) screenMapper.getScaledBusSchemaHeight());
	}

	@Override
	public void onSizeChanged(int pW, int pH, int pOldw, int pOldh)
	{
		super.onSizeChanged(pW, pH, pOldw, pOldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent)
	{
		// Positions are clamped to the scaled image and then divided by the scale, so markers stay
		// inside the bitmap even when the finger leaves the view.
		float x = this.screenMapper.toBusSchemaX(pEvent.getX());
		float y = this.screenMapper.toBusSchemaY(pEvent.getY());

		switch (pEvent.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				this.handleFingerDown(x, y);
				return true;
			case MotionEvent.ACTION_MOVE:
				this.handleFingerMove(x, y);
				// Returning false for MOVE and UP lets the hosting activity's onTouchEvent also
				// see them for its delete-area handling.
				return false;
			case MotionEvent.ACTION_UP:
				this.handleFingerRelease(x, y);
				return false;
			case MotionEvent.ACTION_CANCEL:
				// A marker being relocated is put back; a new marker that was not released is dropped.
				if (markerBeingRelocated)
				{
					this.handleFingerRelease(x, y);
				}
				else
				{
					damageMarkers.discardSelectedMarker();
					this.invalidate();
				}
				markerBeingRelocated = false;
				return false;
			default:
				return super.onTouchEvent(pEvent);
		}
	}

	public void removeMarker(Point pPoint)
	{
		damageMarkers.remove(pPoint);
		this.invalidate();
	}

	public void setDamageMarkers(DamageMarkers pDamageMarkers)
	{
		// Does not invalidate. The activity calls it in onCreate, before the first draw.
		damageMarkers = pDamageMarkers;
	}

	public void setSelectedMarkerAsHidden()
	{
		damageMarkersRenderer.setSelectedMarkerAsHidden();
	}

	public void setSelectedMarkerAsVisible()
	{
		damageMarkersRenderer.setSelectedMarkerAsVisible();
	}

	public interface MarkerRelocationListener
	{
		void relocationFinished(Point pPoint);

		void relocationStarted(Point pPoint);
	}
}
