/*
 * Acts as a listener event that only calls getClass on the listener, and as a codec selector that
 * passes its three arguments unchanged to MediaCodecUtil. It also offers a helper that starts a
 * StringBuilder with a given string.
 */
package app.callbacks2;

import java.util.List;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

public final class DecoderInfoProvider implements ListenerSet.Event, MediaCodecSelector {
    public DecoderInfoProvider() {
    }

    /**
     * The event time and flag are not stored, so both constructors build identical objects.
     */
    public DecoderInfoProvider(AnalyticsListener.EventTime eventTime, boolean flag) {
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    public static StringBuilder startBuilder(String str) {
        return new StringBuilder().append(str);
    }

    @Override
    public List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
    }
}
