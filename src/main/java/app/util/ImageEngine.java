package app.util;

/**
 * The picture picker's image loader; the picker asks nothing of it beyond being set.
 */
public final class ImageEngine implements com.luck.picture.lib.engine.ImageEngine {

    private static final ImageEngine INSTANCE = new ImageEngine();

    private ImageEngine() {}

    public static ImageEngine getInstance() {
        return INSTANCE;
    }
}
