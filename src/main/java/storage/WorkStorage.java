package storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The saved works: the jpg/jpeg/png files in Pictures/NameOnCake, where the editor saves. The list
 * is in saving order (oldest first) and may be changed by the caller.
 */
public class WorkStorage {
    private final Context context;

    public WorkStorage(Context context) {
        this.context = context;
    }

    public List<String> getSavedPaths() {
        List<String> paths = new ArrayList<>();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "NameOnCake");
        File[] files = folder.listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
