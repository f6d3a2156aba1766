package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.OptionListActivity;

import java.util.ArrayList;
import cn.ralrotra.client3240662.R;

/**
 * Adapter for the option menu; each row gets an icon by position and a click action by type.
 */
public final class OptionListAdapter extends BaseAdapter
{
  final OptionListActivity activity;
  ArrayList items = new ArrayList();
  private LayoutInflater mInflater;

  public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.items = items;
    this.mInflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  /**
   * Returns the option type as the id, so two rows with one type share an id.
   */
  public final long getItemId(int position)
  {
    return ((OptionItem)this.items.get(position)).type;
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    OptionItem item = (OptionItem)this.items.get(position);
    if (item != null)
    {
      OptionViewHolder holder;
      // Any tagged view is assumed to hold an OptionViewHolder; only one row layout is used here.
      if ((view != null) && (view.getTag() != null))
      {
        holder = (OptionViewHolder)view.getTag();
      }
      else
      {
        holder = new OptionViewHolder(this);
        view = this.mInflater.inflate(R.layout.option_row, null);
        holder.titleView = ((TextView)view.findViewById(R.id.tab_text));
        holder.iconView = ((ImageView)view.findViewById(R.id.option_icon));
        view.setTag(holder);
      }
      holder.titleView.setText(item.text);
      // Numbered icons skip one index after the first: position 0 maps to icon_menu0, position 1
      // to icon_menu2, position 5 to icon_menu6. Positions past 5 get no icon set and keep the
      // recycled one.
      if (this.activity.numberedIcons)
      {
        switch (position)
        {
        case 0:
          holder.iconView.setImageResource(HashUtils.getResId(this.activity, "icon_menu" + position));
          break;
        case 1:
          holder.iconView.setImageResource(HashUtils.getResId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 2:
          holder.iconView.setImageResource(HashUtils.getResId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 3:
          holder.iconView.setImageResource(HashUtils.getResId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 4:
          holder.iconView.setImageResource(HashUtils.getResId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 5:
          holder.iconView.setImageResource(HashUtils.getResId(this.activity, "icon_menu" + (position + 1)));
          break;
        default:
          break;
        }
      }
      else
      {
        holder.iconView.setImageResource(HashUtils.getResId(this.activity, "icon_menu" + position));
      }
      // Unknown types leave any listener from a recycled row in place.
      switch (item.type)
      {
      case 1:
        view.setOnClickListener(new OptionHomeClickListener(this));
        break;
      case 2:
        view.setOnClickListener(new OpenSettingsClickListener(this));
        break;
      case 3:
        view.setOnClickListener(new UpdateCheckClickListener(this));
        break;
      case 4:
        view.setOnClickListener(new OptionAboutClickListener(this));
        break;
      case 5:
        view.setOnClickListener(new AccountRowClickListener(this));
        break;
      case 6:
        view.setOnClickListener(new OptionExitClickListener(this));
        break;
      case 7:
        view.setOnClickListener(new LogoutRowClickListener(this));
        break;
      default:
        break;
      }
      view.setOnTouchListener(new OptionTouchListener(this, position));
      // Runs for every row bound, though it sets the same background each time.
      this.activity.listView.setBackgroundResource(R.drawable.option_list_bg);
    }
    return view;
  }
}
