/*
 * Attaches the ticket type holder's evaluate_tv_item text view by id on bind and clears it on
 * unbind; bind throws when the layout lacks that view or when it is not a TextView.
 */
package com.obbero.travelcompanionyouke.adapter.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class TicketGeAdapter$ItemHolder$$ViewBinder<T extends TicketGeAdapter.ItemHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.evaluate_tv_item = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.evaluate_tv_item, "field 'evaluate_tv_item'"), R.id.evaluate_tv_item, "field 'evaluate_tv_item'"));
  }

  @Override
  public void unbind(T target)
  {
    target.evaluate_tv_item = null;
  }
}
