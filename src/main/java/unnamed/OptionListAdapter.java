/*
 * Binds OptionItem rows to the option_row layout for OptionListActivity. Each row gets a label, an
 * icon resolved by name through HashUtils.getResId, a click listener picked by the item's type,
 * and a touch listener given the row position. Rows are recycled through an OptionViewHolder kept
 * in the view tag.
 */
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

public final class OptionListAdapter extends BaseAdapter
{
  final OptionListActivity activity;
  /**
   * Replaced by the constructor's list, so this empty initial list is never the one shown.
   */
  ArrayList items = new ArrayList();
  private LayoutInflater mInflater;

  public OptionListAdapter(OptionListActivity paramOptionListActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramOptionListActivity;
    this.items = paramArrayList;
    this.mInflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  /**
   * Returns the item's type code rather than its position, so rows with the same type share an id.
   */
  public final long getItemId(int paramInt)
  {
    return ((OptionItem)this.items.get(paramInt)).type;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    OptionItem localOptionItem = (OptionItem)this.items.get(paramInt);
    // A null entry leaves paramView untouched.
    if (localOptionItem != null)
    {
      OptionViewHolder localOptionViewHolder;
      // Any tagged view is reused without a type check, since this adapter tags rows only with an
      // OptionViewHolder.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localOptionViewHolder = (OptionViewHolder)paramView.getTag();
      }
      else
      {
        localOptionViewHolder = new OptionViewHolder(this);
        paramView = this.mInflater.inflate(R.layout.option_row, null);
        localOptionViewHolder.titleView = ((TextView)paramView.findViewById(R.id.tab_text));
        localOptionViewHolder.iconView = ((ImageView)paramView.findViewById(R.id.option_icon));
        paramView.setTag(localOptionViewHolder);
      }
      localOptionViewHolder.titleView.setText(localOptionItem.text);
      // With numberedIcons, position 0 maps to icon_menu0 and positions 1 to 5 skip one number, so
      // position 1 gets icon_menu2 and position 5 gets icon_menu6. Positions 6 and above get no
      // new image. Otherwise position p uses icon_menu followed by p.
      if (this.activity.numberedIcons)
      {
        switch (paramInt)
        {
        case 0:
          localOptionViewHolder.iconView.setImageResource(HashUtils.getResId(this.activity, "icon_menu" + paramInt));
          break;
        case 1:
          localOptionViewHolder.iconView.setImageResource(HashUtils.getResId(this.activity, "icon_menu" + (paramInt + 1)));
          break;
        case 2:
          localOptionViewHolder.iconView.setImageResource(HashUtils.getResId(this.activity, "icon_menu" + (paramInt + 1)));
          break;
        case 3:
          localOptionViewHolder.iconView.setImageResource(HashUtils.getResId(this.activity, "icon_menu" + (paramInt + 1)));
          break;
        case 4:
          localOptionViewHolder.iconView.setImageResource(HashUtils.getResId(this.activity, "icon_menu" + (paramInt + 1)));
          break;
        case 5:
          localOptionViewHolder.iconView.setImageResource(HashUtils.getResId(this.activity, "icon_menu" + (paramInt + 1)));
          break;
        default:
          break;
        }
      }
      else
      {
        localOptionViewHolder.iconView.setImageResource(HashUtils.getResId(this.activity, "icon_menu" + paramInt));
      }
      // Types 1 to 7 each get their own listener class, and any other type sets no click listener
      // here.
      switch (localOptionItem.type)
      {
      case 1:
        paramView.setOnClickListener(new OptionHomeClickListener(this));
        break;
      case 2:
        paramView.setOnClickListener(new OpenSettingsClickListener(this));
        break;
      case 3:
        paramView.setOnClickListener(new UpdateCheckClickListener(this));
        break;
      case 4:
        paramView.setOnClickListener(new OptionAboutClickListener(this));
        break;
      case 5:
        paramView.setOnClickListener(new AccountRowClickListener(this));
        break;
      case 6:
        paramView.setOnClickListener(new OptionExitClickListener(this));
        break;
      case 7:
        paramView.setOnClickListener(new LogoutRowClickListener(this));
        break;
      default:
        break;
      }
      // A new touch listener is attached on every bind and carries the current position.
      paramView.setOnTouchListener(new OptionTouchListener(this, paramInt));
      // The list background is reset on each row bind, not once for the whole list.
      this.activity.listView.setBackgroundResource(R.drawable.option_list_bg);
    }
    return paramView;
  }
}
