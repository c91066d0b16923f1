/*
 * Answers media content queries by building a fresh in-memory SQLite table on every query. The
 * table holds one row per image or video file lying directly in the public Pictures and Movies
 * folders, and the caller's projection, selection, sort order and limit are then run against it.
 * The address decides which rows qualify: all files, images only or videos only, and a trailing
 * number narrows this to the one row whose _id equals it. Each _id is derived from the file's
 * absolute path, and openFile and getType find the file again by recomputing that id, so an id
 * holds for as long as the path does. Inserts throw, and deletes and updates change nothing.
 */
package com.talrarex.xbsh.lxsh;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the host's media store (Android's media provider, authority "media"), which this host
 * lacks: it answers media queries (the picture picker's album and page queries: projection,
 * SQL selection, sort order and the limit of a query bundle) from the files now in the device's Pictures
 * (images) and Movies (videos) folders, one row a file, and opens a row's file by its content address.
 */
public final class MediaStoreHost extends ContentProvider {

    /**
     * A projection, selection or sort order naming any column not listed here fails when the SQL
     * is compiled.
     */
    private static final String COLUMNS = "_id INTEGER, _data TEXT, mime_type TEXT, width INTEGER, height INTEGER,"
            + " duration INTEGER, _size INTEGER, bucket_display_name TEXT, _display_name TEXT, bucket_id INTEGER,"
            + " date_added INTEGER, date_modified INTEGER, orientation INTEGER, media_type INTEGER";

    @Override
    public boolean onCreate() {
        // Nothing to set up, since every query reads the folders afresh.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        // A null bundle counts as empty, so selection, arguments, sort order and limit are all
        // absent.
        args = args == null ? Bundle.EMPTY : args;
        return answer(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // This older form of query carries no limit.
        return answer(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    private Cursor answer(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder,
            String limit) {
        String where = kind(uri);
        // Addresses outside the three tables get an empty cursor with the requested columns, or
        // only _id when no columns were requested.
        if (where == null) {
            return new MatrixCursor(projection == null ? new String[] {"_id"} : projection);
        }
        // For /external/images/media/42 this adds _id = ? and puts 42 first among the arguments,
        // because that placeholder comes before any placeholder in the caller's selection.
        if (uri.getLastPathSegment().matches("\\d+")) {
            where += " AND _id = ?";
            List<String> args = new ArrayList<>();
            args.add(uri.getLastPathSegment());
            if (selectionArgs != null) {
                args.addAll(Arrays.asList(selectionArgs));
            }
            selectionArgs = args.toArray(new String[0]);
        }
        // the files go into a table in memory, so the caller's SQL is answered as the media provider answers it
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            // create(null) opens an in-memory database, so the table lasts only for this query and
            // is dropped when finally closes it.
            db.execSQL("CREATE TABLE files (" + COLUMNS + ")");
            for (File file : files()) {
                db.insert("files", null, row(file));
            }
            // For projection [_id], sort date_added DESC and limit 10 on images, this gives SELECT
            // _id FROM files WHERE media_type = 1 ORDER BY date_added DESC LIMIT 10; the brackets
            // keep an OR in the caller's selection from widening the address's condition.
            String sql = "SELECT " + (projection == null ? "*" : String.join(", ", projection)) + " FROM files WHERE "
                    + where + (selection == null ? "" : " AND (" + selection + ")")
                    + (sortOrder == null ? "" : " ORDER BY " + sortOrder) + (limit == null ? "" : " LIMIT " + limit);
            try (Cursor rows = db.rawQuery(sql, selectionArgs)) {
                // Rows are copied out because the database closes before the caller reads them;
                // integers stay Long, NULL stays null, and every other value is read as text.
                MatrixCursor answer = new MatrixCursor(rows.getColumnNames());
                while (rows.moveToNext()) {
                    Object[] values = new Object[rows.getColumnCount()];
                    for (int i = 0; i < values.length; i++) {
                        int type = rows.getType(i);
                        values[i] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) rows.getLong(i)
                                : type == Cursor.FIELD_TYPE_NULL ? null : rows.getString(i);
                    }
                    answer.addRow(values);
                }
                return answer;
            }
        } finally {
            db.close();
        }
    }

    /** The rows a content address covers (all files, images or videos), or null for other tables. */
    private static String kind(Uri uri) {
        String path = uri.getPath();
        // The optional /N lets single-row addresses share their table's condition; 1 = 1 keeps the
        // WHERE clause valid when every file qualifies, and 1 and 3 are the media_type values that
        // row stores.
        if (path.matches("/external/file(/\\d+)?")) {
            return "1 = 1";
        } else if (path.matches("/external/images/media(/\\d+)?")) {
            return "media_type = 1";
        } else if (path.matches("/external/video/media(/\\d+)?")) {
            return "media_type = 3";
        }
        return null;
    }

    private static File[] files() {
        // Only files directly inside these folders count, not those in subfolders, and only those
        // whose extension mimeType knows; a missing folder adds nothing.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        List<File> files = new ArrayList<>();
        for (File folder : new File[] {pictures, movies}) {
            File[] list = folder.listFiles();
            for (File file : list == null ? new File[0] : list) {
                if (file.isFile() && mimeType(file) != null) {
                    files.add(file);
                }
            }
        }
        return files.toArray(new File[0]);
    }

    private static ContentValues row(File file) {
        String mimeType = mimeType(file);
        ContentValues row = new ContentValues();
        row.put("_id", id(file));
        row.put("_data", file.getAbsolutePath());
        row.put("mime_type", mimeType);
        if (mimeType.startsWith("image/")) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Only the header is read for the size, so no pixels are decoded.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            row.put("width", bounds.outWidth);
            row.put("height", bounds.outHeight);
            row.put("media_type", 1);
        } else {
            // Duration is in milliseconds; a missing value or a failed read stores 0.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                row.put("duration", duration == null ? 0 : Long.parseLong(duration));
            } catch (RuntimeException e) {
                row.put("duration", 0);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing was opened
                }
            }
            row.put("media_type", 3);
        }
        row.put("_size", file.length());
        // The bucket is the parent folder, so its name is Pictures or Movies.
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("_display_name", file.getName());
        // as the media provider does, a folder's bucket is the hash of its path in lower case
        row.put("bucket_id", file.getParentFile().getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        // Seconds from the modification time in milliseconds: 5000 becomes 5.
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("orientation", 0);
        return row;
    }

    private static long id(File file) {
        // Masking the sign bit keeps the id non-negative: a hash of -5 becomes 2147483643.
        return file.getAbsolutePath().hashCode() & 0x7fffffffL;
    }

    private static String mimeType(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        // The extension is the text after the last dot, so a name without a dot is matched whole;
        // unknown extensions give null, and files then leaves that file out.
        String extension = name.substring(name.lastIndexOf('.') + 1);
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return "image/" + extension;
            case "mp4":
            case "webm":
                return "video/" + extension;
            case "3gp":
                return "video/3gpp";
            case "mkv":
                return "video/x-matroska";
            default:
                return null;
        }
    }

    private static File file(Uri uri) throws FileNotFoundException {
        // A numeric id under any of the three tables finds its file whatever the file's kind; the
        // id is checked against the current files, so a file removed since the query throws.
        if (kind(uri) != null && uri.getLastPathSegment().matches("\\d+")) {
            for (File file : files()) {
                if (String.valueOf(id(file)).equals(uri.getLastPathSegment())) {
                    return file;
                }
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Always opened read-only, whatever mode is requested.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        try {
            // Unknown addresses give null rather than an exception.
            return mimeType(file(uri));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the device's media is only read here");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
