/*
 * Keeps a list scrolled so that the adapter's current item sits in the middle of the view, and
 * repeats this on each system time tick while enabled. enable and onResume register the tick
 * receiver and recalculate; onPause and enable(false) unregister it. setAdapter supplies the
 * adapter that recalculate asks for the position and the item height. The scroll is posted to the
 * main thread as a RefreshListRunnable, and the adapter is told its data changed after each pass.
 */
package com.norvirel.crewMobile.shifts.scroll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import com.norvirel.crewMobile.shifts.ShiftDetailsActivity;
import com.norvirel.crewMobile.shifts.ShiftDetailsCustomAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public class AutoScrollKeeper {

  public static final int UNINITIALIZED = -1;
  private final ListView view;
  private final ShiftDetailsActivity activity;
  private boolean scrollToCurrentItem = true;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private ShiftDetailsCustomAdapter adapter;
  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      recalculate();
    }
  };
  private static final IntentFilter FILTER = new IntentFilter(Intent.ACTION_TIME_TICK);
  /**
   * Guards register and unregister so that neither runs twice in a row; unregistering a receiver
   * that is not registered throws.
   */
  private AtomicBoolean registered = new AtomicBoolean(false);

  public AutoScrollKeeper(ListView view, ShiftDetailsActivity activity) {
    // This constructor starts with auto-scroll off, which overrides the field's initial value of
    // true.
    this(view, activity, false);
  }

  public AutoScrollKeeper(ListView view, ShiftDetailsActivity activity,
      boolean scrollToCurrentItem) {
    this.view = view;
    this.activity = activity;
    this.scrollToCurrentItem = scrollToCurrentItem;
  }

  private void registerReceiver() {
    if (!registered.get()) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        activity.registerReceiver(receiver, FILTER, Context.RECEIVER_NOT_EXPORTED);
      } else {
        activity.registerReceiver(receiver, FILTER);
      }
      registered.set(true);
    }
  }

  private void unregisterReceiver() {
    if (registered.get()) {
      activity.unregisterReceiver(receiver);
      registered.set(false);
    }
  }

  public void enable(boolean enable) {
    scrollToCurrentItem = enable;
    if (scrollToCurrentItem) {
      registerReceiver();
      recalculate();
    } else {
      unregisterReceiver();
      if (adapter != null) {
        adapter.removeSelection();
      }
    }
  }

  public boolean isAutoScrollActive() {
    return scrollToCurrentItem;
  }

  public void newData() {
    if (adapter.isCurrentShift()) {
      recalculate();
    }
  }

  /**
   * Only the receiver is removed; the enabled flag stays, so onResume can restore ticking.
   */
  public void onPause() {
    unregisterReceiver();
  }

  public void onResume() {
    if (scrollToCurrentItem) {
      registerReceiver();
      recalculate();
    }
  }

  public void recalculate() {
    if (adapter != null && scrollToCurrentItem) {
      int position = adapter.recalculate();
      // UNINITIALIZED is -1, so the switch shows for any position from 0 up.
      activity.setAutoScrollSwitchVisible(position > UNINITIALIZED);
      if (scrollToCurrentItem) {
        // Posting defers the scroll to a later pass of the main looper instead of running it
        // inside this call.
        handler.post(new RefreshListRunnable(view, position, adapter.calculateHeightOfItem(position)));
      }
      adapter.notifyDataSetChanged();
    }
  }

  public void setAdapter(ShiftDetailsCustomAdapter adapter) {
    this.adapter = adapter;
    recalculate();
  }

  public class RefreshListRunnable implements Runnable {

    private final int position;
    private final ListView view;
    private final int itemHeight;

    public RefreshListRunnable(ListView view, int position, int heightOfItem) {
      this.view = view;
      this.position = position;
      this.itemHeight = heightOfItem;
    }

    @Override
    public void run() {
      final int listHeight = view.getHeight();
      // Centres the item. With a list 800 px tall and an item 100 px tall, the item's top goes 400
      // - 50 = 350 px down, so it spans 350 to 450.
      view.setSelectionFromTop(position, listHeight / 2 - itemHeight / 2);
    }
  }
}
