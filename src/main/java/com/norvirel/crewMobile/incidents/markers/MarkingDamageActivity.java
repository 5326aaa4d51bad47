/*
 * Hosts the screen where damage markers are placed on the bus schema drawn by MarkingDamageView,
 * and returns them to the caller. onCreate inflates the layout, registers a relocation listener,
 * loads any markers passed under DAMAGE_MARKERS_EXTRA_KEY (as buildIntent supplies them), and
 * wires Accept, Clear and Cancel through ButtonClickListener. While a marker is dragged, the
 * listener hides those buttons and shows a shaking trash can. The activity's own touch handling
 * highlights the delete area and, when the finger lifts there, removes the marker. Accept returns
 * the current DamageMarkers with RESULT_OK; Cancel returns RESULT_CANCELED with no markers.
 */
package com.norvirel.crewMobile.incidents.markers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Point;
import com.norvirel.crewMobile.databinding.ActivityMarkingDamageBinding;
import com.norvirel.crewMobile.utilities.LocaleTools;

import java.util.ArrayList;
import java.util.List;

public class MarkingDamageActivity extends Activity
{
	public static final String DAMAGE_MARKERS_EXTRA_KEY = "DAMAGE_MARKERS_EXTRA_KEY";
	private ActivityMarkingDamageBinding binding;
	/**
	 * Filled by initializeButtonsToDisable in onCreate, and hidden and shown as a group around
	 * each drag.
	 */
	protected List<Button> buttons;
	/**
	 * Non-null from the start of a drag until the activity sees the finger lift, and it gates the
	 * delete-area handling. The view's commit replaces it with the point it just added.
	 */
	private Point relocatedMarker;

	private MarkingDamageView.MarkerRelocationListener createListenerForMarkerRelocation()
	{
		return new MarkingDamageView.MarkerRelocationListener()
		{
			@Override
			public void relocationFinished(Point pPoint)
			{
				// The view also calls this for brand-new markers, not only moved ones. Storing the
				// committed point lets handleFingerRelease, which runs after the view for the same
				// lift, remove exactly that marker when it was dropped on the trash can.
				relocatedMarker = pPoint;
				binding.buttonTrashCan.clearAnimation();
				binding.buttonTrashCan.setVisibility(View.GONE);
				showButtons();
			}

			@Override
			public void relocationStarted(Point pPoint)
			{
				relocatedMarker = pPoint;

				hideButtons();
				binding.buttonTrashCan.setVisibility(View.VISIBLE);
				Animation shakeTrashCan = AnimationUtils.loadAnimation(MarkingDamageActivity.this, R.anim.shake);
				binding.buttonTrashCan.startAnimation(shakeTrashCan);
				shakeTrashCan.setRepeatCount(Animation.INFINITE);
			}
		};
	}

