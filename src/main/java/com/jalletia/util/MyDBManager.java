package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The local database "wdsj.db", made on its first open from assets/wdsj.sql. Queries run
 * synchronously on the calling thread; an SQL error is logged and ends the query.
 */
public final class MyDBManager {
    static SQLiteDatabase db;
    static Context dbContext;

    private MyDBManager() {
    }

    /** Called once a row, with the cursor on that row. */
    public interface OnRowListener {
        void onRow(Cursor c);
    }

    static synchronized SQLiteDatabase open() {
        final Context ctx = StringResources.getContext();
        if (db == null || dbContext != ctx) {
            if (db != null)
                db.close();
            dbContext = ctx;
            db = new SQLiteOpenHelper(ctx, "wdsj.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase d) {
                    try (InputStream in = ctx.getAssets().open("wdsj.sql")) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; )
                            out.write(buf, 0, n);
                        for (String sql : out.toString("UTF-8").split(";\n"))
                            if (!sql.trim().isEmpty())
                                d.execSQL(sql);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        return db;
    }

    public static void query(String sql, OnRowListener listener) {
        query(sql, null, listener);
    }

    /** Runs sql with its ? parameters bound to args and calls listener once a row, in order. */
    public static void query(String sql, String[] args, OnRowListener listener) {
        try (Cursor c = open().rawQuery(sql, args)) {
            while (c.moveToNext())
                listener.onRow(c);
        } catch (SQLException e) {
            StringResources.log("query " + sql + ": " + e);
        }
    }

    /** value as a complete SQL string literal (a quote in it doubled); NULL for null. */
    public static String quote(String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    /** The column's text, null for NULL or a missing column. */
    public static String getString(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 ? null : c.getString(i);
    }

    /** The column's number, 0 for NULL or a missing column. */
    public static int getInt(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 ? 0 : c.getInt(i);
    }
}
