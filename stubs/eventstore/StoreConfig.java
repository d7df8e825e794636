// Stand-in for datatransport's internal EventStoreConfig (decompiled name); only the members
// app/callbacks2 calls; the published library never calls it here.
package eventstore;

public final class StoreConfig {
    private final int loadBatchSize;

    public StoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }

    public int loadBatchSize() {
        return loadBatchSize;
    }
}
