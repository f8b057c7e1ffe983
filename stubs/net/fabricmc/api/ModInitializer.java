// Stand-in for Fabric Loader's ModInitializer, so the mod builds and runs here.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
