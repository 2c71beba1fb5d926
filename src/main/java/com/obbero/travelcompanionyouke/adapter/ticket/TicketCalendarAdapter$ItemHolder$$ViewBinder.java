/*
 * Attaches the calendar tab holder's single text view by id when a row is bound, and clears that
 * field on unbind; a missing or mistyped view makes bind throw.
 */
package com.obbero.travelcompanionyouke.adapter.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class TicketCalendarAdapter$ItemHolder$$ViewBinder<T extends TicketCalendarAdapter.ItemHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.item_ev = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_ev, "field 'item_ev'"), R.id.item_ev, "field 'item_ev'"));
  }

  @Override
  public void unbind(T target)
  {
    target.item_ev = null;
  }
}
