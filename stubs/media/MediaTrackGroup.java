// Stand-in for media3's TrackGroup (decompiled name media.MediaTrackGroup); only the members
// app/callbacks2 calls; the published library never calls it here.
package media;

public final class MediaTrackGroup {
    // Number of tracks in the group.
    public final int length;

    public MediaTrackGroup(int length) {
        this.length = length;
    }
}
