/*
 * Stores the app's notes and lock settings in a local SQLite database of five tables, which the
 * nested SQLiteOpenHelper creates and seeds. Each data method gets its own database from the
 * helper, runs parameterised or concatenated SQL, and closes the database before returning, so
 * callers do not need to call open() first. A note lives either as a title row in TC_TITLE_MAIN
 * plus a content row, or as one row in TC_MYNOTE_NORMAL_CONTENT. TC_MYNOTE_CONFIG holds one row
 * with the second key, the failure limit and the failure count, and TC_VERIFY_CONTENT holds the
 * value used to test the master key. Several methods also write status strings into MyConst.
 */
package net.sydaria.mysecuritynote;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class MyNoteDBAdapter {

	/**
	 * Primary key column name shared by all five tables.
	 */
	public static final String KEY_ID = "_id";
	private static final int DATABASE_VERSION = 1;  // DB 버전
	private static final String DATABASE_NAME = "TC_MYNOTE_DB.db";  // DB 이름
	private static final String DATABASE_TABLE_TITLE_MAIN = "TC_TITLE_MAIN";  // 타이틀 테이블
	private static final String DATABASE_TABLE_CONTENT_ITEM = "TC_MYNOTE_CONTENT";  // 데이터 테이블
	private static final String DATABASE_TABLE_VERIFY_CONTENT = "TC_VERIFY_CONTENT";  // 본인 확인 정보 테이블
	private static final String DATABASE_TABLE_CONFIG = "TC_MYNOTE_CONFIG";
	private static final String DATABASE_TABLE_SECOND = "TC_MYNOTE_NORMAL_CONTENT";

	private final Context context;
	/**
	 * Reassigned by nearly every method to the database it opens; close() acts on whichever handle
	 * was assigned last.
	 */
	private SQLiteDatabase db;
	private MyNoteDBOpenHelper dbHelper;
//////////////////////////////////////////////////////////////////////
//  DB Queries
/////////////////////////////////////////////////////////////////////

	private static final String QUERY_MAIN_DELETE_MYNOTE_TITLE_CONTENT = "DELETE FROM " + DATABASE_TABLE_CONTENT_ITEM;

	/**
	 * Both DELETE prefixes have no WHERE clause; delmyNote appends one before running them.
	 */
	private static final String QUERY_MAIN_DELETE_TITLE = "DELETE FROM " + DATABASE_TABLE_TITLE_MAIN;
// configuration queries
	private static final String QUERY_MAIN_GET_SECOND_KEY = "SELECT SECOND_KEY "
			+"FROM " + DATABASE_TABLE_CONFIG
			+";";
	
	private static final String QUERY_MAIN_GET_MAX_COUNT = "SELECT MAX_COUNT "
			+"FROM " + DATABASE_TABLE_CONFIG
			+";";
	
	/**
	 * The value is concatenated after these UPDATE prefixes, and with no WHERE clause every config
	 * row is updated, which matches the single config row seeded in onOpen.
	 */
	private static final String QUERY_MAIN_UPDATE_MAX_COUNT = "UPDATE " + DATABASE_TABLE_CONFIG 
			+" SET MAX_COUNT = ";
	
	private static final String QUERY_MAIN_UPDATE_COUNT_VALUE = "UPDATE " + DATABASE_TABLE_CONFIG 
			+" SET COUNT_VALUE = ";
	
	/**
	 * Unlike the count updates, the second key is bound as a parameter.
	 */
	private static final String QUERY_MAIN_UPDATE_SECOND_KEY = "UPDATE " + DATABASE_TABLE_CONFIG 
			+" SET SECOND_KEY = ?";
// configuration queries end

	private static class MyNoteDBOpenHelper extends SQLiteOpenHelper {
		
		Context context;
		
		// title page
		private static final String DATABASE_CREATE1 = "create table "
				+ "TC_TITLE_MAIN (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, "
				+ "TITLE\t\ttext NOT NULL);";

		// data page
		private static final String DATABASE_CREATE2 = "create table "
				+ "TC_MYNOTE_CONTENT " + "(_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, "
				+ "TITLE_CODE     \tinteger NOT NULL, "
				+ "ITEM_NAME1     text , " + "ITEM_NOTE1\t\ttext , "
				+ "ITEM_NAME2     text , " + "ITEM_NOTE2\t\ttext , "
				+ "ITEM_NAME3     text , " + "ITEM_NOTE3\t\ttext , "
				+ "ITEM_NAME4     text , " + "ITEM_NOTE4\t\ttext , "
				+ "ITEM_NAME5     text , " + "ITEM_NOTE5\t\ttext , "
				+ "ETC01     \t\ttext);";
	
		// 검증 테이블
		private static final String DATABASE_CREATE3 = "create table "
			+ "TC_VERIFY_CONTENT (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ "ITEM_NAME \t\ttext);";
		
		// 본 앱 설정 테이블
		private static final String DATABASE_CREATE4 = "create table "
				+ "TC_MYNOTE_CONFIG (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, "
				+ "SECOND_KEY     text , " + "MAX_COUNT\t\tinteger , "
				+ "COUNT_VALUE\tinteger , " + "YYYYMMDD \t\ttext);";

// 2nd My Note
		// data page
		private static final String DATABASE_CREATE5 = "create table "
				+ "TC_MYNOTE_NORMAL_CONTENT " + "(_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, "
				+ "TITLE_NAME    \ttext NOT NULL, "
				+ "ITEM_NAME1     text , " + "ITEM_NOTE1\t\ttext , "
				+ "ITEM_NAME2     text , " + "ITEM_NOTE2\t\ttext , "
				+ "ITEM_NAME3     text , " + "ITEM_NOTE3\t\ttext , "
				+ "ITEM_NAME4     text , " + "ITEM_NOTE4\t\ttext , "
				+ "ITEM_NAME5     text , " + "ITEM_NOTE5\t\ttext , "
				+ "ETC01     \t\ttext);";


		public MyNoteDBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
				int version) {
			super(context, name, factory, version);
			this.context = context;
		}

		/**
		 * Column order here matters: the positional INSERTs in insertMyNote and insertMySecondNote
		 * expect _id, the title column, five name/note pairs, then ETC01.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE1);
			db.execSQL(DATABASE_CREATE2);
			db.execSQL(DATABASE_CREATE3);
			db.execSQL(DATABASE_CREATE4);
			db.execSQL(DATABASE_CREATE5);
		}
		
		/**
		 * SQLiteOpenHelper runs this on every open, including right after onCreate, so the config
		 * table always gets a row. The config readers below call moveToFirst and read column 0
		 * without checking, so they depend on that row.
		 */
		@Override
		public void onOpen(SQLiteDatabase db) {
			Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM TC_MYNOTE_CONFIG", null);
			cursor.moveToFirst();
			int count = cursor.getInt(0);
			
			if(count == 0) {
				// config data set
				final String QUERY_MAIN_INSERT = "INSERT INTO " + DATABASE_TABLE_CONFIG + 
							" (SECOND_KEY, MAX_COUNT, COUNT_VALUE) VALUES ('im1004',0,0);";
				db.execSQL(QUERY_MAIN_INSERT);
			}
			
			cursor.close();
		}
		
		/**
		 * Drops every table and rebuilds it, so all stored notes are lost on a version change;
		 * onOpen then reseeds the config row.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS TC_TITLE_MAIN");
			db.execSQL("DROP TABLE IF EXISTS TC_MYNOTE_CONTENT");
			db.execSQL("DROP TABLE IF EXISTS TC_VERIFY_CONTENT");
			db.execSQL("DROP TABLE IF EXISTS TC_MYNOTE_CONFIG");
			db.execSQL("DROP TABLE IF EXISTS TC_MYNOTE_NORMAL_CONTENT");
			onCreate(db);
		}
		
	}

	/**
	 * The database is not opened here; the helper opens it on the first get*Database call.
	 */
	public MyNoteDBAdapter(Context ctx) {
		context = ctx;

		dbHelper = new MyNoteDBOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// ---closes the database---
	public void close() {

		// Closes the handle most recently assigned to db.
		db.close();
	}

	// open database
	public void open() throws SQLiteException {
		// If a writable database cannot be obtained, a read-only one is used instead, so later
		// writes through this handle may fail.
		try {
			db = dbHelper.getWritableDatabase();
		} catch(SQLiteException ex) {
			db = dbHelper.getReadableDatabase();
		}
	}

	/**
	 * The scalar subquery looks up the title text by TITLE_CODE, and it yields null when no title
	 * row matches. Column 0 is the content row's own _ID, so title_code holds that id, not
	 * TITLE_CODE. The getter indices 0 to 11 must stay in the same order as the SELECT list.
	 */
	public ArrayList<MyNoteEntity> getMyNoteList() {
		db = dbHelper.getReadableDatabase();
		ArrayList<MyNoteEntity> list = new ArrayList<MyNoteEntity>();

		StringBuilder sbSQL = new StringBuilder();
		sbSQL.append("SELECT _ID, ");
		sbSQL.append("(SELECT TITLE FROM TC_TITLE_MAIN WHERE _ID = TITLE_CODE) AS TITLE_NAME, ");
		sbSQL.append("ITEM_NAME1, ITEM_NOTE1, ITEM_NAME2, ITEM_NOTE2, ITEM_NAME3, ITEM_NOTE3,");
		sbSQL.append("ITEM_NAME4, ITEM_NOTE4,ITEM_NAME5, ITEM_NOTE5 FROM TC_MYNOTE_CONTENT  ORDER BY _ID;");

		Cursor cursor = db.rawQuery(sbSQL.toString(), null);
		Log.d(MyConst.DEBUG, sbSQL.toString());
		// iterate to get each value.
		while (cursor.moveToNext()) {
			MyNoteEntity entity = new MyNoteEntity();
			entity.title_code = cursor.getInt(0);
			entity.title_name = cursor.getString(1);
			entity.title_name1 = cursor.getString(2);
			entity.title_note1 = cursor.getString(3);
			entity.title_name2 = cursor.getString(4);
			entity.title_note2 = cursor.getString(5);
			entity.title_name3 = cursor.getString(6);
			entity.title_note3 = cursor.getString(7);
			entity.title_name4 = cursor.getString(8);
			entity.title_note4 = cursor.getString(9);
			entity.title_name5 = cursor.getString(10);
			entity.title_note5 = cursor.getString(11);
			list.add(entity);
		}
		cursor.close();
		db.close();

		return list;
	}

	/**
	 * The title is read straight from TITLE_NAME, and title_code again receives the row _ID.
	 */
	public ArrayList<MyNoteEntity> getMySecondNoteList() {
		db = dbHelper.getReadableDatabase();
		ArrayList<MyNoteEntity> list = new ArrayList<MyNoteEntity>();

		StringBuilder sbSQL = new StringBuilder();
		sbSQL.append("SELECT _ID, ");
		sbSQL.append("TITLE_NAME, ");
		sbSQL.append("ITEM_NAME1, ITEM_NOTE1, ITEM_NAME2, ITEM_NOTE2, ITEM_NAME3, ITEM_NOTE3,");
		sbSQL.append("ITEM_NAME4, ITEM_NOTE4,ITEM_NAME5, ITEM_NOTE5 FROM TC_MYNOTE_NORMAL_CONTENT  ORDER BY _ID;");

		Cursor cursor = db.rawQuery(sbSQL.toString(), null);
		Log.d(MyConst.DEBUG, sbSQL.toString());
		// iterate to get each value.
		while (cursor.moveToNext()) {
			MyNoteEntity entity = new MyNoteEntity();
			entity.title_code = cursor.getInt(0);
			entity.title_name = cursor.getString(1);
			entity.title_name1 = cursor.getString(2);
			entity.title_note1 = cursor.getString(3);
			entity.title_name2 = cursor.getString(4);
			entity.title_note2 = cursor.getString(5);
			entity.title_name3 = cursor.getString(6);
			entity.title_note3 = cursor.getString(7);
			entity.title_name4 = cursor.getString(8);
			entity.title_note4 = cursor.getString(9);
			entity.title_name5 = cursor.getString(10);
			entity.title_note5 = cursor.getString(11);
			list.add(entity);
		}
		cursor.close();
		db.close();

		return list;
	}
	
	/**
	 * COUNT(1) always returns exactly one row, so on an empty table cnt is simply 0.
	 * String.valueOf turns a null title into the text "null", which is what gets compared.
	 */
	public boolean isTitleExist(String title)
	{
		boolean bIsExist = false;
		db = dbHelper.getReadableDatabase();
		StringBuilder sbSQL = new StringBuilder();
		sbSQL.append("SELECT COUNT(1) ");
		sbSQL.append(" FROM TC_TITLE_MAIN");
		sbSQL.append(" WHERE TITLE = ?;");
		
		Log.d(MyConst.DEBUG, sbSQL.toString());
		Cursor cursor = db.rawQuery(sbSQL.toString(), new String[] { String.valueOf(title) });
		cursor.moveToFirst();
		int cnt = cursor.getInt(0);
		
		if(cnt > 0) {
			bIsExist = true;
		}
		db.close();
		cursor.close();
		return bIsExist;
	}

	/**
	 * Same check as isTitleExist, but against TITLE_NAME in TC_MYNOTE_NORMAL_CONTENT.
	 */
	public boolean isSpareTitleExist(String title)
	{
		boolean bIsExist = false;
		db = dbHelper.getReadableDatabase();
		StringBuilder sbSQL = new StringBuilder();
		sbSQL.append("SELECT COUNT(1) ");
		sbSQL.append(" FROM TC_MYNOTE_NORMAL_CONTENT");
		sbSQL.append(" WHERE TITLE_NAME = ?;");

		Log.d(MyConst.DEBUG, sbSQL.toString());
		Cursor cursor = db.rawQuery(sbSQL.toString(), new String[] { String.valueOf(title) });
		cursor.moveToFirst();
		int cnt = cursor.getInt(0);

		if(cnt > 0) {
			bIsExist = true;
		}
		db.close();
		cursor.close();
		return bIsExist;
	}

	/**
	 * The title row must be inserted first, because the content INSERT finds TITLE_CODE with a
	 * subquery on that title. The two statements run without a transaction, so if the second
	 * fails, the title row stays. Null entity fields are stored as the text "null".
	 */
	public void insertMyNote(MyNoteEntity entity) {
		db = dbHelper.getWritableDatabase();
		// title inserts
		StringBuilder sbSQL1 = new StringBuilder();
		sbSQL1.append("INSERT INTO TC_TITLE_MAIN");
		sbSQL1.append(" VALUES( null");
		sbSQL1.append(", ?);");

		Log.d(MyConst.DEBUG, sbSQL1.toString());
		db.execSQL(sbSQL1.toString(), new Object[] { String.valueOf(entity.title_name) });
		// data inserts
		StringBuilder sbSQL2 = new StringBuilder();
		sbSQL2.append("INSERT INTO TC_MYNOTE_CONTENT");
		sbSQL2.append(" VALUES( null");
		sbSQL2.append(", (SELECT _id FROM TC_TITLE_MAIN WHERE TITLE = ?)");
		sbSQL2.append(", ?");
		sbSQL2.append(", ?");
		sbSQL2.append(", ?");
		sbSQL2.append(", ?");
		sbSQL2.append(", ?");
		sbSQL2.append(", ?");
		sbSQL2.append(", ?");
		sbSQL2.append(", ?");
		sbSQL2.append(", ?");
		sbSQL2.append(", ?");
		// ETC01 is always stored as an empty string.
		sbSQL2.append(", ''"+");");

		Log.d(MyConst.DEBUG, sbSQL2.toString());
		db.execSQL(sbSQL2.toString(), new Object[] {
				String.valueOf(entity.title_name),
				String.valueOf(entity.title_name1),
				String.valueOf(entity.title_note1),
				String.valueOf(entity.title_name2),
				String.valueOf(entity.title_note2),
				String.valueOf(entity.title_name3),
				String.valueOf(entity.title_note3),
				String.valueOf(entity.title_name4),
				String.valueOf(entity.title_note4),
				String.valueOf(entity.title_name5),
				String.valueOf(entity.title_note5) });
		db.close();
	}

	/**
	 * Binds 11 values after the null _id (the title, then five name/note pairs), then an empty
	 * ETC01, all in table column order.
	 */
	public void insertMySecondNote(MyNoteEntity entity) {
		db = dbHelper.getWritableDatabase();
		// data inserts
		StringBuilder sbSQL1 = new StringBuilder();
		sbSQL1.append("INSERT INTO TC_MYNOTE_NORMAL_CONTENT");
		sbSQL1.append(" VALUES( null");
		sbSQL1.append(", ?");
		sbSQL1.append(", ?");
		sbSQL1.append(", ?");
		sbSQL1.append(", ?");
		sbSQL1.append(", ?");
		sbSQL1.append(", ?");
		sbSQL1.append(", ?");
		sbSQL1.append(", ?");
		sbSQL1.append(", ?");
		sbSQL1.append(", ?");
		sbSQL1.append(", ?");
		sbSQL1.append(", ''"+");");

		Log.d(MyConst.DEBUG, sbSQL1.toString());
		db.execSQL(sbSQL1.toString(), new Object[] {
				String.valueOf(entity.title_name),
				String.valueOf(entity.title_name1),
				String.valueOf(entity.title_note1),
				String.valueOf(entity.title_name2),
				String.valueOf(entity.title_note2),
				String.valueOf(entity.title_name3),
				String.valueOf(entity.title_note3),
				String.valueOf(entity.title_name4),
				String.valueOf(entity.title_note4),
				String.valueOf(entity.title_name5),
				String.valueOf(entity.title_note5) });
		db.close();
	}

	/**
	 * Keeps TC_VERIFY_CONTENT to a single value. When any row exists, the UPDATE has no WHERE and
	 * overwrites ITEM_NAME in every row; otherwise one row is inserted.
	 */
	public void insertMyVerifyInfo(String myname) {
		db = dbHelper.getWritableDatabase();
		StringBuilder sbSql1 = new StringBuilder();
		sbSql1.append("SELECT COUNT(1) ");
		sbSql1.append(" FROM TC_VERIFY_CONTENT");
		sbSql1.append(";");
		Cursor cursor = db.rawQuery(sbSql1.toString(), null);
		cursor.moveToFirst();
		int cnt = cursor.getInt(0);
		
		StringBuilder sbSQL = new StringBuilder();
		if(cnt > 0) {
			sbSQL.append("UPDATE TC_VERIFY_CONTENT");
			sbSQL.append(" SET ITEM_NAME = ?;");
			Log.d(MyConst.DEBUG, sbSQL.toString());
		} else {
			sbSQL.append("INSERT INTO TC_VERIFY_CONTENT");
			sbSQL.append(" VALUES( null");
			sbSQL.append(", ?);");
			Log.d(MyConst.DEBUG, sbSQL.toString());
		}

		db.execSQL(sbSQL.toString(), new Object[] { String.valueOf(myname) });
		db.close();
		cursor.close();
	}
	
	/**
	 * True once insertMyVerifyInfo has stored a row.
	 */
	public boolean isVerifyNameExist() {
		db = dbHelper.getReadableDatabase();
		StringBuilder sbSql1 = new StringBuilder();
		sbSql1.append("SELECT COUNT(1) ");
		sbSql1.append(" FROM TC_VERIFY_CONTENT");
		sbSql1.append(";");
		Log.d(MyConst.DEBUG, sbSql1.toString());
		Cursor cursor = db.rawQuery(sbSql1.toString(), null);
		cursor.moveToFirst();
		int cnt = cursor.getInt(0);
		db.close();
		cursor.close();
		return cnt > 0;
	}
	
	/**
	 * Expects a row in TC_VERIFY_CONTENT; the stored ITEM_NAME is read before the try block and
	 * then tested by decrypting it with MyConst.MASTER_KEY. Outcomes: the key is empty gives ISOK
	 * "NO"; decrypt throws gives "FALSE"; otherwise "YES", the failure count is reset, and the
	 * method returns true.
	 */
	public boolean isVerifyMasterKey() {
		boolean bIsOK = false;
		db = dbHelper.getReadableDatabase();

		StringBuilder sbSQL = new StringBuilder();
		sbSQL.append("SELECT ITEM_NAME ");
		sbSQL.append(" FROM TC_VERIFY_CONTENT");
		sbSQL.append(";");
		Log.d(MyConst.DEBUG, sbSQL.toString());
		Cursor cursor = db.rawQuery(sbSQL.toString(), null);
		cursor.moveToFirst();
		String iME = cursor.getString(0);
		
		db.close();
		cursor.close();
		
		//변수에 있는 master key값이 올바른 것인가 아닌가 판단하는 것...
		try {
			if("".equals(MyConst.MASTER_KEY)) {
				MyConst.ISOK = "NO";
				return bIsOK;
			}
			// The decrypted value is discarded; only whether decrypt throws decides the result.
			MyNoteCrypto.decrypt(MyConst.MASTER_KEY, iME);
		} catch (Exception e) {
			MyConst.ISOK = "FALSE";
			return bIsOK;
		}
		MyConst.ISOK = "YES";
		clearCount();
		return true;
	}

	/**
	 * Resets COUNT_VALUE to 0 and skips the UPDATE when it is already 0.
	 */
	public void clearCount()
	{
		db = dbHelper.getReadableDatabase();

		StringBuilder sb = new StringBuilder();
		sb.append("SELECT COUNT_VALUE ");
		sb.append(" FROM TC_MYNOTE_CONFIG");
		sb.append(";");
		Cursor c1 = db.rawQuery(sb.toString(), null);
		c1.moveToFirst();
		int cnt = c1.getInt(0);

		if(cnt != 0) {
			StringBuilder sb2 = new StringBuilder();
			sb2.append("UPDATE TC_MYNOTE_CONFIG SET COUNT_VALUE = 0;");

			db.execSQL(sb2.toString());
		}

		db.close();
		c1.close();
	}
// config-include...
	public String getSecondKey() {
		// Reads SECOND_KEY from the first config row; until setSecondKey runs, this is the literal
		// seeded by onOpen or clearDB.
		String m_szKey = "";
		db = dbHelper.getReadableDatabase();
		
		Cursor cursor = db.rawQuery(QUERY_MAIN_GET_SECOND_KEY, null);
		cursor.moveToFirst();
		
		m_szKey = cursor.getString(0);
		
		cursor.close();
		db.close();
		return m_szKey;
	}

	public void setSecondKey(String secondKey) {
		db = dbHelper.getWritableDatabase();
		// The trailing space and the ";" added below only close the statement; the key itself is
		// bound as a parameter.
		final String sql = QUERY_MAIN_UPDATE_SECOND_KEY +" ";
		
		db.execSQL(sql + ";", new Object[] { String.valueOf(secondKey) });
		db.close();
	}
	
	/**
	 * The comparison is an exact, case-sensitive String.equals, so szInputKey must not be null. It
	 * sets MyConst.ISSE to "YES" or "NO" as a side effect.
	 */
	public boolean isVerifySecondKey(String szInputKey) {
		boolean bIsExist = false;
		db = dbHelper.getReadableDatabase();

		StringBuilder sb = new StringBuilder();
		sb.append("SELECT SECOND_KEY ");
		sb.append(" FROM TC_MYNOTE_CONFIG");
		sb.append(";");
		Log.d(MyConst.DEBUG, sb.toString());
		Cursor cursor = db.rawQuery(sb.toString(), null);
		cursor.moveToFirst();
		String secondKey = cursor.getString(0);
		
		db.close();
		cursor.close();
		
		if(szInputKey.equals(secondKey))
		{
			MyConst.ISSE = "YES";
			bIsExist = true;
		} else
		{
			MyConst.ISSE = "NO";
		}
		
		return bIsExist;
	}
	
	/**
	 * A limit of 0 means no limit (see chkCount).
	 */
	public int getMaxCount() {
		int m_count = 0;
		db = dbHelper.getReadableDatabase();
		
		Cursor cursor = db.rawQuery(QUERY_MAIN_GET_MAX_COUNT, null);
		cursor.moveToFirst();
		
		m_count = cursor.getInt(0);
		
		cursor.close();
		db.close();
		return m_count;
	}
	
	public void setMaxCount(int count) {
		db = dbHelper.getWritableDatabase();
		// The int is concatenated directly into the SQL text.
		final String sql = QUERY_MAIN_UPDATE_MAX_COUNT + count +" ";
		
		db.execSQL(sql + ";");
		db.close();
	}

	/**
	 * Read, increment, write: a stored COUNT_VALUE of 2 becomes 3. The read and the write are two
	 * separate statements.
	 */
	public void plusErrorCount() {
		db = dbHelper.getWritableDatabase();
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT COUNT_VALUE ");
		sb.append(" FROM TC_MYNOTE_CONFIG");
		sb.append(";");

		Cursor c1 = db.rawQuery(sb.toString(), null);
		c1.moveToFirst();
		int cnt = c1.getInt(0);
		c1.close();
		cnt++;

		final String sql = QUERY_MAIN_UPDATE_COUNT_VALUE + cnt +" ";

		db.execSQL(sql + ";");

		db.close();
	}

	/**
	 * Returns true only when the failure count has passed a non-zero limit, and resets the count
	 * in that case. Example: max 3 and count 4 resets and returns true; count 3 returns false; max
	 * 0 always returns false.
	 */
	public boolean chkCount() {
		boolean isClear = true;
		db = dbHelper.getWritableDatabase();

		// read max count and current count...
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT MAX_COUNT, COUNT_VALUE ");
		sb.append(" FROM TC_MYNOTE_CONFIG");
		sb.append(";");
		Cursor c1 = db.rawQuery(sb.toString(), null);
		c1.moveToFirst();
		int max = c1.getInt(0);
		int cnt = c1.getInt(1);
		c1.close();

		// if count is over the max count (0 means no limit)
		if(cnt > max && max != 0) {
			// reset current count
			StringBuilder sb2 = new StringBuilder();
			// The count restarts at 0, so the next failures are counted again from the start.
			sb2.append("UPDATE TC_MYNOTE_CONFIG SET COUNT_VALUE = 0 ");
			sb2.append(";");
			db.execSQL(sb2.toString());

			db.close();
			isClear = true;
		} else
		{
			db.close();
			isClear = false;
		}

		return isClear;
	}

// delete note by first title
	public void delmyNote(String title) {
			// Content is deleted before the title, because the subquery needs the title row to
			// exist to find its _id. The content row removed is the one whose _id equals that
			// title's _id.
			db = dbHelper.getWritableDatabase();

		StringBuilder sbSQL1 = new StringBuilder();
		sbSQL1.append(" WHERE _id = ");
		sbSQL1.append("(SELECT _id FROM TC_TITLE_MAIN WHERE TITLE = ?)");

		final String sql2 = MyNoteDBAdapter.QUERY_MAIN_DELETE_MYNOTE_TITLE_CONTENT + sbSQL1.toString()+";";
		db.execSQL(sql2, new Object[] { String.valueOf(title) });

		db.execSQL(MyNoteDBAdapter.QUERY_MAIN_DELETE_TITLE + " WHERE TITLE = ?;", new Object[] { String.valueOf(title) });

			db.close();
	}

	/**
	 * Deletes every spare note row whose TITLE_NAME matches exactly.
	 */
	public void delmySpareNote(String title) {
		db = dbHelper.getWritableDatabase();

		StringBuilder sbSQL1 = new StringBuilder();
		sbSQL1.append("DELETE FROM TC_MYNOTE_NORMAL_CONTENT WHERE ");
		sbSQL1.append("TITLE_NAME = ?;");

		db.execSQL(sbSQL1.toString(), new Object[] { String.valueOf(title) });

		db.close();
	}

	// erase all content at db
	public void clearDB() {
			// Wipes all data by dropping and recreating the five tables with the same schema as
			// the helper's onCreate. onOpen already ran when this handle opened, so the config row
			// is reinserted below; the config readers need it.
			db = dbHelper.getWritableDatabase();

			final String sqlClear1 = "DROP TABLE IF EXISTS TC_TITLE_MAIN";
			final String sqlClear2 = "DROP TABLE IF EXISTS TC_MYNOTE_CONTENT";
			final String sqlClear3 = "DROP TABLE IF EXISTS TC_VERIFY_CONTENT";
			final String sqlClear4 = "DROP TABLE IF EXISTS TC_MYNOTE_CONFIG";
			final String sqlClear5 = "DROP TABLE IF EXISTS TC_MYNOTE_NORMAL_CONTENT";

			db.execSQL(sqlClear1);
			db.execSQL(sqlClear2);
			db.execSQL(sqlClear3);
			db.execSQL(sqlClear4);
			db.execSQL(sqlClear5);

			final String sqlCreate1 = "create table "
				+ "TC_TITLE_MAIN (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, "
				+ "TITLE\t\ttext NOT NULL);";

		// data page
			final String sqlCreate2 = "create table "
				+ "TC_MYNOTE_CONTENT " + "(_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, "
				+ "TITLE_CODE     \tinteger NOT NULL, "
				+ "ITEM_NAME1     text , " + "ITEM_NOTE1\t\ttext , "
				+ "ITEM_NAME2     text , " + "ITEM_NOTE2\t\ttext , "
				+ "ITEM_NAME3     text , " + "ITEM_NOTE3\t\ttext , "
				+ "ITEM_NAME4     text , " + "ITEM_NOTE4\t\ttext , "
				+ "ITEM_NAME5     text , " + "ITEM_NOTE5\t\ttext , "
				+ "ETC01     \t\ttext);";
		
		// 검증 테이블
			final String sqlCreate3 = "create table "
			+ "TC_VERIFY_CONTENT (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ "ITEM_NAME \t\ttext);";
		
		// 본 앱 설정 테이블
			final String sqlCreate4 = "create table "
				+ "TC_MYNOTE_CONFIG (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, "
				+ "SECOND_KEY     text , " + "MAX_COUNT\t\tinteger , "
				+ "COUNT_VALUE\tinteger , " + "YYYYMMDD \t\ttext);";
// 2nd My Note page
			final String sqlCreate5 = "create table "
					+ "TC_MYNOTE_NORMAL_CONTENT " + "(_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, "
					+ "TITLE_NAME    \ttext NOT NULL, "
					+ "ITEM_NAME1     text , " + "ITEM_NOTE1\t\ttext , "
					+ "ITEM_NAME2     text , " + "ITEM_NOTE2\t\ttext , "
					+ "ITEM_NAME3     text , " + "ITEM_NOTE3\t\ttext , "
					+ "ITEM_NAME4     text , " + "ITEM_NOTE4\t\ttext , "
					+ "ITEM_NAME5     text , " + "ITEM_NOTE5\t\ttext , "
					+ "ETC01     \t\ttext);";


			db.execSQL(sqlCreate1);
			db.execSQL(sqlCreate2);
			db.execSQL(sqlCreate3);
			db.execSQL(sqlCreate4);
			db.execSQL(sqlCreate5);
		
			final String sqlSELECT = "SELECT COUNT(*) FROM TC_MYNOTE_CONFIG";
				
			final String QUERY_MAIN_INSERT = "INSERT INTO " + DATABASE_TABLE_CONFIG + 
						" (SECOND_KEY, MAX_COUNT, COUNT_VALUE) VALUES ('im1004',0,0);";
			
			Cursor cursor = db.rawQuery(sqlSELECT, null);
			cursor.moveToFirst();
			int count = cursor.getInt(0);
			
			// The tables were just recreated, so the count is 0 here and the seed row is inserted.
			if(count == 0) {
				// config data set
				db.execSQL(QUERY_MAIN_INSERT);
			}

				cursor.close();
				db.close();
	}
}
