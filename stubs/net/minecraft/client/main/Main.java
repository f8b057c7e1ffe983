// Stand-in for the game as Fabric starts it (not Minecraft): loads the mods on the class path, opens
// a GLFW window with no client API, runs 20 ticks a second and draws the open screen with Java2D.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1041;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5250;

import org.lwjgl.glfw.GLFW;

public final class Main {
    private static BufferedImage lastFrame;

    private Main() {}

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        if (System.getProperty("fabric-api.datagen") != null) {
            // With the datagen property set, this stub only runs the fabric-datagen entrypoints
            // and prints the pack count, whereas Fabric's data generation also runs the registered
            // providers and writes their output.
            System.out.println("Data generation: " + datagen().packs.size() + " pack(s)");
            return;
        }
        long window = start(new File(options.getOrDefault("--gameDir", ".")),
                Integer.parseInt(options.getOrDefault("--width", "854")),
                Integer.parseInt(options.getOrDefault("--height", "480"))).method_22683().method_4490();
        long nextTick = System.nanoTime();
        while (!GLFW.glfwWindowShouldClose(window)) {
            frame();
            if (System.nanoTime() >= nextTick) {
                tick();
                nextTick += 50_000_000L;
            }
            Thread.sleep(10);
        }
        GLFW.glfwTerminate();
    }

    /** Opens the window, loads the translations and runs the mods' main and client entrypoints. */
    public static class_310 start(File gameDir, int width, int height) throws Exception {
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not start");
        }
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        long handle = GLFW.glfwCreateWindow(width, height, "Minecraft (stand-in)", 0, 0);
        class_310 client = new class_310(gameDir, new class_1041(handle, width, height));
        GLFW.glfwSetKeyCallback(handle, (win, key, scancode, action, mods) -> {
            if (action != GLFW.GLFW_PRESS) {
                return;
            }
            if (key == GLFW.GLFW_KEY_F2) {
                screenshot(gameDir);
            } else if (client.field_1755 != null) {
                if (key == GLFW.GLFW_KEY_ESCAPE) {
                    // Escape always clears the open screen here, whereas Minecraft passes Escape
                    // to the screen, whose close handling can return to a parent screen instead.
                    client.method_1507(null);
                }
            } else {
                KeyBindingHelper.REGISTERED.stream().filter(k -> k.code == key).forEach(class_304::press);
            }
        });
        GLFW.glfwSetScrollCallback(handle, (win, dx, dy) -> {
            if (client.field_1755 != null) {
                double[] x = new double[1];
                double[] y = new double[1];
                GLFW.glfwGetCursorPos(win, x, y);
                client.field_1755.method_25401(x[0], y[0], dx, dy);
            }
        });
        for (JsonObject mod : mods()) {
            InputStream lang = Main.class.getClassLoader()
                    .getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                try (InputStreamReader reader = new InputStreamReader(lang, StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                            .forEach(e -> class_5250.LANG.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }
        for (Object entrypoint : entrypoints("main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        return client;
    }

    /** Runs the mods' fabric-datagen entrypoints with one generator. */
    public static FabricDataGenerator datagen() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        for (Object entrypoint : entrypoints("fabric-datagen")) {
            ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
        }
        return generator;
    }

    /** One client tick, which ends with the END_CLIENT_TICK listeners. */
    public static void tick() {
        // Only END_CLIENT_TICK listeners fire here, whereas Fabric also fires START_CLIENT_TICK at
        // the start of each client tick.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
    }

    /** Takes the window's events, then draws the open screen with the mouse where it is. */
    public static BufferedImage frame() {
        GLFW.glfwPollEvents();
        class_310 client = class_310.method_1551();
        class_1041 window = client.method_22683();
        BufferedImage image = new BufferedImage(window.method_4486(), window.method_4502(), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        if (client.field_1755 != null) {
            double[] x = new double[1];
            double[] y = new double[1];
            GLFW.glfwGetCursorPos(window.method_4490(), x, y);
            client.field_1755.method_25394(new class_332(graphics), (int) x[0], (int) y[0], 0f);
        }
        graphics.dispose();
        lastFrame = image;
        return image;
    }

    private static void screenshot(File gameDir) {
        // A second screenshot within the same second overwrites the first file, whereas Minecraft
        // adds a numbered suffix to keep both.
        File file = new File(gameDir, "screenshots/"
                + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH.mm.ss")) + ".png");
        try {
            file.getParentFile().mkdirs();
            ImageIO.write(lastFrame, "png", file);
            System.out.println("Saved screenshot as " + file.getName());
        } catch (IOException e) {
            System.out.println("Couldn't save screenshot: " + e);
        }
    }

    private static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        return mods;
    }

    private static List<Object> entrypoints(String kind) throws Exception {
        List<Object> out = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(kind)) {
                for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                    // Each entry is taken as a plain class name built with its no-argument
                    // constructor, whereas Fabric Loader also accepts field and method references
                    // and object entries with an adapter.
                    out.add(Class.forName(name.getAsString()).getConstructor().newInstance());
                }
            }
        }
        return out;
    }
}
