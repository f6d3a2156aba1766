/*
 * Binds a list of CouponItem objects to three row layouts, chosen by each item's type and
 * recordId. Types 1 and 3 with recordId 0 use coupon_row, type 2 with recordId 0 uses
 * coupon_simple, and any nonzero recordId uses coupon_detail with use and delete buttons. Each
 * layout has its own holder class stored as the view's tag, so a recycled view is reused only when
 * its tag is the matching holder type. Button clicks go to listeners that pass the item's recordId
 * back to MyCouponActivity.
 */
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

public final class CouponAdapter
  extends BaseAdapter
{
  /**
   * Read by the click listeners to reach MyCouponActivity.useCoupon and deleteCoupon.
   */
  final MyCouponActivity activity;
  /**
   * Stored as passed, so changes to the caller's list show after notifyDataSetChanged. Every entry
   * must be a CouponItem because getView casts it.
   */
  private ArrayList coupons;
  private Context context;
  private LayoutInflater inflater;

  public CouponAdapter(MyCouponActivity paramMyCouponActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramMyCouponActivity;
    this.coupons = paramArrayList;
    this.context = paramContext;
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    return this.coupons.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.coupons.get(paramInt);
  }

  /**
   * Uses the position as the id, so ids do not stay with an item when the list changes.
   */
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Chooses one of four bindings by type, then by recordId. Each binding first tries to reuse
   * paramView and inflates a fresh layout only when the tag is missing or belongs to another
   * holder class.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CouponItem localCouponItem = (CouponItem)this.coupons.get(paramInt);
    switch (localCouponItem.type)
    {
    // Types 1 and 3 share this path and differ only in their icon drawable.
    case 1:
    case 3:
    {
      // recordId 0 selects the compact coupon_row layout, and any other value falls through to the
      // detail binding below.
      if (localCouponItem.recordId == 0)
      {
        CouponViewHolder localCouponViewHolder;
        // The instanceof test matters because this list mixes layouts. For example, a recycled
        // coupon_detail view tagged with a CouponDetailViewHolder fails it here, so a new
        // coupon_row is inflated instead of casting the wrong holder.
        if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CouponViewHolder)))
        {
          localCouponViewHolder = (CouponViewHolder)paramView.getTag();
        }
        else
        {
          localCouponViewHolder = new CouponViewHolder(this.activity);
          // With a null parent, layout_ attributes on the row's root element are not applied.
          paramView = this.inflater.inflate(R.layout.coupon_row, null);
          localCouponViewHolder.icon = ((ImageView)paramView.findViewById(R.id.coupon_icon));
          localCouponViewHolder.titleView = ((TextView)paramView.findViewById(R.id.map_card_title));
          localCouponViewHolder.subtitleView = ((TextView)paramView.findViewById(R.id.coupon_subtitle));
          localCouponViewHolder.valueView = ((TextView)paramView.findViewById(R.id.comment_gender));
          localCouponViewHolder.statusView = ((TextView)paramView.findViewById(R.id.coupon_validity));
          paramView.setTag(localCouponViewHolder);
        }
        localCouponViewHolder.titleView.setText(localCouponItem.title);
        // With no statusInfo the subtitle text is left as it is.
        if (localCouponItem.statusInfo != null)
          localCouponViewHolder.subtitleView.setText(localCouponItem.statusInfo.getText());
        // The value line shows only for discounted coupons and formats discount.amount into the
        // coupon_discount string. Here 0 is View.VISIBLE and 8 is View.GONE.
        if (localCouponItem.discount != null)
        {
          localCouponViewHolder.valueView.setVisibility(0);
          localCouponViewHolder.valueView.setText(String.format(this.activity.getResources().getString(R.string.coupon_discount), new Object[] { localCouponItem.discount.amount }));
        }
        else
        {
          localCouponViewHolder.valueView.setVisibility(8);
        }
        // Dashes in the dates become dots, so a start and end of Y-M-D become Y.M.D-Y.M.D after
        // the coupon_valid prefix. Without dates, the coupon_no_end text follows the prefix
        // instead.
        if (localCouponItem.hasDates)
          localCouponViewHolder.statusView.setText(this.context.getResources().getString(R.string.coupon_valid) + localCouponItem.startDate.replace("-", ".") + "-" + localCouponItem.endDate.replace("-", "."));
        else
          localCouponViewHolder.statusView.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_no_end));
        if (localCouponItem.type == 1)
          localCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type1));
        else if (localCouponItem.type == 3)
          localCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type3));
        // This break leaves the switch, skipping the detail binding that follows for nonzero
        // recordId.
        break;
      }
      // Detail binding for types 1 and 3, reached only when recordId is nonzero.
      CouponDetailViewHolder localCouponDetailViewHolder;
      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CouponDetailViewHolder)))
      {
        localCouponDetailViewHolder = (CouponDetailViewHolder)paramView.getTag();
      }
      else
      {
        localCouponDetailViewHolder = new CouponDetailViewHolder(this.activity);
        paramView = this.inflater.inflate(R.layout.coupon_detail, null);
        localCouponDetailViewHolder.icon = ((ImageView)paramView.findViewById(R.id.coupon_icon));
        localCouponDetailViewHolder.titleView = ((TextView)paramView.findViewById(R.id.map_card_title));
        localCouponDetailViewHolder.subtitleView = ((TextView)paramView.findViewById(R.id.coupon_subtitle));
        localCouponDetailViewHolder.amountView = ((TextView)paramView.findViewById(R.id.comment_gender));
        localCouponDetailViewHolder.noteView = ((TextView)paramView.findViewById(R.id.coupon_note));
        localCouponDetailViewHolder.useButton = ((TextView)paramView.findViewById(R.id.coupon_use));
        localCouponDetailViewHolder.deleteButton = ((TextView)paramView.findViewById(R.id.coupon_delete));
        localCouponDetailViewHolder.statusView = ((TextView)paramView.findViewById(R.id.coupon_state));
        paramView.setTag(localCouponDetailViewHolder);
      }
      localCouponDetailViewHolder.titleView.setText(localCouponItem.title);
      // A recycled detail row may still carry GONE from a type 2 binding.
      localCouponDetailViewHolder.subtitleView.setVisibility(0);
      if (localCouponItem.type == 1)
        localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type1));
      else if (localCouponItem.type == 3)
        localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type3));
      if (localCouponItem.statusInfo != null)
        localCouponDetailViewHolder.subtitleView.setText(localCouponItem.statusInfo.getText());
      // coupon_value takes two arguments in order: the item's value, then its count.
      localCouponDetailViewHolder.amountView.setText(String.format(this.activity.getResources().getString(R.string.coupon_value), new Object[] { localCouponItem.value, localCouponItem.count }));
      // An empty or null note clears the recycled note text.
      if ((localCouponItem.note != null) && (!localCouponItem.note.equals("")))
        localCouponDetailViewHolder.noteView.setText(localCouponItem.note);
      else
        localCouponDetailViewHolder.noteView.setText("");
      // In this layout statusView carries the discount text, unlike coupon_row, where valueView
      // does.
      if (localCouponItem.discount != null)
      {
        localCouponDetailViewHolder.statusView.setVisibility(0);
        localCouponDetailViewHolder.statusView.setText(String.format(this.activity.getResources().getString(R.string.coupon_discount), new Object[] { localCouponItem.discount.amount }));
      }
      else
      {
        localCouponDetailViewHolder.statusView.setVisibility(8);
      }
      // Listeners are replaced on every bind, so a recycled row never acts on the item it showed
      // before. Each listener captures the item and later uses its recordId.
      localCouponDetailViewHolder.useButton.setOnClickListener(new CouponUseClickListener(this, localCouponItem));
      localCouponDetailViewHolder.deleteButton.setOnClickListener(new CouponDeleteClickListener(this, localCouponItem));
      break;
    }
    // Type 2 uses its own icon and, on the detail path, its own listener classes.
    case 2:
    {
      // recordId 0 picks the coupon_simple layout, which has only an icon, a title and a validity
      // line.
      if (localCouponItem.recordId == 0)
      {
        CouponSimpleViewHolder localCouponSimpleViewHolder;
        if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CouponSimpleViewHolder)))
        {
          localCouponSimpleViewHolder = (CouponSimpleViewHolder)paramView.getTag();
        }
        else
        {
          localCouponSimpleViewHolder = new CouponSimpleViewHolder(this.activity);
          paramView = this.inflater.inflate(R.layout.coupon_simple, null);
          localCouponSimpleViewHolder.icon = ((ImageView)paramView.findViewById(R.id.coupon_icon));
          localCouponSimpleViewHolder.titleView = ((TextView)paramView.findViewById(R.id.map_card_title));
          localCouponSimpleViewHolder.statusView = ((TextView)paramView.findViewById(R.id.coupon_validity));
          paramView.setTag(localCouponSimpleViewHolder);
        }
        localCouponSimpleViewHolder.titleView.setText(localCouponItem.title);
        localCouponSimpleViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type2));
        // Uses the same validity text rule as types 1 and 3.
        if (localCouponItem.hasDates)
          localCouponSimpleViewHolder.statusView.setText(this.context.getResources().getString(R.string.coupon_valid) + localCouponItem.startDate.replace("-", ".") + "-" + localCouponItem.endDate.replace("-", "."));
        else
          localCouponSimpleViewHolder.statusView.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_no_end));
        break;
      }
      // Detail binding for type 2 with a nonzero recordId, which never shows a discount.
      CouponDetailViewHolder localCouponDetailViewHolder;
      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CouponDetailViewHolder)))
      {
        localCouponDetailViewHolder = (CouponDetailViewHolder)paramView.getTag();
      }
      else
      {
        localCouponDetailViewHolder = new CouponDetailViewHolder(this.activity);
        paramView = this.inflater.inflate(R.layout.coupon_detail, null);
        localCouponDetailViewHolder.icon = ((ImageView)paramView.findViewById(R.id.coupon_icon));
        localCouponDetailViewHolder.titleView = ((TextView)paramView.findViewById(R.id.map_card_title));
        localCouponDetailViewHolder.subtitleView = ((TextView)paramView.findViewById(R.id.coupon_subtitle));
        localCouponDetailViewHolder.amountView = ((TextView)paramView.findViewById(R.id.comment_gender));
        localCouponDetailViewHolder.noteView = ((TextView)paramView.findViewById(R.id.coupon_note));
        localCouponDetailViewHolder.useButton = ((TextView)paramView.findViewById(R.id.coupon_use));
        localCouponDetailViewHolder.deleteButton = ((TextView)paramView.findViewById(R.id.coupon_delete));
        localCouponDetailViewHolder.statusView = ((TextView)paramView.findViewById(R.id.coupon_state));
        paramView.setTag(localCouponDetailViewHolder);
      }
      // Type 2 detail rows hide status and subtitle; type 1 and 3 detail rows show them again.
      localCouponDetailViewHolder.statusView.setVisibility(8);
      localCouponDetailViewHolder.subtitleView.setVisibility(8);
      localCouponDetailViewHolder.titleView.setText(localCouponItem.title);
      localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type2));
      // The subtitle text is still set even though the view was just hidden.
      if (localCouponItem.statusInfo != null)
        localCouponDetailViewHolder.subtitleView.setText(localCouponItem.statusInfo.getText());
      localCouponDetailViewHolder.amountView.setText(String.format(this.activity.getResources().getString(R.string.coupon_value), new Object[] { localCouponItem.value, localCouponItem.count }));
      if ((localCouponItem.note != null) && (!localCouponItem.note.equals("")))
        localCouponDetailViewHolder.noteView.setText(localCouponItem.note);
      else
        localCouponDetailViewHolder.noteView.setText("");
      // Passes recordId on the same way as the type 1 and 3 listeners, but through separate
      // classes.
      localCouponDetailViewHolder.useButton.setOnClickListener(new CouponTypeTwoUseClickListener(this, localCouponItem));
      localCouponDetailViewHolder.deleteButton.setOnClickListener(new CouponTypeTwoDeleteClickListener(this, localCouponItem));
      break;
    }
    // Other types bind nothing and return paramView as given.
    default:
      break;
    }
    return paramView;
  }
}
