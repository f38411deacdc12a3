package fab.nubian;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Owns the single "items" table; each row holds a name, numeric inputs, a structure code and a
 * condition string.
 */
public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "MyDBName.db";
    public static final String CONTACTS_TABLE_NAME = "items";
    public static final String CONTACTS_COLUMN_ID = "id";
    public static final String CONTACTS_COLUMN_NAME = "name";
    public static final String CONTACTS_COLUMN_3 = "elu";
    public static final String CONTACTS_COLUMN_4 = "els";
    public static final String CONTACTS_COLUMN_5 = "a";
    public static final String CONTACTS_COLUMN_6 = "b";
    public static final String CONTACTS_COLUMN_7 = "c";
    public static final String CONTACTS_COLUMN_8 = "d";
    public static final String CONTACTS_COLUMN_9 = "e";
    public static final String CONTACTS_COLUMN_10 = "fe";
    public static final String CONTACTS_COLUMN_11= "harl";
    public static final String CONTACTS_COLUMN_12 = "fc28";
    public static final String CONTACTS_COLUMN_13 = "age";
    public static final String CONTACTS_COLUMN_14 = "fbu";
    public static final String CONTACTS_COLUMN_15 = "fsu";
    public static final String CONTACTS_COLUMN_16 = "laul";
    public static final String CONTACTS_COLUMN_17 = "u";
    public static final String CONTACTS_COLUMN_18 = "alpha";
    public static final String CONTACTS_COLUMN_19 = "as1";
    public static final String CONTACTS_COLUMN_20 = "as2";
    public static final String CONTACTS_COLUMN_21 = "structure";
    public static final String CONTACTS_COLUMN_22 = "condition";
    public static final String CONTACTS_COLUMN_23 = "param1";
    public static final String CONTACTS_COLUMN_24 = "param2";
    public static final String CONTACTS_COLUMN_25 = "param3";
    public static final String CONTACTS_COLUMN_26 = "param4";
    public static final String CONTACTS_COLUMN_27 = "param5";
    public static final String CONTACTS_COLUMN_28 = "param6";
    public static final String CONTACTS_COLUMN_29 = "param7";

    private HashMap map;

    public DBHelper(Context context)
    {
        // Version 1 is what SQLiteOpenHelper compares with the file's stored version; a higher
        // value here runs onUpgrade on the next open.
        super(context, DATABASE_NAME , null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column but id has TEXT affinity, so SQLite stores the doubles and the structure
        // int as text, and reads give strings such as "2.5". The id column aliases the rowid, so
        // inserts without an id get the next rowid.
        db.execSQL(
                "create table " + CONTACTS_TABLE_NAME + " (" + CONTACTS_COLUMN_ID + " integer primary key, " + CONTACTS_COLUMN_NAME + " text, " + " " + CONTACTS_COLUMN_3 + " text, " + " " + CONTACTS_COLUMN_4 + " text, " + " " + CONTACTS_COLUMN_5 + " text, " + " " + CONTACTS_COLUMN_6 + " text, " + " " + CONTACTS_COLUMN_7 + " text, " + " " + CONTACTS_COLUMN_8 + " text, " + " " + CONTACTS_COLUMN_9 + " text, " +
                                                            CONTACTS_COLUMN_10 + " text, " + " " + CONTACTS_COLUMN_11 + " text, " + " " + CONTACTS_COLUMN_12 + " text, " + " " + CONTACTS_COLUMN_13 + " text, " + CONTACTS_COLUMN_14 + " text, " + " " + CONTACTS_COLUMN_15 + " text, " + " " + CONTACTS_COLUMN_16 + " text, " + " " + CONTACTS_COLUMN_17 + " text, " + " " + CONTACTS_COLUMN_18 + " text, " + " " +
                                                            CONTACTS_COLUMN_19+ " text, " + " " + CONTACTS_COLUMN_20 + " text, " + " " + CONTACTS_COLUMN_21 + " text," + CONTACTS_COLUMN_22 + " text," +
                                                            CONTACTS_COLUMN_23 + " text," + CONTACTS_COLUMN_24 + " text," + CONTACTS_COLUMN_25 + " text," + CONTACTS_COLUMN_26 + " text," + CONTACTS_COLUMN_27 + " text," + CONTACTS_COLUMN_28 + " text," + CONTACTS_COLUMN_29 + " text)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every stored row, so raising the version passed to the
        // constructor empties the table.
        db.execSQL("DROP TABLE IF EXISTS items");
        onCreate(db);
    }

    /**
     * Parameters follow the column order of the create statement, one per column except id.
     */
    public boolean insertItem (String name, double elu, double els, double a, double b, double c, double d, double e, double fe, double harl, double fc28, double age, double fbu, double fsu, double laul, double u, double alpha
            , double as1, double as2, int structure, String condition, double param1, double param2, double param3, double param4, double param5, double param6, double param7)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // These keys are literals and must stay equal to the column constants above; renaming a
        // constant alone breaks inserts and updates.
        contentValues.put("name", name);
        contentValues.put("elu", elu);
        contentValues.put("els", els);
        contentValues.put("a", a);
        contentValues.put("b", b);
        contentValues.put("c", c);
        contentValues.put("d", d);
        contentValues.put("e", e);
        contentValues.put("fe", fe);
        contentValues.put("harl",harl);
        contentValues.put("fc28", fc28);
        contentValues.put("age", age);
        contentValues.put("fbu", fbu);
        contentValues.put("fsu", fsu);
        contentValues.put("laul", laul);
        contentValues.put("u", u);
        contentValues.put("alpha", alpha);
        contentValues.put("as1", as1);
        contentValues.put("as2", as2);
        contentValues.put("structure", structure);
        contentValues.put("condition", condition);
        contentValues.put("param1", param1);
        contentValues.put("param2", param2);
        contentValues.put("param3", param3);
        contentValues.put("param4", param4);
        contentValues.put("param5", param5);
        contentValues.put("param6", param6);
        contentValues.put("param7", param7);
        db.insert("items", null, contentValues);
        return true;
    }

    public Cursor getData(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // The caller owns the returned cursor; it starts before the first row and holds no rows
        // when the id is absent.
        Cursor res =  db.rawQuery( "select * from items where id="+id+"", null );
        return res;
    }

    public int numberOfRows()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries returns a long; the cast assumes the count fits in an int.
        int numRows = (int) DatabaseUtils.queryNumEntries(db, CONTACTS_TABLE_NAME);
        return numRows;
    }

    public boolean updateItem (Integer id, String name, double elu, double els, double a, double b, double c, double d, double e, double fe, double harl, double fc28, double age, double fbu, double fsu, double laul, double u, double alpha
            , double as1, double as2, int structure, String condition, double param1, double param2, double param3, double param4, double param5, double param6, double param7)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("elu", elu);
        contentValues.put("els", els);
        contentValues.put("a", a);
        contentValues.put("b", b);
        contentValues.put("c", c);
        contentValues.put("d", d);
        contentValues.put("e", e);
        contentValues.put("fe", fe);
        contentValues.put("harl",harl);
        contentValues.put("fc28", fc28);
        contentValues.put("age", age);
        contentValues.put("fbu", fbu);
        contentValues.put("fsu", fsu);
        contentValues.put("laul", laul);
        contentValues.put("u", u);
        contentValues.put("alpha", alpha);
        contentValues.put("as1", as1);
        contentValues.put("as2", as2);
        contentValues.put("structure", structure);
        contentValues.put("condition", condition);
        contentValues.put("param1", param1);
        contentValues.put("param2", param2);
        contentValues.put("param3", param3);
        contentValues.put("param4", param4);
        contentValues.put("param5", param5);
        contentValues.put("param6", param6);
        contentValues.put("param7", param7);
        // Every column is overwritten, so callers must pass all current values, not just changed
        // ones. A null id throws NullPointerException when unboxed here.
        db.update("items", contentValues, "id = ? ", new String[] { Integer.toString(id) } );
        return true;
    }

    public Integer deleteItem (Integer id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows removed, 0 when no row has this id.
        return db.delete("items",
                "id = ? ",
                new String[] { Integer.toString(id) });
    }

    public ArrayList getAllItem()
    {
        ArrayList array_list = new ArrayList();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from items", null );
        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list returned.
        res.moveToFirst();

        while(res.isAfterLast() == false){
            // Only the name column is collected; a row with a null name adds null to the list.
            array_list.add(res.getString(res.getColumnIndex(CONTACTS_COLUMN_NAME)));
            res.moveToNext();
        }
        res.close();
        return array_list;
    }
}
