// Stand-in for AppLovin's bundled ExoPlayer WAV seek table (decompiled name); only the members app/callbacks calls; the published library never calls it here.
package extractor;

public final class SampleTable {
    public int sampleRate;
    public long sampleCount;
}
