// Stand-in for media3's FlagSet (decompiled name media.EventFlags); only the members app/callbacks2
// calls; the published library never calls it here.
package media;

public final class EventFlags {
}
