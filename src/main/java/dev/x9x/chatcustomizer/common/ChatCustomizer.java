/*
 * Keeps the mod's one shared chat config and its JSON file. initialize must run first, because it
 * sets the path that save writes to. It reads that file with Gson, and when the read throws an
 * IOException, such as for a missing file, it saves the defaults instead. save replaces the
 * in-memory config before writing, so a failed write still leaves the new config in use.
 */
package dev.x9x.chatcustomizer.common;

import com.google.gson.Gson;
import dev.x9x.chatcustomizer.common.config.ChatConfig;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ChatCustomizer {
    public static final Logger LOGGER = LoggerFactory.getLogger("chatcustomizer");
    public static final Gson GSON = new Gson();
    private static ChatConfig config;
    private static Path file;

    public static void initialize(Path configDir) {
        file = configDir.resolve("chatcustomizer.json");
        try {
            config = GSON.fromJson(Files.readString(file), ChatConfig.class);
        } catch (IOException e) {
            save(ChatConfig.DEFAULTS);
        }
    }

    public static ChatConfig config() {
        return config;
    }

    public static void save(ChatConfig newConfig) {
        config = newConfig;
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
