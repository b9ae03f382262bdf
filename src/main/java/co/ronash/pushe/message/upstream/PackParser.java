/*
 * Base for parsers that turn a DataPack into MessageData; subclasses implement parse and can reuse
 * the pack-list helpers.
 */
package co.ronash.pushe.message.upstream;

import co.ronash.pushe.data.DataPack;

import java.util.ArrayList;

public abstract class PackParser {
    public abstract MessageData parse(DataPack dataPack);

    /** A pack list starts empty. */
    protected void initPackList(PackList packList) {
        packList.packs = new ArrayList<>();
    }

    protected void fillPackList(PackList packList, DataPack dataPack) {
        // This starts from a fresh empty list, so any packs set earlier are dropped.
        initPackList(packList);
    }
}
