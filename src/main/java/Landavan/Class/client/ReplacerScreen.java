/*
 * A menu that draws and runs its own tabs, list, spinning preview and buttons on every frame, with
 * no widgets. Each render call first polls mouse and key state through GLFW and detects new
 * presses by comparing against state saved from the previous frame. It then draws everything in a
 * fixed order. Selection, favorites and model lists come from the shared ModelReplacer; the screen
 * itself keeps only the current target and the scroll offset. Every position is derived from the
 * constants below and from field_22789/field_22790, so the hit tests and the drawing code compute
 * the same rectangles.
 */
package Landavan.Class.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * Меню выбора модели оружия.
 *
 * Верхняя панель переключает меч/булаву, левый столбец — плоский список,
 * правая панель — крутящийся предпросмотр, нижняя строка — Random и Favorite.
 * Ввод читается напрямую через GLFW (без API виджетов).
 *
 * Клавиши: ←/→ или A/D — перебор, R — случайная, F — избранное (на текущей
 * модели).
 */
@Environment(EnvType.CLIENT)
public class ReplacerScreen extends class_437 {
    /**
     * Each tab is TAB_W wide and sits 4 pixels from centerX, so the sword tab covers [centerX-114,
     * centerX-4) and the mace tab covers [centerX+4, centerX+114); handleInput and drawTabs must
     * use the same numbers.
     */
    private static final int TAB_W = 110;
    private static final int TAB_H = 18;
    private static final int TAB_Y = 28;

    /**
     * The list column covers x 20 to 230; panelLeft adds a 14-pixel gap, so the preview panel
     * starts at x 244.
     */
    private static final int LIST_X = 20;
    private static final int LIST_W = 210;
    private static final int LIST_TOP = 62;
    private static final int ROW_H = 18;

    /**
     * The preview box centre is at y (66+216)/2 = 141, and buttonY puts the buttons at 216+28 =
     * 244.
     */
    private static final int PREVIEW_TOP = 66;
    private static final int PREVIEW_BOTTOM = 216;

    private static final int BUTTON_W = 90;
    private static final int BUTTON_H = 18;
    private static final int BUTTON_GAP = 8;

    private final ModelReplacer replacer = ModelReplacer.getInstance();
    private ModelReplacer.Target target = ModelReplacer.Target.SWORD;
    /**
     * Index in displayList of the first visible row; revealSelection, the scroll handler and
     * drawList each clamp it to 0..size-visibleRows.
     */
    private int scroll;

    /** Предыдущее состояние кнопки мыши — считаем клики по фронту, сами. */
    private boolean prevMouseDown;
    /** Предыдущее состояние клавиш — ловим нажатие по фронту. */
    private final HashMap<Integer, Boolean> prevKeys = new HashMap<>();

    public ReplacerScreen() {
        super(class_2561.method_43471("screen.tulen3dswords.title"));
    }

    private int centerX() {
        return this.field_22789 / 2;
    }

    private int panelLeft() {
        return LIST_X + LIST_W + 14;
    }

    private int panelRight() {
        return this.field_22789 - 20;
    }

    private int panelCenter() {
        return (panelLeft() + panelRight()) / 2;
    }

    private int buttonY() {
        return PREVIEW_BOTTOM + 28;
    }

    /**
     * Random spans panelCenter-94 to panelCenter-4, and favoriteX adds 98, so the two buttons sit
     * symmetrically about panelCenter with an 8-pixel gap.
     */
    private int randomX() {
        return panelCenter() - BUTTON_W - BUTTON_GAP / 2;
    }

    private int favoriteX() {
        return randomX() + BUTTON_W + BUTTON_GAP;
    }

    /**
     * Number of rows that fit between LIST_TOP and 24 pixels above field_22790, with a floor of 4;
     * for example, 240 gives (240-24-62)/18 = 8, while 100 gives 0 and is raised to 4.
     */
    private int visibleRows() {
        return Math.max(4, (this.field_22790 - 24 - LIST_TOP) / ROW_H);
    }

