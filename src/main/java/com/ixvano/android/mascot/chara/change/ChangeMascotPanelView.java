/*
 * Inflates the mascot_change_ha_panel layout into this LinearLayout and offers setters that push a
 * mascot's thumbnail, title, selection state, magic-word list and status icons into the inflated
 * child views. No state is kept in fields: each setter looks up its child by id on every call. A
 * constructor must therefore have inflated the layout before any setter runs. Callers fill a panel
 * by calling whichever setters apply, in any order.
 */
package com.ixvano.android.mascot.chara.change;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvano.android.mascot.R;

import java.util.ArrayList;

public class ChangeMascotPanelView extends LinearLayout {

    private static final String TAG = "";
    private static final String CLASS_NAME = "";

    /**
     * Delegates with null attributes so both construction paths inflate the same layout.
     */
    public ChangeMascotPanelView(final Context context) {
        this(context, null);
    }

    public ChangeMascotPanelView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated children directly to this view, which is why later findViewById
        // calls on this find them.
        inflater.inflate(R.layout.mascot_change_ha_panel, this);
    }

    public void setMascotThumbnail(final Drawable mascot) {
        final ImageView img = (ImageView) this.findViewById(R.id.mascot_thumbnail);
        img.setImageDrawable(mascot);
    }

    public void setMascotTitle(final String name) {
        final TextView text = (TextView) this.findViewById(R.id.mascot_title);
        text.setText(name);
    }

    /**
     * Sets the selected state on both the frame and the title together so the two always reflect
     * the same selection.
     */
    public void setMascotSelect(final boolean select) {
        final RelativeLayout frame = (RelativeLayout) this.findViewById(R.id.mascot_select_frame);
        frame.setSelected(select);
        final TextView text = (TextView) this.findViewById(R.id.mascot_title);
        text.setSelected(select);
    }

    public void setMagicWordText(final ArrayList<String> magicNames) {
        final LinearLayout area = (LinearLayout) this.findViewById(R.id.mascot_magicword_area);
        // A null or empty list hides the whole area with GONE so it takes no space.
        if (magicNames == null || magicNames.isEmpty()) {
            area.setVisibility(View.GONE);
        } else {
            area.setVisibility(View.VISIBLE);
            final LinearLayout list = (LinearLayout) this.findViewById(R.id.mascot_magicwords);
            // Clearing first keeps repeated calls from stacking old words; calling twice with
            // ["a","b"] leaves two rows, not four.
            list.removeAllViews();

            for(final String matgicWors : magicNames){
                final LayoutInflater inflater = LayoutInflater.from(this.getContext());

                // Passing list as parent with attach false lets the row's layout params resolve
                // against list, while addView below adds it exactly once.
                final TextView textView = (TextView) inflater.inflate(R.layout.mascot_change_magicword, list, false);
                textView.setText(matgicWors);
                textView.setVisibility(View.VISIBLE);
                list.addView(textView);
            }
        }

    }

    /**
     * Viewの画像選択
     * @param position 選択画像判別のint型
     */
    public void setStateImage(final int position) {
        final ImageView newStateIcon = (ImageView) this.findViewById(R.id.newIcon);
        final ImageView stopStateIcon = (ImageView) this.findViewById(R.id.stopIcon);
        // Only 2 shows newIcon and only 4 shows stopIcon; any other value hides both.
        if (position == 2) {
            newStateIcon.setVisibility(View.VISIBLE);
            stopStateIcon.setVisibility(View.GONE);
        } else if (position == 4) {
            newStateIcon.setVisibility(View.GONE);
            stopStateIcon.setVisibility(View.VISIBLE);
        } else {
            newStateIcon.setVisibility(View.GONE);
            stopStateIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Viewの画像選択
     * @param jud 選択すべき画像の判別のboolean型
     */
    public void setNonSelectImage(final boolean jud) {
        final ImageView talkIcon = (ImageView) this.findViewById(R.id.talkIcon);
        if (jud) {
            talkIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so surrounding views do not shift
            // when it toggles.
            talkIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * ImageViewに画像をセットする
     * @param resId ソース画像のResourceId
     */
    public void setMascotResource(final int resId) {
        // Writes to the same mascot_thumbnail view as setMascotThumbnail, so whichever of the two
        // is called last decides the image.
        final ImageView mascot = (ImageView) this.findViewById(R.id.mascot_thumbnail);
        mascot.setImageResource(resId);
    }
}
