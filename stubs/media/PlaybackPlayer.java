// Stand-in for media3's Player (decompiled name media.PlaybackPlayer); only the members
// app/callbacks2 calls; the published library never calls it here.
package media;

public interface PlaybackPlayer {
}
