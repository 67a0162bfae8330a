/*
 * Supplies a prebuilt recipe database shipped in the app's assets. openDataBase copies it into the
 * app's databases folder when absent, and getDetails then reads one type's recipes through the
 * helper's own connection. The copy and path code use a static context set by the constructor, so
 * a helper must be built before they run.
 */
package com.food.adukkala;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.food.adukkala.models.Recipe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SqlLiteDbHelper extends SQLiteOpenHelper {

    private static final String DB_PATH_SUFFIX = "/databases/";

    private static final String DATABASE_NAME = "reci.sqlite";
    private static final int DATABASE_VERSION = 1;
    static Context ctx;

    public SqlLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        ctx = context;
    }

    /**
     * Returns an empty list when no row has the given type_id. Columns are read by index, so
     * column 3 becomes the first Recipe argument and columns 4, 0, 1 and 2 follow in that order.
     */
    public ArrayList<Recipe> getDetails(String type_id) {
        SQLiteDatabase sdb = this.getReadableDatabase();
        ArrayList<Recipe> Details = new ArrayList<Recipe>();
        Cursor crs = sdb.rawQuery("SELECT * FROM `recipe_First Sheet` WHERE `type_id`= ?", new String[]{type_id});
        if (crs != null) {
            while (crs.moveToNext()) {
                Details.add(new Recipe(crs.getInt(3), crs.getString(4), crs.getString(0), crs.getString(1), crs.getString(2)));
            }
            crs.close();
            sdb.close();
        }
        return Details;
    }

    public void CopyDataBaseFromAsset() throws IOException {

        InputStream myInput;

        myInput = ctx.getAssets().open(DATABASE_NAME);

        String outFileName = getDatabasePath();

        // Creates the databases folder if it is missing, since FileOutputStream cannot create
        // parent directories.
        File f = new File(ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
        if (!f.exists())
            f.mkdir();

        OutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();


    }


    private static String getDatabasePath() {
        return ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX
                + DATABASE_NAME;
    }

    public SQLiteDatabase openDataBase() throws SQLException {
        File dbFile = ctx.getDatabasePath(DATABASE_NAME);

        // Copies only when the file is absent, so an existing database, with any changes, is kept
        // as it is.
        if (!dbFile.exists()) {
            try {
                CopyDataBaseFromAsset();
                System.out.println("Copying sucess from Assets folder");
            } catch (IOException e) {
                throw new RuntimeException("Error creating source database", e);
            }
        }

        // NO_LOCALIZED_COLLATORS opens the file without setting up the locale collator.
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
    }


    /**
     * Left empty because the schema and rows come from the copied asset, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
