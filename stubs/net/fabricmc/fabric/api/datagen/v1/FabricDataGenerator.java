// Stand-in for Fabric API's FabricDataGenerator, so the mod builds and runs here.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

public final class FabricDataGenerator {
    /** Host-only: the packs made, each with no providers. */
    public final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    public static final class Pack {
    }
}
