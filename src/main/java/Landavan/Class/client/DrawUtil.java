package Landavan.Class.client;

import java.lang.reflect.Method;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_7833;

import org.joml.Quaternionf;

/**
 * Рисование на матрице контекста GUI.
 *
 * Методы матрицы ищутся по имени через рефлексию, а если нужного нет —
 * используется запасной вариант (для поворота — через кватернион).
 * Ошибки глушатся: анимация предпросмотра не должна ронять меню.
 */
@Environment(EnvType.CLIENT)
public final class DrawUtil {
    private DrawUtil() {}

    public static void push(class_332 context) {
        invoke(context, "pushMatrix");
    }

    public static void pop(class_332 context) {
        invoke(context, "popMatrix");
    }

    public static void translate(class_332 context, float x, float y) {
        // Z stays 0, so the item only shifts in the screen plane.
        Object matrices = context.method_51448();
        call3Float(matrices, "translate", x, y, 0f);
    }

    public static void scale(class_332 context, float s) {
        Object matrices = context.method_51448();
        // Z scale stays 1, so only X and Y grow and depth is left alone.
        call3Float(matrices, "scale", s, s, 1f);
    }

    /** Поворот вокруг Z (в плоскости экрана). */
    public static void rotate(class_332 context, float angleDeg) {
        Object matrices = context.method_51448();
        try {
            // The single-float rotate takes radians, so 90 degrees is passed as about 1.5708.
            Method m = matrices.getClass().getMethod("rotate", float.class);
            m.invoke(matrices, (float) Math.toRadians(angleDeg));
        } catch (NoSuchMethodException ignored) {
            try {
                // Запасной путь: поворот кватернионом вокруг оси Z.
                Method m = matrices.getClass().getMethod("multiply", Quaternionf.class);
                m.invoke(matrices, class_7833.field_40718.rotationDegrees(angleDeg));
            } catch (Throwable ignored2) {
                // поворот недоступен — продолжаем без анимации.
            }
        } catch (Throwable ignored) {
            // любая другая ошибка — глушим, декоративный предпросмотр важнее не упасть.
        }
    }

    /**
     * Tries a three-float overload first, then a two-float one that drops the third value. Any
     * other failure is swallowed, so the draw simply goes ahead untransformed.
     */
    private static void call3Float(Object matrices, String name, float a, float b, float c) {
        try {
            matrices.getClass().getMethod(name, float.class, float.class, float.class)
                    .invoke(matrices, a, b, c);
        } catch (NoSuchMethodException e) {
            try {
                matrices.getClass().getMethod(name, float.class, float.class)
                        .invoke(matrices, a, b);
            } catch (Throwable ignored) {
            }
        } catch (Throwable ignored) {
            // ошибку рендера не пробрасываем наружу
        }
    }

    private static void invoke(class_332 context, String name) {
        try {
            // Calls a no-argument method of that name on the matrix object. If it is missing, the
            // call does nothing.
            context.method_51448().getClass().getMethod(name).invoke(context.method_51448());
        } catch (Throwable ignored) {
        }
    }
}
