package app.quiz;

import java.io.File;

/**
 * A file as a resource; it has size 1 and nothing to recycle.
 */
public class FileResource implements Resource<File> {
    public final File file;

    public FileResource(File file) {
        this.file = file;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @Override
    public File get() {
        return file;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
