package com.landalin.christmas;

import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.landalin.utilities.Time;

/**
 * Lists each bundled font as one row showing the current time in that font. Tapping a row saves
 * the font's asset path under "timer_font_key" in "wallpaper_settings" and closes the list.
 */
public class FontListActivity extends ListActivity implements View.OnClickListener 
{
	private ArrayAdapter<String> mAdapter;
	int selectFontFor;
	/**
	 * A row's position indexes this array both when drawing and when saving. The order therefore
	 * decides which path each row stores.
	 */
	final String[] fontPathList = new String[] 
			{
				"fonts/PRFB.TTF",
				"fonts/DidactGothic.ttf",
	    		"fonts/fut_rb.tff",
				"fonts/europe-norma.ttf",
				"fonts/HAIR1.TTF",
				"fonts/HURTM.otf",
				"fonts/JustBreatheBd.otf",
				"fonts/KBL.TTF",
				"fonts/PrintClearly_TT.ttf",
				"fonts/Roboto-Thin.ttf",
				"fonts/SkarpaLt.ttf",
				"fonts/Steinerlight.ttf",
				"fonts/TRS_L.TTF",
				"fonts/Typo_RL.otf",
				"fonts/Ubuntu-L.ttf"
			};

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	   	Bundle extras = getIntent().getExtras();
    	// Without extras, selectFontFor keeps its default of 0.
    	if(extras != null)
    		selectFontFor = extras.getInt("select_font_for");
		
		// The time is read once, so the rows show the moment the list opened and do not tick.
		String currentTime = Time.getCurrentTime();

		// every row shows the current time, each in its own font
    	String[] values = new String[fontPathList.length];
    	for (int i = 0; i < values.length; i++)
    		values[i] = currentTime;
	    mAdapter = new MyArrayAdapter(this, values, fontPathList);
	    setListAdapter(mAdapter);
	}

	/**
	 * Values and fonts must be the same length, because getView indexes both by position.
	 */
	private class MyArrayAdapter extends ArrayAdapter<String> 
	{
		// The Context that owns this ArrayAdapter,
	    // which is used to get a LayoutInflater
	    private final Context context;
	    private final String[] values;
	    private final String[] fonts;
	    
	    /**
	     * Constructor.
	     *
	     * @param context The {@link Context} that contains this ArrayAdapter.
	     * @param values The {@link String} array of values associated with this
	     * ArrayAdapter.
	     * @param fonts The asset paths of the fonts, one per value.
	     */
	    public MyArrayAdapter(Context context, String[] values, String[] fonts) 
	    {
	        super(context, R.layout.font_list_item, values);
	        this.context = context;
	        this.values = values;
	        this.fonts = fonts;
	    }
	    
	    /**
	     * This where the View associated with an item of the list is "drawn".
	     * a {@link TextView} view is inflated from the item layout and
	     * given a font associated with an item the list.
	     *
	     * @return View A view containing the font of the item at
	     * the corresponding position in the list.
	     */
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) 
	  	{
	        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        View itemView = inflater.inflate(R.layout.font_list_item, parent, false);
	        TextView textView = (TextView) itemView.findViewById(R.id.item_text);
	        textView.setText(values[position]);
		    // Typeface.createFromAsset throws if the asset path does not resolve to a readable
		    // font.
		    Typeface typeFace = Typeface.createFromAsset(getResources().getAssets(), fonts[position]);
		    textView.setTypeface(typeFace);
	        return itemView;
	    }
	}

	@Override
	protected void onListItemClick(ListView listView, View v, int position, long id) 
	{
		super.onListItemClick(listView, v, position, id);
	    SharedPreferences prefs = getSharedPreferences("wallpaper_settings", 0);
    	// commit() writes synchronously before finish(). The choice is handed back through
    	// preferences, not through a result intent.
    	prefs.edit().putString("timer_font_key", fontPathList[position]).commit();
	    finish();
	}

	@Override
	public void onClick(View v) 
	{
	}
}
