/*
 * One class serves several roles, chosen by constructor, and keeps the constant `kind` tag plus
 * five loosely typed slots whose meaning depends on that constructor. The provider constructor
 * feeds `get()`, which builds a TransportRuntime when `kind` is 2 and a DefaultScheduler
 * otherwise. The SharedPreferences constructor backs a string queue that `loadQueue`, `peekHead`
 * and `removeQueued` access while synchronized on the deque. The Context-only constructor leaves
 * the other slots null so that `createDispatcher` fills them with defaults. The Context-and-holder
 * constructor builds state trackers.
 */
package app.factory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.o3_2;

import java.io.File;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import javax.inject.Provider;

import backends.BackendRegistry;

import images.CacheSizes;
import images.CacheStats;
import images.DefaultDownloader;
import images.DispatchExecutor;
import images.Dispatcher;
import images.Downloader;
import images.ImageLoader;
import images.MemoryCache;
import images.OkHttpDownloader;
import images.RequestTransformer;
import images.Transformers;

import persistence.EventStoreHolder;

import runtime.TransportRuntime;

import scheduling.DefaultScheduler;
import scheduling.Scheduler;

import sync.SynchronizationGuard;

import tasks.TaskRunnable;

import time.Clock;

import transport.TransportContextHolder;
import transport.ValueProvider;

import upload.Uploader;

public final class ComponentFactory implements Provider {
    /**
     * Holds a Provider, the scheduled executor or a StateTracker, depending on the constructor.
     */
    public Object executor;
    public Object key;
    public final Object source;
    /**
     * Holds a Provider, the ArrayDeque of queued strings (which is also its lock) or a
     * StateTracker.
     */
    public Object queue;
    public final int kind;
    public Object separator;

