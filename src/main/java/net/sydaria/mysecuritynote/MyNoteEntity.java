/*
 * Holds one note row: an int id, a title and five name/note text pairs, all defaulting to empty
 * strings.
 */
package net.sydaria.mysecuritynote;

public class MyNoteEntity {
	int title_code = 0;
	String title_name = "";
	String title_name1 = "";
	String title_note1 = "";
	String title_name2 = "";
	String title_note2 = "";
	String title_name3 = "";
	String title_note3 = "";
	String title_name4 = "";
	String title_note4 = "";
	String title_name5 = "";
	String title_note5 = "";
}