    /** Список для отображения: сначала избранные, потом остальные. */
    private List<String> displayList() {
        List<String> all = replacer.getModels(target);
        List<String> out = new ArrayList<>(all.size());
        for (String s : all) {
            if (replacer.isFavorite(s)) {
                out.add(s);
            }
        }
        for (String s : all) {
            if (!replacer.isFavorite(s)) {
                out.add(s);
            }
        }
        return out;
    }

    private static boolean inRect(double mx, double my, int x, int y, int w, int h) {
        return mx >= x && mx < x + w && my >= y && my < y + h;
    }

    /**
     * Scrolls the least needed to show the selection; for example, with 20 rows, 8 visible, scroll
     * 0 and the selection at 10, scroll becomes 10-8+1 = 3. A selection not in the list leaves
     * scroll unchanged.
     */
    private void revealSelection() {
        List<String> list = displayList();
        int idx = list.indexOf(replacer.getSelected(target));
        int visible = visibleRows();
        if (idx < 0) {
            return;
        }
        if (idx < scroll) {
            scroll = idx;
        } else if (idx >= scroll + visible) {
            scroll = idx - visible + 1;
        }
        scroll = class_3532.method_15340(scroll, 0, Math.max(0, list.size() - visible));
    }

    private void step(int delta) {
        List<String> list = displayList();
        if (list.isEmpty()) {
            return;
        }
        // If the selection is not in the list, counting starts from index 0, so a step of +1 lands
        // on index 1.
        int idx = list.indexOf(replacer.getSelected(target));
        if (idx < 0) {
            idx = 0;
        }
        // Adding size keeps the result non-negative for delta -1; for example, with 5 models,
        // index 0 steps back to (0-1+5)%5 = 4.
        idx = (idx + delta + list.size()) % list.size();
        replacer.select(target, list.get(idx));
        revealSelection();
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        List<String> list = displayList();
        int maxScroll = Math.max(0, list.size() - visibleRows());
        // The amount is truncated to whole rows, so a wheel notch of 1.0 moves up one row, while a
        // fraction such as 0.5 does not move the list.
        scroll = class_3532.method_15340(scroll - (int) verticalAmount, 0, maxScroll);
        return true;
    }

    /** Описатель текущего окна — нужен для чтения состояния ввода. */
    private long windowHandle() {
        return class_310.method_1551().method_22683().method_4490();
    }

