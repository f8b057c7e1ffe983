package Landavan.Class;

import net.fabricmc.api.ModInitializer;

/**
 * Общая точка входа. Основная логика (меню замены моделей) — в {@link Landavan.Class.client.mainClient}.
 */
public class main implements ModInitializer {
    /**
     * Nothing is set up here; all of the mod's work runs from the client entrypoint.
     */
    @Override
    public void onInitialize() {
    }
}
