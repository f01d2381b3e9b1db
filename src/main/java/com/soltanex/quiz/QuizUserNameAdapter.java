/*
 * Lists player names, each with a "Level N" line taken from a parallel list at the same index. A
 * new row view is inflated on every getView call, and getItem and getItemId return fixed
 * placeholders.
 */
package com.soltanex.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltanex.portugusebible.R;

import java.util.ArrayList;

public class QuizUserNameAdapter extends BaseAdapter{
	Context context;
	LayoutInflater inflater;
	ArrayList<String> Names;
	ArrayList<String> cserLastlevel;
	public QuizUserNameAdapter(Context context, ArrayList<String> alNames,ArrayList<String> lastLevel) {
		
		this.context = context;
		
		Names = alNames;
		cserLastlevel = lastLevel;
		
	}

	@Override
	public int getCount() {
		
		return Names.size();
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.list_layout, parent, false);
		
		try{
			TextView tv = (TextView) view.findViewById(R.id.list_tv);
			TextView levels = (TextView) view.findViewById(R.id.levels);
		
			// Both lists are copied into arrays on each call, only so they can be indexed by
			// position.
			String test[] = new String[Names.size()];
			String names[] = Names.toArray(test);
			
			 String test1[] = new String[cserLastlevel.size()];
			 String level[] = cserLastlevel.toArray(test1);
			 
			 tv.setText(names[position]);
			 
			 // An empty level list shows "Level 0 " for every name. If the list is shorter but not
			 // empty, indexing past its end throws; the catch logs it, and the row is returned
			 // with the name set and the level text left as inflated.
			 if(level.length > 0)
			 {
				 if(level[position] != null)
				 {
					 levels.setText("Level "+level[position]);
				 }
				 else
				 {
					 levels.setText("Level 0 ");
				 }
			 }
			 else
			 {
				 levels.setText("Level 0 ");
			 }
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return view;
	}

}
