/*
 * Builds ViewPager pages, one for each MyNoteEntity in mList, each with a title and five name/note
 * pairs. instantiateItem inflates a page and fills it, either from the plain fields or by
 * decrypting each field with MyConst.MASTER_KEY, depending on MyConst.ISSE. It then hides pairs
 * whose name equals the R.string.item text and whose note is empty, and adds the page to the
 * pager. destroyItem takes the page out again, and isViewFromObject works because the page view
 * itself is the key object. The state and update hooks do nothing.
 */
package net.sydaria.mysecuritynote;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class PageViewAdapter extends PagerAdapter {
	private Context mContext;
	
	/**
	 * The list passed in is stored as the same reference, not copied, and is read on every
	 * getCount and instantiateItem call.
	 */
	ArrayList<MyNoteEntity> mList;
	
	/**
	 * With this constructor mList stays null, and getCount and instantiateItem read it directly.
	 */
	public PageViewAdapter(Context context) {
		  mContext = context;
	}
	
	PageViewAdapter(Context context, ArrayList<MyNoteEntity> entity)
	{
		mContext = context;	
		mList = entity;
	}

	/**
	 * Both casts hold because instantiateItem adds the inflated view to this pager and returns
	 * that same view as the key.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		// One page for each list entry; an empty list gives no pages.
		return mList.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		
		LayoutInflater inflater = 
				(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The layout is inflated with no parent, so layout attributes on its root element are not
		// applied; the view is attached to the pager by addView at the end.
		View v = inflater.inflate(R.layout.mynote_pager_item, null);
		
		v.setBackgroundResource(R.drawable.bg_veiwpage);

		TextView title = (TextView) v.findViewById(R.id.vgtitle);	
		TextView vg1v1 = (TextView) v.findViewById(R.id.vg1value1);
		TextView vg2v1 = (TextView) v.findViewById(R.id.vg2value1);
		TextView vg1v2 = (TextView) v.findViewById(R.id.vg1value2);
		TextView vg2v2 = (TextView) v.findViewById(R.id.vg2value2);
		TextView vg1v3 = (TextView) v.findViewById(R.id.vg1value3);
		TextView vg2v3 = (TextView) v.findViewById(R.id.vg2value3);
		TextView vg1v4 = (TextView) v.findViewById(R.id.vg1value4);
		TextView vg2v4 = (TextView) v.findViewById(R.id.vg2value4);
		TextView vg1v5 = (TextView) v.findViewById(R.id.vg1value5);
		TextView vg2v5 = (TextView) v.findViewById(R.id.vg2value5);
		
		// All ten value fields get the same fixed colour before any text is set.
		vg1v1.setTextColor(Color.rgb(59,190,126));
		vg2v1.setTextColor(Color.rgb(59,190,126));
		vg1v2.setTextColor(Color.rgb(59,190,126));
		vg2v2.setTextColor(Color.rgb(59,190,126));
		vg1v3.setTextColor(Color.rgb(59,190,126));
		vg2v3.setTextColor(Color.rgb(59,190,126));
		vg1v4.setTextColor(Color.rgb(59,190,126));
		vg2v4.setTextColor(Color.rgb(59,190,126));
		vg1v5.setTextColor(Color.rgb(59,190,126));
		vg2v5.setTextColor(Color.rgb(59,190,126));
		
		LinearLayout ll1 = (LinearLayout) v.findViewById(R.id.vgllinput01);
		LinearLayout ll2 = (LinearLayout) v.findViewById(R.id.vgllinput02);
		LinearLayout ll3 = (LinearLayout) v.findViewById(R.id.vgllinput03);
		LinearLayout ll4 = (LinearLayout) v.findViewById(R.id.vgllinput04);
		LinearLayout ll5 = (LinearLayout) v.findViewById(R.id.vgllinput05);
		
		// 暗号化をしない場合
		if("YES".equals(MyConst.ISSE))
		{
			// タイトルのセット
			title.setText(mList.get(position).title_name);
			
			// 値のセット
			vg1v1.setText(mList.get(position).title_name1);
			// In the plain branch the fields are copied straight from the entity at this position,
			// with no conversion.
			vg2v1.setText(mList.get(position).title_note1);
			vg1v2.setText(mList.get(position).title_name2);
			vg2v2.setText(mList.get(position).title_note2);
			vg1v3.setText(mList.get(position).title_name3);
			vg2v3.setText(mList.get(position).title_note3);
			vg1v4.setText(mList.get(position).title_name4);
			vg2v4.setText(mList.get(position).title_note4);
			vg1v5.setText(mList.get(position).title_name5);
			vg2v5.setText(mList.get(position).title_note5);
			
			// 内容表示領域のカスタマイズ
			if(mContext.getString(R.string.item).equals(vg1v1.getText().toString())
					&& "".equals(vg2v1.getText().toString()))
			{
				// A pair is hidden only when both checks hold: its name equals the R.string.item
				// text and its note is empty. With a note of "x" the same pair stays visible.
				// INVISIBLE keeps the pair's space, so the pairs below do not move up.
				ll1.setVisibility( View.INVISIBLE );
			}
			if(mContext.getString(R.string.item).equals(vg1v2.getText().toString())
					&& "".equals(vg2v2.getText().toString()))
			{
				ll2.setVisibility( View.INVISIBLE );
			}
			if(mContext.getString(R.string.item).equals(vg1v3.getText().toString())
					&& "".equals(vg2v3.getText().toString()))
			{
				ll3.setVisibility( View.INVISIBLE );
			}
			if(mContext.getString(R.string.item).equals(vg1v4.getText().toString())
					&& "".equals(vg2v4.getText().toString()))
			{
				ll4.setVisibility( View.INVISIBLE );
			}
			if(mContext.getString(R.string.item).equals(vg1v5.getText().toString())
					&& "".equals(vg2v5.getText().toString()))
			{
				ll5.setVisibility( View.INVISIBLE );
			}
			
		}
		// 暗号化をする場合
		else
		{
			// 例外処理
			try
			{
				// タイトルのセット
				title.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, mList.get(position).title_name));
				
				// 値のセット
				vg1v1.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY , mList.get(position).title_name1));
				// Each field is decrypted on its own. The first call that throws skips every later
				// setText and all the hiding checks below, so earlier fields keep their decrypted
				// text and later ones keep the layout's text.
				vg2v1.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, mList.get(position).title_note1));
				vg1v2.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY , mList.get(position).title_name2));
				vg2v2.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, mList.get(position).title_note2));
				vg1v3.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY , mList.get(position).title_name3));
				vg2v3.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, mList.get(position).title_note3));
				vg1v4.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY , mList.get(position).title_name4));
				vg2v4.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, mList.get(position).title_note4));
				vg1v5.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY , mList.get(position).title_name5));
				vg2v5.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY, mList.get(position).title_note5));
				
				// 内容表示領域のカスタマイズ
				if(mContext.getString(R.string.item).equals(vg1v1.getText().toString())
						&& "".equals(vg2v1.getText().toString()))
				{
					// These checks compare the decrypted text, so they have to run after the
					// decryption above and inside the same try.
					ll1.setVisibility( View.INVISIBLE );
				}
				if(mContext.getString(R.string.item).equals(vg1v2.getText().toString())
						&& "".equals(vg2v2.getText().toString()))
				{
					ll2.setVisibility( View.INVISIBLE );
				}
				if(mContext.getString(R.string.item).equals(vg1v3.getText().toString())
						&& "".equals(vg2v3.getText().toString()))
				{
					ll3.setVisibility( View.INVISIBLE );
				}
				if(mContext.getString(R.string.item).equals(vg1v4.getText().toString())
						&& "".equals(vg2v4.getText().toString()))
				{
					ll4.setVisibility( View.INVISIBLE );
				}
				if(mContext.getString(R.string.item).equals(vg1v5.getText().toString())
						&& "".equals(vg2v5.getText().toString()))
				{
					ll5.setVisibility( View.INVISIBLE );
				}
			}
			// 例外処理
			catch(Exception e)
			{
				// On failure the title shows a fixed resource string and the shared static flag is
				// set to "FALSE"; the page is still added and returned.
				title.setText(mContext.getString(R.string.strcheckMK));
				MyConst.ISOK = "FALSE";
			}
		}
		
		((ViewPager) container).addView(v);
		
		// The returned object is the page view itself, which isViewFromObject compares by
		// identity.
		return v;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null keeps no adapter state, and restoreState ignores whatever it is given.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}
	
	
}
