/*
 * Settings screen for the second key, the maximum count and a full reset. onCreate loads the
 * current second key and count into their fields. Each of the three buttons asks for confirmation,
 * and only a Yes writes through the shared adapter. Reset clears the database, broadcasts KILLAPP
 * and closes this screen. The adapter is opened in onCreate and closed in onDestroy.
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
import android.widget.EditText;
import android.widget.Toast;

public class Activity04 extends Activity {
	private MyNoteDBAdapter myNoteDBAdapter;
	EditText etsecond, etmaxcount;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
    	setContentView(R.layout.activity_04);
    	
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        myNoteDBAdapter = new MyNoteDBAdapter(this);
		// open the database.
		myNoteDBAdapter.open();	
        
        etsecond = (EditText)findViewById(R.id.etsecondkey);
        String s = myNoteDBAdapter.getSecondKey();
        // A null from getSecondKey means no key is stored, so the field shows empty text instead.
        if (s == null) s = "";
        etsecond.setText(s);
         
        etmaxcount = (EditText)findViewById(R.id.etmaxcount);
        int i = myNoteDBAdapter.getMaxCount();
        etmaxcount.setText(Integer.toString(i));
        
        Button setbtn1 = (Button) findViewById(R.id.setbtn01);
        setbtn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				//두번째 키 수정
				AlertDialog.Builder ab1 = new AlertDialog.Builder(Activity04.this);
				
				ab1.setTitle(getString(R.string.strconftrickkey))
				    .setMessage(getString(R.string.strconftrickkeymessage))
				    .setIcon(android.R.drawable.ic_dialog_alert)
				    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int whichButton) {
				            // Saves the field text as it stands, an empty string included.
				            myNoteDBAdapter.setSecondKey(etsecond.getText().toString());
				        }})
				    .setNegativeButton(android.R.string.no, null)
				    .show();
			}
		});
   
      Button setbtn2 = (Button) findViewById(R.id.setbtn02);
      setbtn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				//카운트 수정
				AlertDialog.Builder ab2 = new AlertDialog.Builder(Activity04.this);
				
				ab2.setTitle(getString(R.string.strconfmaxnum))
				    .setMessage(getString(R.string.strconfmaxnummessage))
				    .setIcon(android.R.drawable.ic_dialog_alert)
				    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int whichButton) {
				            // The text is read when Yes is tapped, so it is the value shown while
				            // the dialog was open.
				            String count = etmaxcount.getText().toString();
			            	int i;
			            	try {
			            		i = Integer.parseInt(count);
			            	} catch (NumberFormatException e) {
			            		// 숫자가 아닌 입력은 무시
			            		return;
			            	}
			            			
				            // Only 1 to 4 are refused; 0, negatives and 5 or more all reach
				            // setMaxCount. Example: "3" shows strmore5 and clears the field. "5"
				            // and "0" are saved.
				            if (i < 5 && i > 0)
				            {
				            	Toast.makeText(getApplicationContext(), getString(R.string.strmore5), Toast.LENGTH_SHORT).show();
					            etmaxcount.setText("");
				            }
				            else
				            {
					            myNoteDBAdapter.setMaxCount(i);
				            }
				        }})
				    .setNegativeButton(android.R.string.no, null)
				    .show();
			}
		});

      
      Button setbtn3 = (Button) findViewById(R.id.setbtn03);
      setbtn3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				//Reset
				AlertDialog.Builder ab3 = new AlertDialog.Builder(Activity04.this);
				
				ab3.setTitle(getString(R.string.strreset))
				    .setMessage(getString(R.string.strresetmessage))
				    .setIcon(android.R.drawable.ic_dialog_alert)
				    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int whichButton) {
				            // Clears the database first, then broadcasts KILLAPP so any registered
				            // receiver can shut down the rest of the app. Finally this screen
				            // finishes.
				            myNoteDBAdapter.clearDB();
				            
				            Intent intent = new Intent();
							intent.setAction("net.sydaria.KILLAPP");
							sendBroadcast(intent);				            

							finish();
				        }})
				    .setNegativeButton(android.R.string.no, null)
				    .show();
			}
		});
   
    }

	protected void onDestroy() {
		 	super.onDestroy();
		 	// Pairs with open() in onCreate.
		 	myNoteDBAdapter.close();
	 }
	
	public void clearDB()
	{

		
	}  

}
