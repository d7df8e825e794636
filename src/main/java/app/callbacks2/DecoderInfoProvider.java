package app.callbacks2;

import java.util.List;

import mediacodec.CodecSelector;
import mediacodec.CodecUtil;
import mediautil.ListenerRegistry;

public final class DecoderInfoProvider implements ListenerRegistry.Event, CodecSelector {
    public DecoderInfoProvider() {
    }

    /**
     * Both arguments are ignored; invoke only casts the listener.
     */
    public DecoderInfoProvider(PlaybackListener.EventTime eventTime, boolean flag) {
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    /**
     * Returns a new builder that already holds the given string.
     */
    public static StringBuilder startBuilder(String str) {
        return new StringBuilder().append(str);
    }

    @Override
    public List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws CodecUtil.QueryException {
        return CodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
    }
}
