// Stand-in for Fabric API's DataGeneratorEntrypoint, so the mod builds and runs here.
package net.fabricmc.fabric.api.datagen.v1;

public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
