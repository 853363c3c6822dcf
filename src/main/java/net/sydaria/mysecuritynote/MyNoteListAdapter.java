/*
 * Shows each MyNoteEntity as one row of text and reuses recycled rows through a ViewHolder kept in
 * the view's tag. When MyConst.ISSE is "YES" the stored title is shown as it is; otherwise it is
 * decrypted with MyConst.MASTER_KEY first.
 */
package net.sydaria.mysecuritynote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyNoteListAdapter extends ArrayAdapter<MyNoteEntity> {
	Context mContext;

	MyNoteListAdapter( Context context, ArrayList<MyNoteEntity> entity) {

		// The resource id 0 is never used, because getView inflates its own layout; the superclass
		// keeps the list that getItem and remove act on.
		super(context, 0, entity);

		mContext = context;

	}
	
	@Override
	public void remove(MyNoteEntity object) {
		super.remove(object);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v;
		ViewHolder holder;
		
		// 複雑なレイアウトを扱う場合、convertViewを初回生成時の処理を一行にするイメージ
		// xmlレイアウトを数百件生成するのは重いらしい。
		if (convertView == null) {
			v = LayoutInflater.from(mContext).inflate(R.layout.mynote_list_item, parent, false);
			
			holder = new ViewHolder();
			holder.tv1 = (TextView)v.findViewById(R.id.text_id);
			
			v.setTag(holder);
		} else {
			v = convertView;
			
			// convertViewはペイント済みのViewであるため変数に代入するだけでペイント済みxmlを取得できる
			holder = (ViewHolder) v.getTag();
		}

		MyNoteEntity mne = getItem(position);

		// 暗号化をしない場合
		if("YES".equals(MyConst.ISSE))
		{
			// タイトルのみのセット
			holder.tv1.setText(mne.title_name);
		}
		// 暗号化する場合
		else
		{
			// 例外処理
			try
			{
				// 復号処理
				holder.tv1.setText(MyNoteCrypto.decrypt(MyConst.MASTER_KEY , mne.title_name));
			}
			catch(Exception e)
			{
				// On a failed decryption the shared static flag is set to "FALSE" for each failing
				// row, and the row shows a fixed resource string instead of the title.
				MyConst.ISOK = "FALSE";
				holder.tv1.setText(mContext.getString(R.string.strcheckMK));
			}
		}
			
		return v;

	}
	
	class ViewHolder {
		TextView tv1;
	}

}
