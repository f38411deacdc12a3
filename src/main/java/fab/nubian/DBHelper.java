/*
 * Keeps records in one SQLite table, "items", inside an app-local database file and offers insert,
 * fetch-by-id, count, update, delete and name-listing operations on it. The open helper creates
 * the table the first time the database is opened. When the version passed to the constructor
 * rises, it drops the table and recreates it. Insert and update build identical ContentValues from
 * the same long parameter list. Each method obtains its own database handle, so callers need no
 * setup call or particular order.
 */
package fab.nubian;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "MyDBName.db";
    public static final String ITEMS_TABLE_NAME = "items";
    /**
     * Declared as "integer primary key", so SQLite makes this column the rowid alias; insertItem
     * never supplies it, and SQLite assigns the next rowid automatically.
     */
    public static final String ITEMS_COLUMN_ID = "id";
    public static final String ITEMS_COLUMN_NAME = "name";
    public static final String ITEMS_COLUMN_ELU = "elu";
    public static final String ITEMS_COLUMN_ELS = "els";
    public static final String ITEMS_COLUMN_A = "a";
    public static final String ITEMS_COLUMN_B = "b";
    public static final String ITEMS_COLUMN_C = "c";
    public static final String ITEMS_COLUMN_D = "d";
    public static final String ITEMS_COLUMN_E = "e";
    public static final String ITEMS_COLUMN_FE = "fe";
    public static final String ITEMS_COLUMN_HARL= "harl";
    public static final String ITEMS_COLUMN_FC28 = "fc28";
    public static final String ITEMS_COLUMN_AGE = "age";
    public static final String ITEMS_COLUMN_FBU = "fbu";
    public static final String ITEMS_COLUMN_FSU = "fsu";
    public static final String ITEMS_COLUMN_LAUL = "laul";
    public static final String ITEMS_COLUMN_U = "u";
    public static final String ITEMS_COLUMN_ALPHA = "alpha";
    public static final String ITEMS_COLUMN_AS1 = "as1";
    public static final String ITEMS_COLUMN_AS2 = "as2";
    public static final String ITEMS_COLUMN_STRUCTURE = "structure";
    public static final String ITEMS_COLUMN_CONDITION = "condition";
    public static final String ITEMS_COLUMN_PARAM1 = "param1";
    public static final String ITEMS_COLUMN_PARAM2 = "param2";
    public static final String ITEMS_COLUMN_PARAM3 = "param3";
    public static final String ITEMS_COLUMN_PARAM4 = "param4";
    public static final String ITEMS_COLUMN_PARAM5 = "param5";
    public static final String ITEMS_COLUMN_PARAM6 = "param6";
    public static final String ITEMS_COLUMN_PARAM7 = "param7";

    private HashMap map;

    public DBHelper(Context context)
    {
        // Version 1 with a null cursor factory; raising this number makes SQLiteOpenHelper call
        // onUpgrade on the next open of an existing database.
        super(context, DATABASE_NAME , null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except id is declared text, so SQLite's text affinity stores the doubles
        // and the int written by insertItem and updateItem in their text form; reading them back
        // as numbers means parsing that text.
        db.execSQL(
                "create table " + ITEMS_TABLE_NAME + " (" + ITEMS_COLUMN_ID + " integer primary key, " + ITEMS_COLUMN_NAME + " text, " + " " + ITEMS_COLUMN_ELU + " text, " + " " + ITEMS_COLUMN_ELS + " text, " + " " + ITEMS_COLUMN_A + " text, " + " " + ITEMS_COLUMN_B + " text, " + " " + ITEMS_COLUMN_C + " text, " + " " + ITEMS_COLUMN_D + " text, " + " " + ITEMS_COLUMN_E + " text, " +
                                                            ITEMS_COLUMN_FE + " text, " + " " + ITEMS_COLUMN_HARL + " text, " + " " + ITEMS_COLUMN_FC28 + " text, " + " " + ITEMS_COLUMN_AGE + " text, " + ITEMS_COLUMN_FBU + " text, " + " " + ITEMS_COLUMN_FSU + " text, " + " " + ITEMS_COLUMN_LAUL + " text, " + " " + ITEMS_COLUMN_U + " text, " + " " + ITEMS_COLUMN_ALPHA + " text, " + " " +
                                                            ITEMS_COLUMN_AS1+ " text, " + " " + ITEMS_COLUMN_AS2 + " text, " + " " + ITEMS_COLUMN_STRUCTURE + " text," + ITEMS_COLUMN_CONDITION + " text," +
                                                            ITEMS_COLUMN_PARAM1 + " text," + ITEMS_COLUMN_PARAM2 + " text," + ITEMS_COLUMN_PARAM3 + " text," + ITEMS_COLUMN_PARAM4 + " text," + ITEMS_COLUMN_PARAM5 + " text," + ITEMS_COLUMN_PARAM6 + " text," + ITEMS_COLUMN_PARAM7 + " text)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every stored row on any version change, so an upgrade never
        // carries data forward.
        db.execSQL("DROP TABLE IF EXISTS items");
        onCreate(db);
    }

    /**
     * The caller passes every field; there is no id parameter because the key is assigned by
     * SQLite on insert.
     */
    public boolean insertItem (String name, double elu, double els, double a, double b, double c, double d, double e, double fe, double harl, double fc28, double age, double fbu, double fsu, double laul, double u, double alpha
            , double as1, double as2, int structure, String condition, double param1, double param2, double param3, double param4, double param5, double param6, double param7)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // These keys are literals and must stay equal to the values of the column constants
        // above; changing a constant's value alone breaks inserts and updates.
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
        // The structure value is stored from an int, unlike the double fields; condition may be
        // null, and a null is stored as SQL NULL.
        contentValues.put("structure", structure);
        contentValues.put("condition", condition);
        contentValues.put("param1", param1);
        contentValues.put("param2", param2);
        contentValues.put("param3", param3);
        contentValues.put("param4", param4);
        contentValues.put("param5", param5);
        contentValues.put("param6", param6);
        contentValues.put("param7", param7);
        // insert reports failure by returning -1 rather than throwing, and that return value is
        // not read here, so the method returns true whenever no exception occurs.
        db.insert("items", null, contentValues);
        return true;
    }

    /**
     * Returns the open Cursor positioned before its first row; the caller must move it to the
     * first row and close it. For id 5 the query is "select * from items where id=5", and an
     * unknown id yields an empty cursor.
     */
    public Cursor getData(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from items where id="+id+"", null );
        return res;
    }

    public int numberOfRows()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries returns a long, which the cast narrows to int.
        int numRows = (int) DatabaseUtils.queryNumEntries(db, ITEMS_TABLE_NAME);
        return numRows;
    }

    /**
     * Overwrites every column of the row whose id matches, so callers must pass all current
     * values, not just the changed ones; a null id throws when it is unboxed for Integer.toString.
     */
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
        // The id is bound as a string argument, and SQLite converts it for comparison against the
        // integer key. An id with no row updates nothing.
        db.update("items", contentValues, "id = ? ", new String[] { Integer.toString(id) } );
        return true;
    }

    public Integer deleteItem (Integer id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows removed: 1 when the id exists, 0 when it does not.
        return db.delete("items",
                "id = ? ",
                new String[] { Integer.toString(id) });
    }

    /**
     * Returns only the name column of each row, in the order SQLite returns them, not whole
     * records.
     */
    public ArrayList getAllItem()
    {
        ArrayList array_list = new ArrayList();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from items", null );
        // On an empty table moveToFirst fails and the cursor is already after the last row, so the
        // loop is skipped and an empty list is returned.
        res.moveToFirst();

        while(res.isAfterLast() == false){
            // The column index is looked up by name for each row; a row whose name is NULL adds a
            // null entry to the list.
            array_list.add(res.getString(res.getColumnIndex(ITEMS_COLUMN_NAME)));
            res.moveToNext();
        }
        // The cursor is closed here because it never leaves this method, unlike the one returned
        // by getData.
        res.close();
        return array_list;
    }
}
