/*
 * Sends a click to one of three static handlers on PartnerListIndexViewHolder, chosen by an action
 * code fixed at construction, so one listener class serves several views of the same holder.
 */
package com.ixvano.android.mascot.top.ui.contentslist;

import android.view.View;

public final class PartnerListIndexClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        // Code 0 means add and 1 means edit; any other value, negative or larger, falls through to
        // the item click.
        switch(action)
        {
            case 0:
                PartnerListIndexViewHolder.onAddButtonClick(viewHolder, view);
                break;
            case 1:
                PartnerListIndexViewHolder.onEditButtonClick(viewHolder, view);
                break;
            default:
                PartnerListIndexViewHolder.onIndexItemClick(viewHolder, view);
                break;
        }
    }

    public final int action;
    public final PartnerListIndexViewHolder viewHolder;
    public PartnerListIndexClickListener(PartnerListIndexViewHolder holder, int action)
    {
        super();
        this.action = action;
        viewHolder = holder;
    }
}
