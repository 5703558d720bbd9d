/*
 * Response cache in files under the app's cache folder (cache/netlib), one file per key, named by
 * the key's SHA-1.
 */
package netlib.http.core.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DiskCache extends Cache {

    /**
     * The constructor only names the folder and put creates it when needed, so get before any put
     * finds no file and returns null.
     */
    private final File folder;

    public DiskCache(Context context) {
        this.folder = new File(context.getCacheDir(), "netlib");
    }

    @Override
    public synchronized byte[] get(String key) {
        File file = fileFor(key);
        // A missing key and a failed read both give null, so callers can't tell the two apart.
        if (!file.isFile()) return null;
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public synchronized void put(String key, byte[] data) {
        // If the folder is absent and can't be created, the entry is dropped without any error.
        if (!folder.isDirectory() && !folder.mkdirs()) return;
        // FileOutputStream truncates an existing file, so a second put for the same key replaces
        // the earlier data.
        try (FileOutputStream out = new FileOutputStream(fileFor(key))) {
            out.write(data);
        } catch (IOException ignored) {
            // a cache that cannot write only loses its fallback
        }
    }

    private File fileFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            // The 20 digest bytes become a fixed 40-character lowercase hex name, two digits per
            // byte, so the same key always maps to the same file.
            for (byte b : digest) name.append(String.format("%02x", b));
            return new File(folder, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