    /** Нажата ли левая кнопка мыши *в этом* кадре (а не продолжает ли удержание). */
    private boolean wasMouseClicked() {
        long win = windowHandle();
        boolean down = GLFW.glfwGetMouseButton(win, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        boolean clicked = down && !prevMouseDown;
        prevMouseDown = down;
        return clicked;
    }

    /** Нажата ли клавиша в этом кадре. */
    private boolean wasKeyPressed(int key) {
        long win = windowHandle();
        boolean down = GLFW.glfwGetKey(win, key) == GLFW.GLFW_PRESS;
        // A key that has never been polled counts as released, so a key already held when the
        // screen opens fires on the first frame.
        boolean prev = Boolean.TRUE.equals(prevKeys.get(key));
        prevKeys.put(key, down);
        return down && !prev;
    }

    /** Обрабатывает ввод кадра: клики и клавиши, сами, без виджетов. */
    private void handleInput(int mouseX, int mouseY) {
        // The else-if chain means one click performs at most one action; tabs are checked first,
        // then list rows, then the two buttons.
        if (wasMouseClicked()) {
            // Вкладки: меч / булава.
            if (inRect(mouseX, mouseY, centerX() - TAB_W - 4, TAB_Y, TAB_W, TAB_H)) {
                target = ModelReplacer.Target.SWORD;
            } else if (inRect(mouseX, mouseY, centerX() + 4, TAB_Y, TAB_W, TAB_H)) {
                target = ModelReplacer.Target.MACE;
            } else if (mouseY >= LIST_TOP && mouseX >= LIST_X && mouseX < LIST_X + LIST_W) {
                int row = (mouseY - LIST_TOP) / ROW_H;
                if (row >= 0 && row < visibleRows()) {
                    List<String> list = displayList();
                    int index = scroll + row;
                    if (index < list.size()) {
                        // A clicked row is already visible, so revealSelection is not needed here.
                        replacer.select(target, list.get(index));
                    }
                }
            } else if (inRect(mouseX, mouseY, randomX(), buttonY(), BUTTON_W, BUTTON_H)) {
                replacer.randomize(target);
                revealSelection();
            } else if (inRect(mouseX, mouseY, favoriteX(), buttonY(), BUTTON_W, BUTTON_H)) {
                // Toggles the currently selected model, not the row under the cursor.
                replacer.toggleFavorite(replacer.getSelected(target));
            }
        }

        if (wasKeyPressed(GLFW.GLFW_KEY_LEFT) || wasKeyPressed(GLFW.GLFW_KEY_A)) {
            step(-1);
        }
        if (wasKeyPressed(GLFW.GLFW_KEY_RIGHT) || wasKeyPressed(GLFW.GLFW_KEY_D)) {
            step(1);
        }
        if (wasKeyPressed(GLFW.GLFW_KEY_R)) {
            replacer.randomize(target);
            revealSelection();
        }
        if (wasKeyPressed(GLFW.GLFW_KEY_F)) {
            replacer.toggleFavorite(replacer.getSelected(target));
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Input is handled before drawing, so a change appears in the same frame.
        handleInput(mouseX, mouseY);

        method_52752(context);

        context.method_27534(this.field_22793, this.field_22785, centerX(), 8, 0xFFFFFFFF);

        drawTabs(context, mouseX, mouseY);
        drawList(context, mouseX, mouseY);
        drawPreview(context);
        drawNameAndButtons(context, mouseX, mouseY);

        context.method_27534(this.field_22793,
                class_2561.method_43471("screen.tulen3dswords.hint"), centerX(),
                this.field_22790 - 14, 0xFF9A9A9A);
    }

    private void drawTabs(class_332 context, int mouseX, int mouseY) {
        drawTab(context, centerX() - TAB_W - 4, target == ModelReplacer.Target.SWORD, inRect(mouseX, mouseY, centerX() - TAB_W - 4, TAB_Y, TAB_W, TAB_H), class_2561.method_43471("screen.tulen3dswords.sword"));
        drawTab(context, centerX() + 4, target == ModelReplacer.Target.MACE, inRect(mouseX, mouseY, centerX() + 4, TAB_Y, TAB_W, TAB_H), class_2561.method_43471("screen.tulen3dswords.mace"));
    }

    private void drawTab(class_332 context, int x, boolean active, boolean hovered, class_2561 label) {
        int bg = hovered ? 0xFF3A3A3A : 0xFF242424;
        int border = active ? 0xFF4A90FF : 0xFF444444;
        context.method_25294(x, TAB_Y, x + TAB_W, TAB_Y + TAB_H, bg);
        context.method_25294(x, TAB_Y, x + TAB_W, TAB_Y + 1, border);
        context.method_25294(x, TAB_Y, x + 1, TAB_Y + TAB_H, border);
        context.method_25294(x + TAB_W - 1, TAB_Y, x + TAB_W, TAB_Y + TAB_H, border);
        context.method_25294(x, TAB_Y + TAB_H - 1, x + TAB_W, TAB_Y + TAB_H, border);
        context.method_27534(this.field_22793, label, x + TAB_W / 2, TAB_Y + 5, active ? 0xFFFFFFFF : 0xFF9A9A9A);
    }

    private void drawList(class_332 context, int mouseX, int mouseY) {
        List<String> list = displayList();
        int visible = visibleRows();
        int maxScroll = Math.max(0, list.size() - visible);
        // The list can shrink after a tab switch, so scroll is clamped before rows are indexed.
        if (scroll > maxScroll) {
            scroll = maxScroll;
        }

        int y = LIST_TOP;
        for (int i = 0; i < visible && scroll + i < list.size(); i++) {
            String model = list.get(scroll + i);
            boolean selected = model.equals(replacer.getSelected(target));
            boolean hovered = inRect(mouseX, mouseY, LIST_X, y, LIST_W, ROW_H);
            // Selected takes priority over hover; the row colours are translucent so the
            // background shows through.
            int bg = selected ? 0x804A90FF : (hovered ? 0x33FFFFFF : 0x66000000);
            context.method_25294(LIST_X, y, LIST_X + LIST_W, y + ROW_H, bg);
            String text = replacer.isFavorite(model) ? "\u2605 " + model : model;
            // A selected favorite is drawn in white, not gold; the star prefix still marks it.
            int color = selected ? 0xFFFFFFFF : (replacer.isFavorite(model) ? 0xFFFFD700 : 0xFFD0D0D0);
            context.method_25303(this.field_22793, text, LIST_X + 5, y + 5, color);
            y += ROW_H;
        }
    }

    private void drawPreview(class_332 context) {
        int left = panelLeft();
        int right = panelRight();
        context.method_25294(left, PREVIEW_TOP, right, PREVIEW_BOTTOM, 0x66000000);
        context.method_25294(left, PREVIEW_TOP, right, PREVIEW_TOP + 1, 0xFF333333);
        context.method_25294(left, PREVIEW_TOP, left + 1, PREVIEW_BOTTOM, 0xFF333333);
        context.method_25294(right - 1, PREVIEW_TOP, right, PREVIEW_BOTTOM, 0xFF333333);
        context.method_25294(left, PREVIEW_BOTTOM - 1, right, PREVIEW_BOTTOM, 0xFF333333);

        int cx = panelCenter();
        int cy = (PREVIEW_TOP + PREVIEW_BOTTOM) / 2;
        // One full turn every 6000 ms; for example, 1500 ms into the cycle gives 1500/6000*360 =
        // 90 degrees.
        float angle = (System.currentTimeMillis() % 6000L) / 6000.0f * 360.0f;

        // The order matters: move to the panel centre, then rotate and scale about that point.
        // Drawing the stack at (-8, -8) centres a 16-pixel item on the pivot, and pop undoes the
        // transforms before the next draw.
        DrawUtil.push(context);
        DrawUtil.translate(context, cx, cy);
        DrawUtil.rotate(context, angle);
        DrawUtil.scale(context, 2.8f);
        context.method_51427(replacer.getPreviewStack(target), -8, -8);
        DrawUtil.pop(context);
    }

    private void drawNameAndButtons(class_332 context, int mouseX, int mouseY) {
        String name = replacer.getSelected(target);
        // The model name is shown as literal text, not as a translation key.
        context.method_27534(this.field_22793, class_2561.method_43470(name), panelCenter(), PREVIEW_BOTTOM + 10, 0xFFFFFFFF);

        drawButton(context, randomX(), buttonY(), class_2561.method_43471("screen.tulen3dswords.random"), inRect(mouseX, mouseY, randomX(), buttonY(), BUTTON_W, BUTTON_H));
        drawButton(context, favoriteX(), buttonY(), class_2561.method_43471("screen.tulen3dswords.favorite"), inRect(mouseX, mouseY, favoriteX(), buttonY(), BUTTON_W, BUTTON_H));
    }

    private void drawButton(class_332 context, int x, int y, class_2561 label, boolean hovered) {
        int bg = hovered ? 0xFF3A3A3A : 0xFF242424;
        context.method_25294(x, y, x + BUTTON_W, y + BUTTON_H, bg);
        context.method_25294(x, y, x + BUTTON_W, y + 1, 0xFF444444);
        context.method_25294(x, y, x + 1, y + BUTTON_H, 0xFF444444);
        context.method_25294(x + BUTTON_W - 1, y, x + BUTTON_W, y + BUTTON_H, 0xFF444444);
        context.method_25294(x, y + BUTTON_H - 1, x + BUTTON_W, y + BUTTON_H, 0xFF444444);
        context.method_27534(this.field_22793, label, x + BUTTON_W / 2, y + 5, 0xFFE0E0E0);
    }
}
