/*
 * Holds two captured values, owner and identifier, whose types depend on which interface method is
 * called. create builds one TextTrackInfo per track group from the track selection parameters and
 * the identifier string. c forwards a text colour item click to its controller. onSuccess turns an
 * installation token into an impression metric and hands its bytes to the logger's transport.
 */
package app.callbacks2;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

import ixvelio.app.remove.screen.photoeditor.text.input.TextColorEpoxyController;
import ixvelio.app.remove.screen.photoeditor.text.input.TextColorItemModel;
import ixvelio.app.remove.screen.photoeditor.text.input.TextColorItemView;

import campaigns.CampaignMessage;
import eventproto.EventType;
import eventproto.MetricEvent;
import handlers.EventSender;
import inappmessaging.MetricsLogger;
import media.MediaTrackGroup;
import mediautil.ListenerRegistry;
import trackselection.TrackSelector;

public final class ImpressionSender implements ListenerRegistry.Event, TrackSelector.TrackInfo.Factory,
        OnSuccessListener, com.airbnb.epoxy.n0_2 {
    public final Object owner;
    public final Object identifier;

    public ImpressionSender(Object obj, Object st) {
        this.owner = obj;
        this.identifier = st;
    }

    @Override
    public final com.google.common.collect.g0_2 create(int i, MediaTrackGroup trackGroups, int[] formatSupport) {
        TrackSelector.Parameters owner = (TrackSelector.Parameters) this.owner;
        String identifier = (String) this.identifier;
        com.google.common.collect.f0_2<Integer> ordering = TrackSelector.ORDERING;
        com.google.common.collect.s_2.b_2 emptyList = com.google.common.collect.s_2.d;
        com.google.common.collect.s_2.a_2 filteredTrackGroupsBuilder = new com.google.common.collect.s_2.a_2<>();
        // Index i2 picks both the track group and its entry in formatSupport, so formatSupport
        // must hold at least trackGroups.length values.
        for (int i2 = 0; i2 < trackGroups.length; i2++) {
            filteredTrackGroupsBuilder.c(new TrackSelector.TextTrackInfo(i, trackGroups, i2, owner, formatSupport[i2], identifier));
        }
        return filteredTrackGroupsBuilder.e();
    }

    @Override
    public final void c(com.airbnb.epoxy.u_2 model, Object viewHolder, View itemView, int index) {
        TextColorEpoxyController textColorEpoxyController = (TextColorEpoxyController) this.owner;
        String colorItemId = (String) this.identifier;

        // Passes the controller, the captured colour id, and the clicked model, holder, view and
        // position to the controller's static click handler.
        TextColorEpoxyController.onColorItemClick(textColorEpoxyController, colorItemId, (TextColorItemModel) model, (TextColorItemView) viewHolder, itemView, index);
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    @Override
    public final void onSuccess(Object obj) {
        MetricsLogger logger = (MetricsLogger) this.owner;
        CampaignMessage message = (CampaignMessage) this.identifier;
        String installationToken = (String) obj;
        HashMap typeMap = MetricsLogger.typeMap;

        EventType eventType = EventType.IMPRESSION_EVENT_TYPE;

        // The success result is the installation token. It is combined with the captured message
        // to start the event, and the event's type is set to impression before it is built.
        com.google.protobuf.w_2.a_2 eventBuilder = logger.newEventBuilder(message, installationToken);
        eventBuilder.s();
        MetricEvent.setEventType((MetricEvent) eventBuilder.d, eventType);

        // The built MetricEvent is turned by p() into the byte array that the transport sends.
        byte[] bytes = ((MetricEvent) eventBuilder.q()).p();

        ((EventSender) logger.transport).send(bytes);
    }
}
