/*
 * Holds the settings used to build a player. The constructor fixes the numeric defaults, installs
 * suppliers bound to the given context and picks the looper of the creating thread. Every field
 * except released is final, so these values cannot change after construction.
 */
package app.callbacks;

import android.content.Context;
import android.os.Looper;

import bandwidth.BandwidthEstimator;
import mediasource.MediaSourceBuilder;
import playeranalytics.PlaybackAnalytics;
import playercommon.AudioSettings;
import playerutil.MediaUtil;
import playerutil.SystemTimeSource;
import playerutil.TimeSource;
import suppliers.ValueFunction;
import suppliers.ValueSupplier;
import trackselection.TrackSelectorBase;

public final class Config {
    /**
     * Supplies MediaSourceBuilder.Factory instances, taken from a MediaSourceFactorySupplier built
     * on the context.
     */
    public final ValueSupplier<MediaSourceBuilder.Factory> analyticsCollectorSupplier;
    public final long detachSurfaceTimeoutMs;
    public final ValueFunction<TimeSource, PlaybackAnalytics> analyticsCollectorFactory;
    public final Context context;
    public final ValueSupplier<BandwidthEstimator> bandwidthMeterSupplier;
    public final AudioSettings audioAttributes = AudioSettings.DEFAULT;
    public final SystemTimeSource clock;
    public final ValueSupplier<VideoResultBinding> renderersFactorySupplier;
    public final LiveSpeedControl livePlaybackSpeedControl;
    /**
     * Set from a lambda that creates a new AnimeVideoViewModel on the context each time the
     * supplier is asked.
     */
    public final ValueSupplier<LoadControlSpec> loadControlSupplier;
    public final Looper looper;
    public final boolean pauseAtEndOfMediaItems;
    public final int priority;
    public final boolean handleAudioBecomingNoisy;
    public final SeekRange seekParameters;
    public final long seekBackIncrementMs;
    public final long seekForwardIncrementMs;
    public final long releaseTimeoutMs;
    public final ValueSupplier<TrackSelectorBase> trackSelectorSupplier;
    /**
     * The only mutable field; it starts false and this class never changes it.
     */
    public boolean released;

    public Config(Context context) {
        // The lambda and the constructor reference below create nothing here; their objects are
        // built only when the supplier is invoked.
        ValueSupplier loadControlFactory = () -> new AnimeVideoViewModel(context);
        MediaSourceFactorySupplier mediaSourceFactory = new MediaSourceFactorySupplier(context);
        TrackSelectorSupplier trackSelectorFactory = new TrackSelectorSupplier(context, 0);
        ValueSupplier renderersFactory = DefaultVideoResultBinding::new;
        BandwidthMeterSupplier bandwidthFactory = new BandwidthMeterSupplier(context);
        androidx.navigation.u_2 analyticsFactory = new androidx.navigation.u_2();
        this.priority = 1;
        this.handleAudioBecomingNoisy = true;
        this.seekParameters = SeekRange.ZERO;
        this.seekBackIncrementMs = 5000L;
        this.seekForwardIncrementMs = 15000L;
        // Both durations are given in milliseconds and converted to microseconds before they reach
        // LiveSpeedControl.
        this.livePlaybackSpeedControl = new LiveSpeedControl(MediaUtil.msToUs(20L), MediaUtil.msToUs(500L), 0.999f);
        this.clock = TimeSource.SYSTEM;
        this.releaseTimeoutMs = 500L;
        this.detachSurfaceTimeoutMs = 2000L;
        this.pauseAtEndOfMediaItems = true;
        this.context = context;
        this.loadControlSupplier = loadControlFactory;
        this.analyticsCollectorSupplier = mediaSourceFactory;
        this.trackSelectorSupplier = trackSelectorFactory;
        this.renderersFactorySupplier = renderersFactory;
        this.bandwidthMeterSupplier = bandwidthFactory;
        this.analyticsCollectorFactory = analyticsFactory;
        int sdkVersion = MediaUtil.SDK_VERSION;
        Looper myLooper = Looper.myLooper();
        // A thread without its own looper, such as a plain worker thread, gets the main looper
        // instead, so the config never holds a null looper.
        this.looper = myLooper == null ? Looper.getMainLooper() : myLooper;
    }
}
