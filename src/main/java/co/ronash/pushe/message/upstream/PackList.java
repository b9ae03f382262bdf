/*
 * Holds one upstream message's packs; PackParser sets the packs field directly or through
 * setPacks.
 */
package co.ronash.pushe.message.upstream;

import co.ronash.pushe.data.DataPack;

import java.util.List;

/**
 * The packs of one upstream message.
 */
public class PackList extends MessageData {
    public List<DataPack> packs;

    @SuppressWarnings("unchecked")
    public void setPacks(List<DataPack> packs) {
        this.packs = packs;
    }
}
