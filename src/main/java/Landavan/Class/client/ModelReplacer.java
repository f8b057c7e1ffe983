package Landavan.Class.client;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_9334;

/**
 * Выбор 3D-моделей для мечей и булавы и избранное.
 *
 * Выбор и избранное сохраняются через {@link ReplacerConfig}; методы с
 * суффиксом Silent меняют состояние без сохранения (для загрузки конфига).
 */
@Environment(EnvType.CLIENT)
public final class ModelReplacer {
    private static final ModelReplacer INSTANCE = new ModelReplacer();

    private final Map<Target, String> selected = new EnumMap<>(Target.class);
    /** One set for both targets, in the order the models were added. */
    private final Set<String> favorites = new LinkedHashSet<>();
    private final Random random = new Random();

    /** Что заменяется: мечи или булава. */
    public enum Target {
        SWORD("katana", "claymore", "scimitar", "rapier", "cleaver", "longsword"),
        MACE("morning_star", "flail", "war_hammer");

        private final List<String> models;

        Target(String... models) {
            this.models = List.of(models);
        }
    }

    private ModelReplacer() {}

    public static ModelReplacer getInstance() {
        return INSTANCE;
    }

    /** Модели, которые мод поставляет для цели. */
    public List<String> getModels(Target target) {
        return target.models;
    }

    /** Выбранная модель; пока ничего не выбрано — первая в списке. */
    public String getSelected(Target target) {
        return selected.getOrDefault(target, target.models.get(0));
    }

    /** Выбирает модель и сохраняет конфиг. */
    public void select(Target target, String model) {
        setSelectedSilent(target, model);
        ReplacerConfig.save(this);
    }

    public void setSelectedSilent(Target target, String model) {
        selected.put(target, model);
    }

    /** Выбирает случайную модель, по возможности не текущую. */
    public void randomize(Target target) {
        List<String> models = target.models;
        String model;
        do {
            model = models.get(random.nextInt(models.size()));
        } while (models.size() > 1 && model.equals(getSelected(target)));
        select(target, model);
    }

    public boolean isFavorite(String model) {
        return favorites.contains(model);
    }

    /** Добавляет модель в избранное или убирает её оттуда, затем сохраняет. */
    public void toggleFavorite(String model) {
        if (!favorites.remove(model)) {
            favorites.add(model);
        }
        ReplacerConfig.save(this);
    }

    public void addFavoriteSilent(String model) {
        favorites.add(model);
    }

    public Set<String> getFavorites() {
        return favorites;
    }

    /** Копия меча или булавы с выбранной моделью; остальное — как есть. */
    public class_1799 getRenderStack(class_1799 stack) {
        Target target;
        if (stack.method_31573(class_3489.field_42611)) {
            target = Target.SWORD;
        } else if (stack.method_31574(class_1802.field_49814)) {
            target = Target.MACE;
        } else {
            return stack;
        }
        class_1799 copy = stack.method_7972();
        copy.method_57379(class_9334.field_54199, class_2960.method_60655("tulen3dswords", getSelected(target)));
        return copy;
    }

    /** Стек для предпросмотра: алмазный меч или булава с выбранной моделью. */
    public class_1799 getPreviewStack(Target target) {
        return getRenderStack(new class_1799(target == Target.SWORD ? class_1802.field_8802 : class_1802.field_49814));
    }
}
