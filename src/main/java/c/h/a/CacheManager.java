package c.h.a;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The screens' JSON cache: text files in the app's own storage. */
public class CacheManager {
    private final Context context;

    public CacheManager(Context context) {
        this.context = context;
    }

    /** The folder of the cache files. */
    public String getCacheFolderPath() {
        return context.getFilesDir().getAbsolutePath();
    }

    /** Whether the file at path exists. */
    public boolean fileExists(String path) {
        return new File(path).exists();
    }

    /** The text of the file at path, or null when it can't be read. */
    public String readFile(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes text to the file at path. */
    public void writeFile(String path, String text) {
        try {
            Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
