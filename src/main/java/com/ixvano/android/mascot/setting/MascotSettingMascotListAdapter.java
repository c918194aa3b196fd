/*
 * Binds a list of MascotSettingMascotListData entries to rows of a list widget. getCount and
 * getItem read the shared list directly, and getView either inflates a new row layout or reuses a
 * recycled one, then fills its icon, name, size text and selection mark from the entry at that
 * position. The list passed to the constructor is held by reference, so later edits the caller
 * makes to it change what the adapter reports.
 */
package com.ixvano.android.mascot.setting;

import android.content.Context;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;

import java.util.ArrayList;

///////////////////////////////////////////////////////////////////////////////////////////////
//	Adapterクラス
///////////////////////////////////////////////////////////////////////////////////////////////
public class MascotSettingMascotListAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater         = null;
	/**
	 * The caller owns this list and must not pass null, because getCount and getView dereference
	 * it without a check.
	 */
	private ArrayList<MascotSettingMascotListData> 	mMascotListData = null;

	///////////////////////////////////////////////////////////////////////////////////////////////
	//	コンストラクタ
	///////////////////////////////////////////////////////////////////////////////////////////////
	public MascotSettingMascotListAdapter(final Context context, final ArrayList<MascotSettingMascotListData> mascotListData ) {
		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMascotListData = mascotListData;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	//	アイテムの総数を返す
	///////////////////////////////////////////////////////////////////////////////////////////////
	public final int getCount() {
		return mMascotListData.size();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	//	指定したインデックスのオブジェクトを返す
	///////////////////////////////////////////////////////////////////////////////////////////////
	public final Object getItem( final int position ) {
		return mMascotListData.get( position );
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	//	指定したインデックスのIDを返す
	///////////////////////////////////////////////////////////////////////////////////////////////
	public final long getItemId( final int position ) {
		// Ids are just positions, so after the list is reordered or shrunk the same id points to a
		// different entry.
		return position;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	//	表示するViewを新しく作るか再利用する。
	///////////////////////////////////////////////////////////////////////////////////////////////
	public final View getView( final int position, final View convertView, final ViewGroup parent ) {
		View ret = null;
		// A null convertView means there is no row to reuse, so a new row is inflated without a
		// parent. Otherwise the recycled row is filled again below.
		if ( convertView == null ) {
			try {
				ret = ( View ) mLayoutInflater.inflate( R.layout.setting_mascotsettingmascotlist_data, null );
			} catch( InflateException ie ) {
				MascotLog.error( "MascotSettingMascotListAdapter.getView exception", ie );
				// If inflation fails, a blank View is returned at once so the list can still draw
				// a row. It has none of the row's child views.
				ret = new View( mLayoutInflater.getContext() );
				return ret;
			}
		} else {
			ret = convertView;
		}

		final ImageView imgMascotIcon 	= ( ImageView ) ret.findViewById( R.id.mascotsettingmascotlistImgMascotIcon );
		final TextView txtItemName 		= ( TextView )  ret.findViewById( R.id.mascotsettingmascotlistTxtItemName );
		final TextView txtFileSize 		= ( TextView )  ret.findViewById( R.id.mascotsettingmascotlistTxtFileSize );
		final ImageView imgSelect 		= ( ImageView ) ret.findViewById( R.id.mascotsettingmascotlistImgSelect );
		txtItemName.setMaxLines( 1 );

		final MascotSettingMascotListData data = ( MascotSettingMascotListData ) mMascotListData.get(position);

		// The icon is chosen in a fixed order: a non-zero resource id wins, then a drawable, and
		// otherwise the icon is hidden. INVISIBLE, unlike GONE, keeps the icon's layout space.
		if ( data.getResourceId() != 0 ) {
			imgMascotIcon.setImageResource( data.getResourceId() );
			imgMascotIcon.setVisibility( View.VISIBLE );
		} else if ( data.getmResourceIcon() != null ) {
			imgMascotIcon.setImageDrawable( data.getmResourceIcon() );
			imgMascotIcon.setVisibility( View.VISIBLE );
		} else {
			//指定がなければ非表示
			imgMascotIcon.setVisibility( View.INVISIBLE );
		}
		txtItemName.setText( data.getMascotName() );
		txtFileSize.setText( data.getFileSize() );

		// Each visibility is set in both branches because a recycled row still carries the state
		// of the entry it showed last.
		if ( data.isSizeDisp() == true ) {
			txtFileSize.setVisibility( View.VISIBLE );
		} else {
			txtFileSize.setVisibility( View.INVISIBLE );
		}

		// The select mark shows only for an entry built with setMascotData true or later changed
		// through setSetMascotData.
		if( data.isSetMascotData() == true ) {
			imgSelect.setVisibility( View.VISIBLE );

		} else {
			imgSelect.setVisibility( View.INVISIBLE );
		}

		return ret;
	}
}
