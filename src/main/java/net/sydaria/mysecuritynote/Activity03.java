/*
 * Displays one note, a title plus up to five name/note pairs, all read from intent extras. When
 * MyConst.ISSE is "YES" the extras are shown as passed; otherwise each one is decrypted with
 * MyConst.MASTER_KEY. Rows still showing the placeholder name with an empty note are then hidden.
 * A confirmed delete removes the note from the spare or regular store, chosen by the same ISSE
 * flag. It then broadcasts the matching refresh action and closes the screen.
 */
package net.sydaria.mysecuritynote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Activity03 extends Activity {
	/**
	 * Title extra exactly as received, not the decrypted text. It is kept as a field because the
	 * delete handler uses it to name the row to remove.
	 */
	String st;
	private MyNoteDBAdapter myNoteDBAdapter;
	
	 protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.activity_03);  
	        
	        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	        myNoteDBAdapter = new MyNoteDBAdapter(this);
			// open the database.
			myNoteDBAdapter.open();
			
			Intent intent = getIntent();
			// A missing extra comes back null, and TextView shows null as empty text.
			st = intent.getStringExtra("TITLE_NAME");
			String st1 = intent.getStringExtra("TITLE_NAME1");
			String sn1 = intent.getStringExtra("TITLE_NOTE1");
			String st2 = intent.getStringExtra("TITLE_NAME2");
			String sn2 = intent.getStringExtra("TITLE_NOTE2");
			String st3 = intent.getStringExtra("TITLE_NAME3");
			String sn3 = intent.getStringExtra("TITLE_NOTE3");
			String st4 = intent.getStringExtra("TITLE_NAME4");
			String sn4 = intent.getStringExtra("TITLE_NOTE4");
			String st5 = intent.getStringExtra("TITLE_NAME5");
			String sn5 = intent.getStringExtra("TITLE_NOTE5");
			
			TextView title = (TextView) findViewById(R.id.vgtitle);
			TextView vg1v1 = (TextView) findViewById(R.id.vg1value1);
			TextView vg2v1 = (TextView) findViewById(R.id.vg2value1);
			TextView vg1v2 = (TextView) findViewById(R.id.vg1value2);
			TextView vg2v2 = (TextView) findViewById(R.id.vg2value2);
			TextView vg1v3 = (TextView) findViewById(R.id.vg1value3);
			TextView vg2v3 = (TextView) findViewById(R.id.vg2value3);
			TextView vg1v4 = (TextView) findViewById(R.id.vg1value4);
			TextView vg2v4 = (TextView) findViewById(R.id.vg2value4);
			TextView vg1v5 = (TextView) findViewById(R.id.vg1value5);
			TextView vg2v5 = (TextView) findViewById(R.id.vg2value5);
			
			// In any mode other than "YES", MyConst.MASTER_KEY must already hold the key before
			// this screen opens, or every decrypt below depends on its empty default.
			if ("YES".equals(MyConst.ISSE))
			{
				title.setText(st);
				vg1v1.setText(st1);
				vg2v1.setText(sn1);
				vg1v2.setText(st2);
				vg2v2.setText(sn2);
				vg1v3.setText(st3);
				vg2v3.setText(sn3);
				vg1v4.setText(st4);
				vg2v4.setText(sn4);
				vg1v5.setText(st5);
				vg2v5.setText(sn5);
			}
			else
			{
				// One shared try: if a decrypt throws, the views after it keep their layout text
				// and the title shows strcheckMK, as on the pages.
				try {
					title.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, st));
					vg1v1.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, st1));
					vg2v1.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, sn1));
					vg1v2.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, st2));
					vg2v2.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, sn2));
					vg1v3.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, st3));
					vg2v3.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, sn3));
					vg1v4.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, st4));
					vg2v4.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, sn4));
					vg1v5.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, st5));
					vg2v5.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, sn5));					
				} catch (Exception e) {
					title.setText(getString(R.string.strcheckMK));
				}
			}

			LinearLayout ll1 = (LinearLayout) findViewById(R.id.vgllinput01);
			LinearLayout ll2 = (LinearLayout) findViewById(R.id.vgllinput02);
			LinearLayout ll3 = (LinearLayout) findViewById(R.id.vgllinput03);
			LinearLayout ll4 = (LinearLayout) findViewById(R.id.vgllinput04);
			LinearLayout ll5 = (LinearLayout) findViewById(R.id.vgllinput05);

			// 각 항목이 있는지 검사하고 없으면 이 항목은 보여주지 않음
			if (getString(R.string.item).equals(vg1v1.getText().toString()) && "".equals(vg2v1.getText().toString()))
				ll1.setVisibility(LinearLayout.INVISIBLE);
			if (getString(R.string.item).equals(vg1v2.getText().toString()) && "".equals(vg2v2.getText().toString()))
				ll2.setVisibility(LinearLayout.INVISIBLE);
			if (getString(R.string.item).equals(vg1v3.getText().toString()) && "".equals(vg2v3.getText().toString()))
				ll3.setVisibility(LinearLayout.INVISIBLE);
			if (getString(R.string.item).equals(vg1v4.getText().toString()) && "".equals(vg2v4.getText().toString()))
				ll4.setVisibility(LinearLayout.INVISIBLE);
			if (getString(R.string.item).equals(vg1v5.getText().toString()) && "".equals(vg2v5.getText().toString()))
				ll5.setVisibility(LinearLayout.INVISIBLE);
			
			
			Button btnDelete = (Button) findViewById(R.id.btnDelete);
			btnDelete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AlertDialog.Builder ab1 = new AlertDialog.Builder(Activity03.this);
					
					ab1.setTitle(getString(R.string.strdelete))
					    .setMessage(getString(R.string.strdeletemessage))
					    .setIcon(android.R.drawable.ic_dialog_alert)
					    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					        // The ISSE flag picks both the table and the broadcast: the spare note
					        // with REFRESHSPARELIST, or the regular note with REFRESHLIST. A
					        // registered list can then reload without the removed entry.
					        public void onClick(DialogInterface dialog, int whichButton) {
					            
					        	if("YES".equals(MyConst.ISSE))
								{
									myNoteDBAdapter.delmySpareNote(st);
									Intent intent = new Intent();
									intent.setAction("net.sydaria.REFRESHSPARELIST");
									sendBroadcast(intent);							
								}
								else
								{
									myNoteDBAdapter.delmyNote(st);
									Intent intent = new Intent();
									intent.setAction("net.sydaria.REFRESHLIST");
									sendBroadcast(intent);							
								}
								// Finishes after either delete, so the screen never keeps showing
								// a removed note.
								finish();
					        }})
					    .setNegativeButton(android.R.string.no, null)
					    .show();

				}
			});
			
			Button btnClose = (Button) findViewById(R.id.btnClose);
			btnClose.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Leaves the note untouched and just closes the screen.
					finish();
				}
			});

	 }

	 protected void onDestroy() {
		 	super.onDestroy();
		 	myNoteDBAdapter.close();
	 }
}