    /**
     * Providers land in `source`, `key`, `separator`, `queue`, `executor` order, matching the
     * argument order that `get()` reads back.
     */
    public ComponentFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int i) {
        this.kind = i;
        this.source = provider;
        this.key = provider2;
        this.separator = provider3;
        this.queue = provider4;
        this.executor = provider5;
    }

    // Restores the queued entries that were saved as one separated string.
    public static ComponentFactory loadQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        // Using the preferences constructor fixes the key as "topic_operation_queue" and the
        // separator as ",".
        ComponentFactory topicsStore = new ComponentFactory(sharedPreferences, scheduledThreadPoolExecutor);
        synchronized (((ArrayDeque) topicsStore.queue)) {
            ((ArrayDeque) topicsStore.queue).clear();
            // A missing key yields "", which leaves the queue empty.
            String string = ((SharedPreferences) topicsStore.source).getString((String) topicsStore.key, "");
            // Only strings containing the separator are parsed, so "a" alone loads nothing, while
            // "a,b," loads a and b.
            if (!TextUtils.isEmpty(string) && string.contains((String) topicsStore.separator)) {
                // Limit -1 keeps trailing empty pieces, which the loop below then skips.
                String[] split = string.split((String) topicsStore.separator, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String str : split) {
                    if (!TextUtils.isEmpty(str)) {
                        ((ArrayDeque) topicsStore.queue).add(str);
                    }
                }
            }
        }
        return topicsStore;
    }

    public ImageLoader createDispatcher() {
        Context context = (Context) this.source;
        // Each missing component is created lazily and stored back, so repeated calls reuse the
        // same instances.
        if (((Downloader) this.key) == null) {
            Object downloader;
            try {
                // If this class is absent on the classpath, the catch falls back to
                // DefaultDownloader.
                Class.forName("com.squareup.okhttp.OkHttpClient");
                File cacheDir = context.getApplicationContext().getCacheDir();
                File file = new File(cacheDir, "picasso-cache");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The disk cache limit is derived from the cache directory itself.
                long maxSize = CacheSizes.calculateDiskCacheSize(file);
                downloader = new OkHttpDownloader(file, maxSize);
            } catch (ClassNotFoundException e) {
                downloader = new DefaultDownloader(context);
            }
            this.key = downloader;
        }
        if (((MemoryCache) this.queue) == null) {
            this.queue = new MemoryCache(context);
        }
        if (((DispatchExecutor) this.separator) == null) {
            this.separator = new DispatchExecutor();
        }
        if (((RequestTransformer) this.executor) == null) {
            this.executor = Transformers.DEFAULT;
        }
        // Stats, the Dispatcher and the ImageLoader all share this one MemoryCache instance.
        CacheStats stats = new CacheStats((MemoryCache) this.queue);
        return new ImageLoader(context, new Dispatcher(context, (DispatchExecutor) this.separator, ImageLoader.HANDLER, (Downloader) this.key, (MemoryCache) this.queue, stats), (MemoryCache) this.queue, (RequestTransformer) this.executor, stats);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 2:
                // Each dependency is pulled from its provider per call, so every `get()` builds a
                // fresh runtime; `separator` here is itself a ComponentFactory.
                return new TransportRuntime((Clock) ((Provider) this.source).get(), (Clock) ((Provider) this.key).get(), (Scheduler) ((ComponentFactory) this.separator).get(), (Uploader) ((o3_2) this.queue).get(), (TransportContextHolder) ((ValueProvider) this.executor).get());
            default:
                // Any `kind` other than 2 lands here.
                return new DefaultScheduler((Executor) ((Provider) this.source).get(), (BackendRegistry) ((Provider) this.key).get(), (androidx.appcompat.app.k0_2) ((ValueProvider) this.separator).get(), (EventStoreHolder) ((Provider) this.queue).get(), (SynchronizationGuard) ((Provider) this.executor).get());
        }
    }

    public String peekHead() {
        String str;
        synchronized (((ArrayDeque) this.queue)) {
            // Returns null when the queue is empty and does not remove the head.
            str = (String) ((ArrayDeque) this.queue).peek();
        }
        return str;
    }

    public ComponentFactory(Context context, TransportContextHolder transportContextHolder) {
        this.kind = 0;
        // Three StateTrackers differ only by index 0, 1 and 2, kept in `key`, `executor` and
        // `queue`.
        StateTracker firstTracker = new StateTracker(context.getApplicationContext(), transportContextHolder, 0);
        StateTracker secondTracker = new StateTracker(context.getApplicationContext(), transportContextHolder, 1);
        Context applicationContext = context.getApplicationContext();
        // The tag is read but not used here.
        String tag = TrackerLog.TAG;
        // The tracker implementation is chosen by the platform version, using TrackerApi24 from
        // API 24 upward.
        VersionedTracker versionedTracker = Build.VERSION.SDK_INT >= 24 ? new TrackerApi24(applicationContext, transportContextHolder) : new TrackerPreApi24(applicationContext, transportContextHolder);
        Context applicationContext2 = context.getApplicationContext();
        this.source = context;
        this.key = firstTracker;
        this.executor = secondTracker;
        this.separator = versionedTracker;
        this.queue = new StateTracker(applicationContext2, transportContextHolder, 2);
    }

    public boolean removeQueued(Object obj) {
        boolean remove;
        synchronized (((ArrayDeque) this.queue)) {
            // Removes only the first equal entry; duplicates stay queued.
            remove = ((ArrayDeque) this.queue).remove(obj);
            if (remove) {
                // The task is handed to the executor while the deque lock is still held, and only
                // when something was removed.
                TaskRunnable task = new TaskRunnable(17);
                task.target = this;
                ((ScheduledThreadPoolExecutor) this.executor).execute(task);
            }
        }
        return remove;
    }

    public ComponentFactory(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.kind = 3;
        this.queue = new ArrayDeque();
        this.source = sharedPreferences;
        this.key = "topic_operation_queue";
        this.separator = ",";
        this.executor = scheduledThreadPoolExecutor;
    }

    /**
     * Only `source` is set here, so `createDispatcher` supplies every other component.
     */
    public ComponentFactory(Context context) {
        this.kind = 1;
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        this.source = context.getApplicationContext();
    }
}