	private void handleExtraMarkers()
	{
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			DamageMarkers damageMarkers = extras.getParcelable(DAMAGE_MARKERS_EXTRA_KEY);
			if (damageMarkers != null)
			{
				binding.markingDamageView.setDamageMarkers(damageMarkers);
			}
		}
	}

	private void handleFingerMove(MotionEvent pEvent)
	{
		if (relocatedMarker != null)
		{
			// Hiding the dragged marker and outlining the layout signal that lifting here deletes
			// it; moving back out restores both.
			if (isInsideDeleteArea(pEvent.getY()))
			{
				binding.markingDamageView.setSelectedMarkerAsHidden();
				binding.markingDamageViewLinearLayout.setBackgroundResource(R.drawable.round_rect_shape);
			}
			else
			{
				binding.markingDamageView.setSelectedMarkerAsVisible();
				binding.markingDamageViewLinearLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
			}
		}
	}

	private void handleFingerRelease(MotionEvent pEvent)
	{
		if (relocatedMarker != null)
		{
			if (isInsideDeleteArea(pEvent.getY()))
			{
				// relocatedMarker holds the point the view built from the same truncated release
				// coordinates it used when adding the marker.
				binding.markingDamageView.removeMarker(relocatedMarker);
				binding.markingDamageView.setSelectedMarkerAsVisible();
			}

			relocatedMarker = null;
			binding.markingDamageViewLinearLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
		}
	}

	private void hideButtons()
	{
		for (Button button : buttons)
		{
			button.setVisibility(View.GONE);
		}
	}

	private void initializeButtonsToDisable()
	{
		buttons = new ArrayList<>();
		buttons.add(binding.buttonAccept);
		buttons.add(binding.buttonCancel);
		buttons.add(binding.buttonClear);
	}

	/**
	 * Only Y is tested, so any touch below the trash can's top edge counts, whatever its X.
	 * Example: trash can top at 1500 in the window and content view at 75 give a threshold of
	 * 1425, so Y 1430 is inside.
	 */
	private boolean isInsideDeleteArea(float pY)
	{
		View view = this.findViewById(android.R.id.content);

		int [] trashCanCoordinates = new int[2];
		binding.buttonTrashCan.getLocationInWindow(trashCanCoordinates);
		int[] viewCoordinates = new int[2];
		view.getLocationInWindow(viewCoordinates);

		// Subtracting the content view's window offset puts the trash can's top in the same frame
		// as the touch Y.
		return pY > trashCanCoordinates[1] - viewCoordinates[1];
	}

	@Override
	public void attachBaseContext(Context pBase)
	{
		super.attachBaseContext(LocaleTools.createLocaleContext(pBase));
	}

	public static Intent buildIntent(Context pContext, DamageMarkers pDamageMarkers)
	{
		Intent intent = new Intent(pContext, MarkingDamageActivity.class);

		if (pDamageMarkers != null)
		{
			// The cast selects the Parcelable overload; DamageMarkers is also Serializable, so
			// without it the call would be ambiguous.
			intent.putExtra(MarkingDamageActivity.DAMAGE_MARKERS_EXTRA_KEY, (Parcelable) pDamageMarkers);
		}

		return intent;
	}

	public static void dispatchAcceptClick(MarkingDamageActivity receiver,
			View v)
	{
		receiver.onButtonAcceptClick();
	}

	public static void dispatchClearClick(MarkingDamageActivity receiver,
			View v)
	{
		receiver.onButtonClearClick();
	}

	public static void dispatchCancelClick(MarkingDamageActivity receiver,
			View v)
	{
		receiver.onButtonCancelClick();
	}

	public void onButtonAcceptClick()
	{
		final Intent data = new Intent();
		// Returns the view's live DamageMarkers instance. It may be the one loaded from the extra
		// or the injected one.
		data.putExtra(DAMAGE_MARKERS_EXTRA_KEY, (Parcelable) binding.markingDamageView.damageMarkers());
		setResult(RESULT_OK, data);
		this.finish();
	}

	public void onButtonCancelClick()
	{
		final Intent data = new Intent();
		setResult(RESULT_CANCELED, data);
		this.finish();
	}

	public void onButtonClearClick()
	{
		binding.markingDamageView.clearDamageMarkers();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		binding = ActivityMarkingDamageBinding.inflate(getLayoutInflater());
		View contentView = binding.getRoot();
		setContentView(contentView);

		setTitle(R.string.title_activity_marking_damage);

		binding.markingDamageView.addOnMarkerRelocationListener(createListenerForMarkerRelocation());
		handleExtraMarkers();
		initializeButtonsToDisable();
		binding.buttonAccept.setOnClickListener(new ButtonClickListener(MarkingDamageActivity.this, 0));
		binding.buttonClear.setOnClickListener(new ButtonClickListener(MarkingDamageActivity.this, 1));
		binding.buttonCancel.setOnClickListener(new ButtonClickListener(MarkingDamageActivity.this, 2));
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent)
	{
		// Events reach here only when no view consumed them. MarkingDamageView returns false for
		// MOVE and UP, so its drags also pass through these handlers.
		switch (pEvent.getAction())
		{
			case MotionEvent.ACTION_MOVE:
				this.handleFingerMove(pEvent);
				return true;
			case MotionEvent.ACTION_UP:
				this.handleFingerRelease(pEvent);
				return true;
			default:
				return super.onTouchEvent(pEvent);
		}
	}

	private void showButtons()
	{
		for (Button button : buttons)
		{
			button.setVisibility(View.VISIBLE);
		}
	}
}
