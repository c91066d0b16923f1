package d.n.d.m;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Stand-in for EasyHttp's content-URI file (FileContentResolver): a File named fileName whose
 * bytes are read from the uri through the content resolver when it is uploaded.
 */
public class e_2 extends File {

    private final Context context;
    private final Uri uri;

    public e_2(Context context, Uri uri, String fileName) {
        super(fileName);
        this.context = context;
        this.uri = uri;
    }

    public InputStream openInputStream() throws FileNotFoundException {
        return context.getContentResolver().openInputStream(uri);
    }
}
