/*
 * Builds PackList messages in two ways: from a received DataPack, copying the packs in its t16
 * list, or directly from a DataList that is to be sent upstream.
 */
package co.ronash.pushe.message.upstream;

import co.ronash.pushe.data.DataList;
import co.ronash.pushe.data.DataPack;

import java.util.ArrayList;
import java.util.List;

public class PackListParser extends PackParser {
    @Override
    public MessageData parse(DataPack dataPack) {
        PackList packList = new PackList();
        fillPackList(packList, dataPack);
        // When the pack has no t16 list, setPacks is skipped entirely.
        DataList dataList = dataPack.getList("t16", null);
        if (dataList != null) {
            List<DataPack> packs = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                packs.add(dataList.getPack(i));
            }
            packList.setPacks(packs);
        }
        return packList;
    }

    /**
     * Uses initPackList instead of fillPackList because there is no source pack, then appends
     * every entry of the list through getPack.
     */
    public PackList parseList(DataList dataList) {
        PackList packList = new PackList();
        initPackList(packList);
        for (int i = 0; i < dataList.size(); i++) {
            packList.packs.add(dataList.getPack(i));
        }
        return packList;
    }
}
