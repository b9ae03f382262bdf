package co.ronash.pushe.message.upstream;

import co.ronash.pushe.data.DataPack;

/**
 * Makes the pack that goes upstream: a copy of the given one, so that later changes stay out of it.
 */
public class PackConverter {
    public DataPack convert(DataPack pack) {
        DataPack converted = new DataPack();
        converted.putAll(pack);
        return converted;
    }
}
