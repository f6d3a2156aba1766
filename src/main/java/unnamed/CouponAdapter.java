package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.MyCouponActivity;

import java.util.ArrayList;
import cn.ralrotra.client3240662.R;

/**
 * Adapter for the coupon list; each item picks one of three row layouts by its type and whether it
 * has a record id.
 */
public final class CouponAdapter
  extends BaseAdapter
{
  final MyCouponActivity activity;
  private ArrayList coupons;
  private Context context;
  private LayoutInflater inflater;

  /**
   * The list is held by reference, not copied, so changes the caller makes show on the next
   * getCount or getView.
   */
  public CouponAdapter(MyCouponActivity activity, Context context, ArrayList coupons)
  {
    this.activity = activity;
    this.coupons = coupons;
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    return this.coupons.size();
  }

  public final Object getItem(int position)
  {
    return this.coupons.get(position);
  }

  /**
   * The id is the position itself, so ids are not stable across list changes.
   */
  public final long getItemId(int position)
  {
    return position;
  }

  /**
   * Every holder lookup checks the tag's class because rows of different layouts share one
   * recycled pool; a mismatched convertView is re-inflated instead of cast.
   */
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CouponItem coupon = (CouponItem)this.coupons.get(position);
    // Types other than 1, 2 and 3 fall to default and return the convertView unchanged, which may
    // be null.
    switch (coupon.type)
    {
    case 1:
    case 3:
    {
      // A recordId of 0 picks the summary row; any other value picks the detail row with use and
      // delete buttons.
      if (coupon.recordId == 0)
      {
        CouponViewHolder holder;
        if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponViewHolder)))
        {
          holder = (CouponViewHolder)convertView.getTag();
        }
        else
        {
          holder = new CouponViewHolder(this.activity);
          convertView = this.inflater.inflate(R.layout.coupon_row, null);
          holder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
          holder.titleView = ((TextView)convertView.findViewById(R.id.map_card_title));
          holder.subtitleView = ((TextView)convertView.findViewById(R.id.coupon_subtitle));
          holder.valueView = ((TextView)convertView.findViewById(R.id.comment_gender));
          holder.statusView = ((TextView)convertView.findViewById(R.id.coupon_validity));
          convertView.setTag(holder);
        }
        holder.titleView.setText(coupon.title);
        // When statusInfo or discount is null the recycled view keeps whatever text a previous
        // item left there, except valueView, which is hidden.
        if (coupon.statusInfo != null)
          holder.subtitleView.setText(coupon.statusInfo.getText());
        if (coupon.discount != null)
        {
          holder.valueView.setVisibility(View.VISIBLE);
          holder.valueView.setText(String.format(this.activity.getResources().getString(R.string.coupon_discount), new Object[] { coupon.discount.amount }));
        }
        else
        {
          holder.valueView.setVisibility(View.GONE);
        }
        // Dates have their dashes turned into dots, so a start of 2020-01-05 shows as 2020.01.05;
        // both dates must be non-null when hasDates is set.
        if (coupon.hasDates)
          holder.statusView.setText(this.context.getResources().getString(R.string.coupon_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
        else
          holder.statusView.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_no_end));
        if (coupon.type == 1)
          holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type1));
        else if (coupon.type == 3)
          holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type3));
        // Without this break the summary row would fall through and fill a detail holder too.
        break;
      }
      CouponDetailViewHolder detailHolder;
      if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponDetailViewHolder)))
      {
        detailHolder = (CouponDetailViewHolder)convertView.getTag();
      }
      else
      {
        detailHolder = new CouponDetailViewHolder(this.activity);
        convertView = this.inflater.inflate(R.layout.coupon_detail, null);
        detailHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
        detailHolder.titleView = ((TextView)convertView.findViewById(R.id.map_card_title));
        detailHolder.subtitleView = ((TextView)convertView.findViewById(R.id.coupon_subtitle));
        detailHolder.amountView = ((TextView)convertView.findViewById(R.id.comment_gender));
        detailHolder.noteView = ((TextView)convertView.findViewById(R.id.coupon_note));
        detailHolder.useButton = ((TextView)convertView.findViewById(R.id.coupon_use));
        detailHolder.deleteButton = ((TextView)convertView.findViewById(R.id.coupon_delete));
        detailHolder.statusView = ((TextView)convertView.findViewById(R.id.coupon_state));
        convertView.setTag(detailHolder);
      }
      detailHolder.titleView.setText(coupon.title);
      detailHolder.subtitleView.setVisibility(View.VISIBLE);
      if (coupon.type == 1)
        detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type1));
      else if (coupon.type == 3)
        detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type3));
      if (coupon.statusInfo != null)
        detailHolder.subtitleView.setText(coupon.statusInfo.getText());
      // The format string takes value then count in that order.
      detailHolder.amountView.setText(String.format(this.activity.getResources().getString(R.string.coupon_value), new Object[] { coupon.value, coupon.count }));
      // An empty or null note clears the recycled note text.
      if ((coupon.note != null) && (!coupon.note.equals("")))
        detailHolder.noteView.setText(coupon.note);
      else
        detailHolder.noteView.setText("");
      if (coupon.discount != null)
      {
        detailHolder.statusView.setVisibility(View.VISIBLE);
        detailHolder.statusView.setText(String.format(this.activity.getResources().getString(R.string.coupon_discount), new Object[] { coupon.discount.amount }));
      }
      else
      {
        detailHolder.statusView.setVisibility(View.GONE);
      }
      // New listeners each bind, so a recycled row acts on the item now shown, not the one it held
      // before.
      detailHolder.useButton.setOnClickListener(new CouponUseClickListener(this, coupon));
      detailHolder.deleteButton.setOnClickListener(new CouponDeleteClickListener(this, coupon));
      break;
    }
    case 2:
    {
      if (coupon.recordId == 0)
      {
        CouponSimpleViewHolder simpleHolder;
        if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponSimpleViewHolder)))
        {
          simpleHolder = (CouponSimpleViewHolder)convertView.getTag();
        }
        else
        {
          simpleHolder = new CouponSimpleViewHolder(this.activity);
          convertView = this.inflater.inflate(R.layout.coupon_simple, null);
          simpleHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
          simpleHolder.titleView = ((TextView)convertView.findViewById(R.id.map_card_title));
          simpleHolder.statusView = ((TextView)convertView.findViewById(R.id.coupon_validity));
          convertView.setTag(simpleHolder);
        }
        simpleHolder.titleView.setText(coupon.title);
        simpleHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type2));
        if (coupon.hasDates)
          simpleHolder.statusView.setText(this.context.getResources().getString(R.string.coupon_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
        else
          simpleHolder.statusView.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_no_end));
        break;
      }
      CouponDetailViewHolder detailHolder;
      if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponDetailViewHolder)))
      {
        detailHolder = (CouponDetailViewHolder)convertView.getTag();
      }
      else
      {
        detailHolder = new CouponDetailViewHolder(this.activity);
        convertView = this.inflater.inflate(R.layout.coupon_detail, null);
        detailHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
        detailHolder.titleView = ((TextView)convertView.findViewById(R.id.map_card_title));
        detailHolder.subtitleView = ((TextView)convertView.findViewById(R.id.coupon_subtitle));
        detailHolder.amountView = ((TextView)convertView.findViewById(R.id.comment_gender));
        detailHolder.noteView = ((TextView)convertView.findViewById(R.id.coupon_note));
        detailHolder.useButton = ((TextView)convertView.findViewById(R.id.coupon_use));
        detailHolder.deleteButton = ((TextView)convertView.findViewById(R.id.coupon_delete));
        detailHolder.statusView = ((TextView)convertView.findViewById(R.id.coupon_state));
        convertView.setTag(detailHolder);
      }
      // Type 2 detail rows hide status and subtitle; type 1 and 3 detail rows show them again.
      detailHolder.statusView.setVisibility(View.GONE);
      detailHolder.subtitleView.setVisibility(View.GONE);
      detailHolder.titleView.setText(coupon.title);
      detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type2));
      if (coupon.statusInfo != null)
        detailHolder.subtitleView.setText(coupon.statusInfo.getText());
      detailHolder.amountView.setText(String.format(this.activity.getResources().getString(R.string.coupon_value), new Object[] { coupon.value, coupon.count }));
      if ((coupon.note != null) && (!coupon.note.equals("")))
        detailHolder.noteView.setText(coupon.note);
      else
        detailHolder.noteView.setText("");
      detailHolder.useButton.setOnClickListener(new CouponTypeTwoUseClickListener(this, coupon));
      detailHolder.deleteButton.setOnClickListener(new CouponTypeTwoDeleteClickListener(this, coupon));
      break;
    }
    default:
      break;
    }
    return convertView;
  }
}
