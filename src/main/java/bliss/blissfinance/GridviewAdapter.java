/*
 * Supplies the rows of a grid of menu options, each an icon and a title, and colors each title by
 * the app's registration status. That status is read once when the adapter is built. getView
 * recycles rows through ViewHolder tags and sets the text, image and color on every call, so a
 * reused row keeps nothing from its previous position.
 */
package bliss.blissfinance;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import registration.Getstatus;

public class GridviewAdapter extends BaseAdapter {

	private Activity activity;

	private ArrayList<String> listOptions;

	private ArrayList<Integer> listLogo;
	
	/**
	 * Fetched once from Getstatus in the constructor, so a later status change shows only in a
	 * newly built adapter.
	 */
	private String appStatus;
	
	private Getstatus status;
	/**
	 * listLogo needs at least as many entries as listOptions, because getCount and getView index
	 * both by the option position.
	 */
	public GridviewAdapter(Activity activity, ArrayList<String> listOptions,
			ArrayList<Integer> listLogo) {
		super();
		this.listOptions = listOptions;
		this.listLogo = listLogo;
		this.activity = activity;
		this.status=new Getstatus(activity);
		this.appStatus=status.getAppStatus();
	}

	@Override
	public int getCount() {
		return listOptions.size();
	}

	@Override
	public String getItem(int position) {
		return listOptions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	public static class ViewHolder {

		public TextView txtViewTitle;
		public ImageView imgViewLogo;

	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup)
	{
		ViewHolder view_holder;
		LayoutInflater inflator = activity.getLayoutInflater();

		// A new row is inflated only when none is offered for reuse; its child views are cached in
		// the tag so that later calls skip findViewById.
		if (view == null) 
		{
			view_holder = new ViewHolder();
			view = inflator.inflate(R.layout.gridview_row, null);
			view_holder.txtViewTitle = (TextView) view.findViewById(R.id.textView1);
			view_holder.imgViewLogo = (ImageView) view.findViewById(R.id.imageView1);
			view.setTag(view_holder);
		} else {
			view_holder = (ViewHolder) view.getTag();
		}

		view_holder.txtViewTitle.setText(listOptions.get(position));
		view_holder.imgViewLogo.setImageResource(listLogo.get(position));
		
		// With status Register, only the Register Your App option is red. Under any other status,
		// titles containing one of the listed words are black and all the rest are red; a title
		// containing Wealth, for example, stays black. The status test ignores case, but the title
		// matching is a case-sensitive substring check.
		if(appStatus.equalsIgnoreCase("Register"))
		{
			if(listOptions.get(position).contains("Register Your App"))
			{
				view_holder.txtViewTitle.setTextColor(Color.RED);
			}
			else
			{
				view_holder.txtViewTitle.setTextColor(Color.BLACK);
			}
		}
		else
		{
			if(listOptions.get(position).contains("License")||
					listOptions.get(position).contains("Register Your App")||
					listOptions.get(position).contains("Human")||
					listOptions.get(position).contains("Wealth")||
					listOptions.get(position).contains("Inflation")||
					listOptions.get(position).contains("About")||
					listOptions.get(position).contains("Exit")||
					listOptions.get(position).contains("Register")||
					listOptions.get(position).contains("Bliss")||
					listOptions.get(position).contains("Format")
					)
			{
				view_holder.txtViewTitle.setTextColor(Color.BLACK);
			}
			else
			{
				view_holder.txtViewTitle.setTextColor(Color.RED);
			}
		}

		return view;
	}

}
